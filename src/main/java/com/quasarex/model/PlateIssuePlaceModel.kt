/*
 * Plate issue place record mapped to the JSON keys PlateIssuedId and PlateIssued, each null unless
 * present.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlateIssuePlaceModel(
    @Json(name = "PlateIssuedId") var plateIssuedId: String? = null,
    @Json(name = "PlateIssued") var plateIssued: String? = null,
)
