/*
 * Serializable complaint record mapped by Moshi from VehicleId, VehiclePath and VehcileName; only
 * the id sits in the constructor.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ComplaintModel(@Json(name = "VehicleId") var complaintId: String = "") : Serializable {
    @Json(name = "VehiclePath")
    var complaintImageUrl: String? = ""

    @Json(name = "VehcileName")
    var complaintTitle: String? = ""
}
