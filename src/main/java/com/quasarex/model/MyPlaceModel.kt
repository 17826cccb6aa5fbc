/*
 * Holds a place id and its description text as read from JSON, both nullable.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyPlaceModel(
        @Json(name = "place_id")
        var placeId: String? = null,
        @Json(name = "description")
        var placeName: String? = null,
)
