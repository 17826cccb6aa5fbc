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
) : Serializable {
    /**
     * The Java form of the constructor with default arguments: each set bit of mask leaves that
     * argument (bit 2 StopFromID, 4 StopNumber, 5 StopToID, 6 RouteID, 7 RouteNumber, 8
     * RouteName) at its default "".
     */
    constructor(Latitude: Double, Longitude: Double, StopFromID: String?, StopName: String?, StopNumber: String?, StopToID: String?,
                RouteID: String?, RouteNumber: String?, RouteName: String?, mask: Int, marker: Any?) : this(
        Latitude, Longitude,
        if ((mask and 4) != 0) "" else StopFromID,
        StopName,
        if ((mask and 16) != 0) "" else StopNumber,
        if ((mask and 32) != 0) "" else StopToID,
        if ((mask and 64) != 0) "" else RouteID,
        if ((mask and 128) != 0) "" else RouteNumber,
        if ((mask and 256) != 0) "" else RouteName)

    // The Kotlin screens read and write these under their lower-case names; Gson keeps the
    // upper-case fields, which match the JSON keys.
    var latitude: Double
        @JvmName("latitude") get() = Latitude
        @JvmName("latitude") set(value) { Latitude = value }
    var longitude: Double
        @JvmName("longitude") get() = Longitude
        @JvmName("longitude") set(value) { Longitude = value }
    var stopFromID: String?
        @JvmName("stopFromID") get() = StopFromID
        @JvmName("stopFromID") set(value) { StopFromID = value }
    var stopName: String?
        @JvmName("stopName") get() = StopName
        @JvmName("stopName") set(value) { StopName = value }
    var stopToID: String?
        @JvmName("stopToID") get() = StopToID
        @JvmName("stopToID") set(value) { StopToID = value }
    val stopNumber: String? @JvmName("stopNumber") get() = StopNumber
    val routeID: String? @JvmName("routeID") get() = RouteID
    val routeNumber: String? @JvmName("routeNumber") get() = RouteNumber
    val routeName: String? @JvmName("routeName") get() = RouteName
}
