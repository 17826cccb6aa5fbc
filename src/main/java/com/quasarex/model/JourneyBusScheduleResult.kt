/*
 * Holds stops, alternative routes and favourite state; only IsFavouriteRoute can change, and
 * MainStopModel may be null.
 */
package com.quasarex.model

data class JourneyBusScheduleResult(
        var IsFavouriteRoute: Boolean,
        val MainStopModel: List<MainStopModel>?,
        val AlternativeRoutes: List<AlternativeRoutes>,
        val RequestedDateTime: String,
        val FavouriteId: Int
)
