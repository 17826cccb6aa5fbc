/*
 * Holds one schedule option for a public transport trip: arrival and departure times, distance,
 * duration, direction, its RouteSteps and two ticket fares. The upper-case constructor properties
 * take the values, and each lower-case property reads one of them back.
 */
package com.quasarex.model

data class TripBusSchedulePTMainStopModel(val ArrivalTime: String,
                                          val DepatureTime: String,
                                          val Distance: String,
                                          val DurationTime: Int,
                                          val RouteDirction: String,
                                          val RouteSteps: List<RouteStep>,
                                          val TicketFare_Normal: String,
                                          val TicketFare_SayerCard: String) {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    val arrivalTime: String @JvmName("arrivalTime") get() = ArrivalTime
    val depatureTime: String @JvmName("depatureTime") get() = DepatureTime
    val distance: String @JvmName("distance") get() = Distance
    val durationTime: Int @JvmName("durationTime") get() = DurationTime
    val routeDirction: String @JvmName("routeDirction") get() = RouteDirction
    /**
     * This getter returns the same list instance as RouteSteps, not a copy.
     */
    val routeSteps: List<RouteStep> @JvmName("routeSteps") get() = RouteSteps
    val ticketFare_Normal: String @JvmName("ticketFare_Normal") get() = TicketFare_Normal
    val ticketFare_SayerCard: String @JvmName("ticketFare_SayerCard") get() = TicketFare_SayerCard
}
