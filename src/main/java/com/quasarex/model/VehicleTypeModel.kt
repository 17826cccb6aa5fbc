/*
 * Holds one vehicle type from JSON: id, type name, fare, image path, and a selection flag that
 * starts false.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleTypeModel(
    @Json(name = "Id")
     var vehicleId: Int? = null,
    @Json(name = "VehicleType")
     var vehicleTypeName: String? = null,
    var vehicleFare: String? = null,
    @Json(name = "ImagePath")
     var vehicleNormalImage: String? = null,
     var isSelected: Boolean? = false,
)
