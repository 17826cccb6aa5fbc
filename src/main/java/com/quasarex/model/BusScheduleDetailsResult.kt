package com.quasarex.model

/**
 * Time and coordinates are kept as strings, so callers must parse them.
 */
data class BusScheduleDetailsResult(
    val BusTime: String,
    val Latitude: String,
    val Longitude: String,
    val StopName: String
) {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    val busTime: String @JvmName("busTime") get() = BusTime
    val latitude: String @JvmName("latitude") get() = Latitude
    val longitude: String @JvmName("longitude") get() = Longitude
    val stopName: String @JvmName("stopName") get() = StopName
}
