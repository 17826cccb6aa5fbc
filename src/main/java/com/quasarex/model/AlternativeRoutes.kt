/*
 * Holds a subset of AlternativeRoute's fields, without stop names or durations, and all of them
 * are immutable.
 */
package com.quasarex.model

data class AlternativeRoutes(
    val BusTime: String,
    val Lang: String,
    val Mode: String,
    val RouteName: String,
    val StopFromID: Int,
    val StopFromLat: String,
    val StopFromLng: String,
    val StopToID: Int,
    val StopToLat: String,
    val StopToLng: String,
    val UserID: Int
)
