/*
 * Result part of a schedule response: favourite state, main stop options (nullable), and requested
 * time.
 */
package com.quasarex.model

data class TripBusSchedulePTResult(val FavouriteId: Int,
                                   val IsFavouriteRoute: Boolean,
                                   val MainStopModel: List<TripBusSchedulePTMainStopModel>?,
                                   val RequestedDateTime: String)
