/*
 * Holds a vehicle record whose thirteen fields map to capitalized JSON keys, with NumberofSeats
 * landing in noOfSeats. Counts and dates are kept as unparsed text. Every field defaults to null,
 * so the class can be built with no arguments, and all thirteen take part in data-class equality
 * and copy.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleInformationModel(
    @Json(name = "VehicleId") var vehicleId: String? = null,
    @Json(name = "CompanyId") var companyId: String? = null,
    @Json(name = "PlateNumber") var plateNumber: String? = null,
    @Json(name = "TrafficNumber") var trafficNumber: String? = null,
    @Json(name = "PlateIssuePlace") var plateIssuePlace: String? = null,
    @Json(name = "PlateCode") var plateCode: String? = null,
    @Json(name = "PlateCategory") var plateCategory: String? = null,
    @Json(name = "VehicleMake") var vehicleMake: String? = null,
    @Json(name = "VehicleModel") var vehicleModel: String? = null,
    @Json(name = "VehicleCategory") var vehicleCategory: String? = null,
    @Json(name = "NumberofSeats") var noOfSeats: String? = null,
    @Json(name = "CreatedDate") var createdDate: String? = null,
    @Json(name = "ExpiryDate") var expiryDate: String? = null
)
