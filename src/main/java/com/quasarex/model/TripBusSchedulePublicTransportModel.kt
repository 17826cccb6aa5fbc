/*
 * Top-level schedule response that wraps one TripBusSchedulePTResult with a status code,
 * description, message and version.
 */
package com.quasarex.model

data class TripBusSchedulePublicTransportModel(val Result: TripBusSchedulePTResult,
                                               val StatusCode: Int,
                                               val StatusDescription: String,
                                               val StatusMessage: String,
                                               val Version: String)
