/*
 * Holds a driver's full record as nullable strings, all in the constructor so equals and copy
 * cover every field; profession, sponsorName and vehiclePermitted lack @Json and use their
 * property names as keys.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverInformationModel(
    @Json(name = "ID")  var id: String? = null,
    @Json(name = "DriverId")   var driverId: String? = null,
    @Json(name = "CompanyId")   var companyId: String? = null,
    @Json(name = "DriverName")   var driverName: String? = null,
    @Json(name = "LicenseIssued")  var licenseIssuedPlace: String? = null,
    @Json(name = "Nationality")  var nationality: String? = null,
    @Json(name = "DriverLicenseNumber")  var driverLicenseNo: String? = null,
    @Json(name = "MobileNumber")  var mobileNumber: String? = null,
    var  profession : String? = null,
    var  sponsorName : String? = null,
    var  vehiclePermitted : String?  = null
)
