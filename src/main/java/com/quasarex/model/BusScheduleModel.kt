package com.quasarex.model

import n.r.a.k

/**
 * Every field is nullable with a null default, so a no-argument constructor exists.
 */
data class BusScheduleModel(
    @k(name = "LineNumber")
    var lineNumber: String? = null,
    @k(name = "TicketFare")
    var ticketFare: String? = null,
    @k(name = "MainStopModel")
    var arrayBusMainStopModel: List<BusMainStopModel>? = null
)
