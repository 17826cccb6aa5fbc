package com.quasarex.model

import java.io.Serializable

/**
 * Serializable; coordinates and StopName have no defaults and must be passed.
 */
data class JourneyPlannerResult(
    var Latitude: Double,
    var Longitude: Double,
    var StopFromID: String? = "",
    var StopName: String?,
    val StopNumber: String? = "",
    var StopToID: String? = "",
    val RouteID: String? = "",
    val RouteNumber: String? = "",
    val RouteName: String? = "",
) : Serializable
