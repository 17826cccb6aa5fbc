/*
 * Plate code record mapped to the JSON keys PlateCodeId and PlateCode, each null by default.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlateCodeModel(
    @Json(name = "PlateCodeId") var plateCodeId: String? = null,
    @Json(name = "PlateCode") var plateCode: String? = null,
)
