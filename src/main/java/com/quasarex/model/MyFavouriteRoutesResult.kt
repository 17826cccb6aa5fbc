/*
 * Describes one favourite route: its start and end names and coordinates, the stop IDs, the bus
 * time and the favourite ID, all read-only. Three mutable strings hold the vehicle duration, step
 * duration and total steps. The lower-case properties below only return the matching upper-case
 * fields.
 */
package com.quasarex.model

data class MyFavouriteRoutesResult(
    val BusTime: String,
    val FavouriteId: Int,
    val RouteEndLatitude: Double,
    val RouteEndLongitude: Double,
    val RouteEndName: String,
    val RouteStartLatitude: Double,
    val RouteStartLongitude: Double,
    val RouteStartName: String,
    val StopFromID: Int,
    val StopToID: Int,
    var durationVehicle: String,
    var durationSteps: String,
    var totalSteps: String
) {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    val favouriteId: Int @JvmName("favouriteId") get() = FavouriteId
    val stopFromID: Int @JvmName("stopFromID") get() = StopFromID
    val stopToID: Int @JvmName("stopToID") get() = StopToID
    val routeStartLatitude: Double @JvmName("routeStartLatitude") get() = RouteStartLatitude
    val routeStartLongitude: Double @JvmName("routeStartLongitude") get() = RouteStartLongitude
    val routeEndLatitude: Double @JvmName("routeEndLatitude") get() = RouteEndLatitude
    val routeEndLongitude: Double @JvmName("routeEndLongitude") get() = RouteEndLongitude
    val routeStartName: String @JvmName("routeStartName") get() = RouteStartName
    val routeEndName: String @JvmName("routeEndName") get() = RouteEndName
    val busTime: String @JvmName("busTime") get() = BusTime
}
