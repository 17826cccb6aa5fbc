package com.quasarex.model

/**
 * Coordinates stay strings; duration and Mode can change after construction.
 */
data class JourneyPlannerLandmarksResult(
    val ImagePath: String,
    val LandmarkName: String,
    val Latitude: String,
    val Longitude: String,
    val Phone: String,
    var duration: String,
    var Mode: Int
)
