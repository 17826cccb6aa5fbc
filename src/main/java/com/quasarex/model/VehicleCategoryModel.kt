/*
 * Holds a vehicle category's identifier and display name, both read from JSON as nullable strings.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleCategoryModel (

    @Json(name = "VehicleCategoryId")
    var vehicleCategoryId: String? = null,

    @Json(name = "VehicleCategory")
    var vehicleCategory: String? = null

)
