/*
 * Holds one main stop's departure and arrival times, its sub-stops and an isExpanded flag.
 */
package com.quasarex.model

import com.squareup.moshi.Json

data class BusMainStopModel(
    @Json(name = "DepatureTime")
    var departureTime: String? = null,
    @Json(name = "ArrivalTime")
    var arrivalTime: String? = null,
    @Json(name = "SubStopModel")
    var arrayBusSubStopModel: List<BusSubStopModel>? = null,
    var isExpanded:Boolean = false
)
