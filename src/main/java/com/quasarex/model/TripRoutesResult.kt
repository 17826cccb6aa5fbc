package com.quasarex.model

import java.io.Serializable

/**
 * Serializable works because every field is a primitive or String. Toggling the favourite vars
 * changes equals and hashCode.
 */
data class TripRoutesResult(val RouteEndName: String,
                            val RouteId: Int,
                            val RouteNumber: String,
                            val RouteStartName: String,
                            val StopFromID: Int,
                            val StopToID: Int,
                            val TicketFare_Normal: String,
                            var IsFavouriteRoute: Boolean,
                            var FavouriteId: Int):Serializable
