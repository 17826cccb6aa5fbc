/*
 * Holds one saved route with its names, coordinates, bus time and stop IDs, plus mutable fields
 * that can be filled in or toggled later. Duration and walk-step text default to empty strings.
 */
package com.quasarex.model

data class JourneyPlannerRouteHistoryResult(
    val BusTime: String,
    val HistoryId: Int,
    val RouteEndLatitude: Double,
    val RouteEndLongitude: Double,
    val RouteEndName: String,
    val RouteStartLatitude: Double,
    val RouteStartLongitude: Double,
    val RouteStartName: String,
    val StopFromID: Int,
    val StopToID: Int,

    var duration: String = "",
    var IsFavouriteRoute: Boolean,
    var FavouriteId: Int,
    var walkStepAndDuration: String = ""
) {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    var isFavouriteRoute: Boolean
        get() = IsFavouriteRoute
        set(value) { IsFavouriteRoute = value }
    val stopFromID: Int @JvmName("stopFromID") get() = StopFromID
    val stopToID: Int @JvmName("stopToID") get() = StopToID
    var favouriteId: Int
        @JvmName("favouriteId") get() = FavouriteId
        @JvmName("favouriteId") set(value) { FavouriteId = value }
}
