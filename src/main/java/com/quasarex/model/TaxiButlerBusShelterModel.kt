package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes a shelter's name, number and position from JSON. Every field is nullable and defaults
 * to null, so an absent key decodes as null instead of failing, and callers must check latitude
 * and longitude before use.
 */
@JsonClass(generateAdapter = true)
data class TaxiButlerBusShelterModel(
    @Json(name = "StationName")
    var stationName: String? = null,

    @Json(name = "StationNumber")
    var stationNumber: String? = null,

    @Json(name = "Latitude")
    var latitude: Double? = null,

    @Json(name = "Longitude")
    var longitude: Double? = null
)
