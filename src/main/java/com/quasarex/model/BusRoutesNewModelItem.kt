package com.quasarex.model

/**
 * Only RouteId is non-null; walkDescription defaults to an empty string, not null.
 */
data class BusRoutesNewModelItem(
    val RouteId: String,
    val RouteTimeId: String?,
    val StopFrom: String?,
    val StopTo: String?,
    var Result: java.util.ArrayList<BusScheduleDetailsResult>?,
    val routeNumber : String?,
    var isVisible : Boolean = false,
    var walkDescription: String? = "",
)
