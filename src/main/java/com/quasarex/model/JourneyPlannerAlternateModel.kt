/*
 * Has the same status fields, but its Result is a single JourneyPlannerAlternateResult rather than
 * a list.
 */
package com.quasarex.model

data class JourneyPlannerAlternateModel(
    val Result: JourneyPlannerAlternateResult,
    val StatusCode: Int,
    val StatusDescription: String,
    val StatusMessage: String,
    val Version: String
)
