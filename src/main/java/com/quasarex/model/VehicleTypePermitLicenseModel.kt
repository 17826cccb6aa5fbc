/*
 * Holds a vehicle type id and name, read from the VehicleTypeId and VehicleType JSON keys.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleTypePermitLicenseModel(
    @Json(name = "VehicleTypeId")
    var vehicleTypeId: String? = null,
    @Json(name = "VehicleType")
    var vehicleType: String? = null
)
