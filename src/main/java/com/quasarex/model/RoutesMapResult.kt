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
)
