/*
 * Holds an address reference, its display text, and latitude and longitude. All of them are
 * nullable and null by default, so the class also has a no-argument constructor.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CustomAddressModel(
    @Json(name = "addrRef")
    var addressReference: String? = null,

    @Json(name = "addrText")
    var addressText: String? = null,

    @Json(name = "lat")
    var addressLat: Double? = null,

    @Json(name = "lon")
    var addressLong: Double? = null
) : Serializable
