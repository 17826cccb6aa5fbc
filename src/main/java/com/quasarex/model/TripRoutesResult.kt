/*
 * Holds one route between two stops, with its number, end names, normal fare and mutable favourite
 * state. It is Serializable, and only the constructor properties have backing fields.
 */
package com.quasarex.model

import java.io.Serializable

data class TripRoutesResult(val RouteEndName: String,
                            val RouteId: Int,
                            val RouteNumber: String,
                            val RouteStartName: String,
                            val StopFromID: Int,
                            val StopToID: Int,
                            val TicketFare_Normal: String,
                            var IsFavouriteRoute: Boolean,
                            var FavouriteId: Int):Serializable {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    val routeEndName: String @JvmName("routeEndName") get() = RouteEndName
    val routeId: Int @JvmName("routeId") get() = RouteId
    val routeNumber: String @JvmName("routeNumber") get() = RouteNumber
    val routeStartName: String @JvmName("routeStartName") get() = RouteStartName
    val stopFromID: Int @JvmName("stopFromID") get() = StopFromID
    val stopToID: Int @JvmName("stopToID") get() = StopToID
    val ticketFare_Normal: String @JvmName("ticketFare_Normal") get() = TicketFare_Normal
    var isFavouriteRoute: Boolean
        get() = IsFavouriteRoute
        set(value) { IsFavouriteRoute = value }
    var favouriteId: Int
        @JvmName("favouriteId") get() = FavouriteId
        @JvmName("favouriteId") set(value) { FavouriteId = value }
}
