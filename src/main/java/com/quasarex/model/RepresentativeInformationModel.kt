/*
 * Mutable model of a representative's permit request. Every field is a nullable String defaulting
 * to null, so the class can also be built with no arguments.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepresentativeInformationModel(
    @Json(name = "ID") var id: String? = null,
    @Json(name = "RepresentativeName") var repName: String? = null,
    @Json(name = "CompanyId") var companyId: String? = null,
    @Json(name = "RepId") var repId: String? = null,
    @Json(name = "Nationality") var nationality: String? = null,
    @Json(name = "PermitNo") var permitNo: String? = null,
    @Json(name = "Duration") var duration: String? = null,
    @Json(name = "RequestType") var requestType: String? = null,
    @Json(name = "RequestNumber") var requestNumber: String? = null,
    @Json(name = "RequestPermitId") var requestPermitId: String? = null,
    var profession: String? = null,
    var sponsorName: String? = null
)
