/*
 * Has the same status fields, with Result as a mutable ArrayList of JourneyPlannerLandmarksResult
 * entries.
 */
package com.quasarex.model

data class JourneyPlannerLandmarksModel(
    val Result: ArrayList<JourneyPlannerLandmarksResult>,
    val StatusCode: Int,
    val StatusDescription: String,
    val StatusMessage: String,
    val Version: String
)
