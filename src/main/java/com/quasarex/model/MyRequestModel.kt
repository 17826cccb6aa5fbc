/*
 * Holds one request's ticket fields under the JSON keys named by @Json; all properties start null
 * except isExpanded, which starts false.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MyRequestModel(
    @Json(name = "TicketID")
    var tickedId: Int? = null,

    @Json(name = "SRTAFollowupID")
    var followUpId: String? = null,

    @Json(name = "TicketType")
    var ticketType: String? = null,

    @Json(name = "RequestType")
    var requestTypeTitle: String? = null,

    @Json(name = "RequestDate")
    var requestDate: String? = null,

    @Json(name = "IsRated")
    var isRated: Boolean? = null,

    @Json(name = "Rate")
    var rating: String? = null,

    @Json(name = "FinalStatus")
    var status: String? = null,

    @Json(name = "MyrequestActionModel")
    var arrayRequestActionStatusModel: List<MyRequestActionStatusModel?>? = null,

    var isExpanded: Boolean = false
) : Serializable
