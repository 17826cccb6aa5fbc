/*
 * Plate category record mapped to the JSON keys PlateCategoryId and PlateCategory; both fields
 * stay null when absent.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlateCategoryModel(
    @Json(name = "PlateCategoryId") var plateCategoryId: String? = null,
    @Json(name = "PlateCategory") var plateCategory: String? = null,
)
