/*
 * Describes a route between two stops, with coordinates stored as strings. Only the two duration
 * fields are var and can change after construction.
 */
package com.quasarex.model

data class AlternativeRoute(
    val BusTime: String,
    val Lang: String,
    val Mode: String,
    val RouteName: String,
    val StopFromID: Int,
    val StopFromLat: String,
    val StopFromLng: String,
    val StopFromName: String,
    val StopToID: Int,
    val StopToLat: String,
    val StopToLng: String,
    val StopToName: String,
    val UserID: Int,
    var curToSourceDuration: String,
    var sourceToDestDuration: String
)
