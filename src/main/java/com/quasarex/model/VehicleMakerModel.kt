/*
 * Holds one vehicle entry with an optional id and name under capitalised JSON keys.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleMakerModel(
    @Json(name = "VehicleId")
    var vehicleId: String? = null,
    @Json(name = "VehicleName")
    var vehicleName: String? = null
)
