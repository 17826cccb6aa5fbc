/*
 * Holds a bus time and stop name read from BusTime and BusStopName.
 */
package com.quasarex.model

import com.squareup.moshi.Json

data class BusSubStopModel(
    @Json(name = "BusTime")
    var busTime: String? = null,
    @Json(name = "BusStopName")
    var busStopPlace: String? = null
)
