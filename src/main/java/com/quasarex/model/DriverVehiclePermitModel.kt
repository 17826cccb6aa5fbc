/*
 * Holds one vehicle permit's id and name from JSON, plus a selection flag that defaults to false.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverVehiclePermitModel(
    @Json(name = "VehiclePermitId")
    var vehiclePermitId: String? = null,
    @Json(name = "VehiclePermitName")
    var vehiclePermitName: String? =null,
    var isSelected: Boolean = false
)
