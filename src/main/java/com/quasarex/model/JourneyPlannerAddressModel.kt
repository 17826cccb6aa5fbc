/*
 * Pairs a list of JourneyPlannerResult entries with a numeric status code, two status texts and a
 * version.
 */
package com.quasarex.model

data class JourneyPlannerAddressModel(
    val Result: List<JourneyPlannerResult>,
    val StatusCode: Int,
    val StatusDescription: String,
    val StatusMessage: String,
    val Version: String
)
