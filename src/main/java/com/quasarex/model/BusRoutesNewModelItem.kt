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
) {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    val routeId: String @JvmName("routeId") get() = RouteId
    val routeTimeId: String? @JvmName("routeTimeId") get() = RouteTimeId
    val stopFrom: String? @JvmName("stopFrom") get() = StopFrom
    val stopTo: String? @JvmName("stopTo") get() = StopTo
    var result: java.util.ArrayList<BusScheduleDetailsResult>?
        @JvmName("result") get() = Result
        @JvmName("result") set(value) { Result = value }
}
