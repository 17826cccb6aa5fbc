/*
 * Holds a vehicle id with an optional latitude and longitude, read from lower-case snake-case JSON
 * keys.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleModel(
    @Json(name = "vehicleId")
    var vehicleId: String? = null,

    @Json(name = "veh_lat") 
    var vehicleLat: Double? = null,

    @Json(name = "veh_lon")
    var vehicleLong: Double? = null
)
