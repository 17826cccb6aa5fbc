package com.quasarex.model

/**
 * Distance and both fares are text, so parse them before arithmetic; only DurationTime is numeric.
 */
data class TripBusSchedulePTMainStopModel(val ArrivalTime: String,
                                          val DepatureTime: String,
                                          val Distance: String,
                                          val DurationTime: Int,
                                          val RouteDirction: String,
                                          val RouteSteps: List<RouteStep>,
                                          val TicketFare_Normal: String,
                                          val TicketFare_SayerCard: String)
