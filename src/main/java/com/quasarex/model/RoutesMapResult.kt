package com.quasarex.model

/**
 * Coordinates are held as strings and need parsing before numeric use.
 */
data class RoutesMapResult(
    val Latitude: String,
    val Longitude: String,
    val RouteNumber: String,
    val StopId: Int,
    val StopName: String,
    val StopNumber: Int
) {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    val latitude: String @JvmName("latitude") get() = Latitude
    val longitude: String @JvmName("longitude") get() = Longitude
    val routeNumber: String @JvmName("routeNumber") get() = RouteNumber
    val stopId: Int @JvmName("stopId") get() = StopId
    val stopName: String @JvmName("stopName") get() = StopName
    val stopNumber: Int @JvmName("stopNumber") get() = StopNumber
}
