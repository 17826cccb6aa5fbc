package com.quasarex.model

import n.r.a.k

data class BusMainStopModel(
    @k(name = "DepatureTime")
    var departureTime: String? = null,
    @k(name = "ArrivalTime")
    var arrivalTime: String? = null,
    @k(name = "SubStopModel")
    var arrayBusSubStopModel: List<BusSubStopModel>? = null,
    var isExpanded:Boolean = false
)
