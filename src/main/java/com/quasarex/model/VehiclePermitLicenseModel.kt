/*
 * Pairs an optional vehicle model id with its model name under capitalised JSON keys.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehiclePermitLicenseModel(
    @Json(name = "VehicleModelId")
    var vehicleModelId: String? = null,
    @Json(name = "VehicleModel")
    var vehicleModel: String? = null
)
