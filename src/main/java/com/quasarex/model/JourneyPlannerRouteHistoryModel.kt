/*
 * Pairs a list of route-history results with response status fields and version.
 */
package com.quasarex.model

data class JourneyPlannerRouteHistoryModel(
    val Result: List<JourneyPlannerRouteHistoryResult>,
    val StatusCode: Int,
    val StatusDescription: String,
    val StatusMessage: String,
    val Version: String
)
