package com.quasarex.model

/**
 * Only the last three properties are var, so they alone can be filled in after construction.
 */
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
)
