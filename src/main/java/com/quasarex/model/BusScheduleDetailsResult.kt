package com.quasarex.model

/**
 * Time and coordinates are kept as strings, so callers must parse them.
 */
data class BusScheduleDetailsResult(
    val BusTime: String,
    val Latitude: String,
    val Longitude: String,
    val StopName: String
)
