package com.quasarex.model

import java.io.Serializable

/**
 * Implements Serializable, so any field added here must be serializable too. Times and fares are
 * kept as strings.
 */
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
): Serializable
