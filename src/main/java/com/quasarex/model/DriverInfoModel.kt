/*
 * Holds a driver's name, ID, mobile, nationality and licence details as nullable JSON-mapped
 * strings; only driverName is in the constructor, so data-class equals and copy use it alone.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverInfoModel(
    @Json(name = "DriverName")   var driverName: String? = null
) {
    @Json(name = "DriverId")  var driverId: String? = null
    @Json(name = "DriverMobile")  var driverMobile: String? = null
    @Json(name = "DriverNationality")  var driverNationality: String? = null
    @Json(name = "LicenseIssuedPlace")  var licenseIssuedPlace: String?  =null
    @Json(name = "LicenseNumber")  var licenseNumber: String?  =null
}
