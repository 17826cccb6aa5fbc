/*
 * Holds one permit request row as read from JSON, with every field a nullable string. Each
 * property takes its value from the capitalised key in its @Json annotation, so a missing or null
 * key leaves the property null.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses PermissionListModelJsonAdapter for this class, so renaming a key here also means
 * changing that adapter's options list and the names in its toJson.
 */
@JsonClass(generateAdapter = true)
data class PermissionListModel(
    @Json(name = "RequestPermitID")
    var requestPermitId: String? = null,

    @Json(name = "CompanyID")
    var companyId: String? = null,

    @Json(name = "RequestNo")
    var requestNo: String? = null,

    @Json(name = "Status")
    var status: String? = null,

    @Json(name = "CreatedDate")
    var createdDate: String? = null,

    @Json(name = "ExpiryDate")
    var expiryDate: String? = null,

    @Json(name = "VehicleID")
    var vehicleId: String? = null,

    @Json(name = "DriverID")
    var driverId: String? = null,

    @Json(name = "RepID")
    var representativeId: String? = null,

    @Json(name = "PermitNo")
    var permitNo: String? = null,

)
