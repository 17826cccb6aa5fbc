/*
 * Describes one bus route option: departure, arrival and duration times, route identifiers, normal
 * and SayerCard fares, and vehicle-tracking details. Serializable lets instances go through Java
 * serialization, and every field is a String or Boolean.
 */
package com.quasarex.model

import java.io.Serializable

data class MainStopModel(
    val ArrivalTime: String,
    val DepatureTime: String,
    val DurationTime: String,
    val RouteId: String,
    val RouteNumber: String,
    val RouteTimeId: String,
    val TicketFare_Normal: String,
    val TicketFare_SayerCard: String,
    val IsVehicleTrackEnable: Boolean,
    val VehicleId: String
): Serializable {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields, which
    // match the JSON keys.
    val arrivalTime: String @JvmName("arrivalTime") get() = ArrivalTime
    val depatureTime: String @JvmName("depatureTime") get() = DepatureTime
    val durationTime: String @JvmName("durationTime") get() = DurationTime
    val routeId: String @JvmName("routeId") get() = RouteId
    val routeNumber: String @JvmName("routeNumber") get() = RouteNumber
    val routeTimeId: String @JvmName("routeTimeId") get() = RouteTimeId
    val ticketFare_Normal: String @JvmName("ticketFare_Normal") get() = TicketFare_Normal
    val ticketFare_SayerCard: String @JvmName("ticketFare_SayerCard") get() = TicketFare_SayerCard
    val isVehicleTrackEnable: Boolean get() = IsVehicleTrackEnable
    val vehicleId: String @JvmName("vehicleId") get() = VehicleId
}
