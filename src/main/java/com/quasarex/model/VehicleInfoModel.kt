/*
 * Holds vehicle registration details under the capitalized JSON keys named in the annotations.
 * Only trafficFileNumber is a constructor property, so the generated equals, hashCode, copy and
 * toString ignore the other five fields.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleInfoModel(

    @Json(name = "TrafficFileNumber") var trafficFileNumber: String? = null

) {
    @Json(name = "OwnerName") var ownerName: String? = null
    @Json(name = "PlateCode") var plateCode: String? = null
    @Json(name = "PlateIssuedPlace") var plateIssuedPlace: String? = null
    @Json(name = "PlateNumber") var plateNumber: String? = null
    @Json(name = "TrafficIssuedPlace") var trafficIssuedPlace: String? = null
}
