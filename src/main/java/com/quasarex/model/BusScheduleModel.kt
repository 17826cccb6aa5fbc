/*
 * Moshi reads each nullable property from the capitalised JSON key named in its @Json annotation.
 */
package com.quasarex.model

import com.squareup.moshi.Json

data class BusScheduleModel(
    @Json(name = "LineNumber")
    var lineNumber: String? = null,
    @Json(name = "TicketFare")
    var ticketFare: String? = null,
    @Json(name = "MainStopModel")
    var arrayBusMainStopModel: List<BusMainStopModel>? = null
)
