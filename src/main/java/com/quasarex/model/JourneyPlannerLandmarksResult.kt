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
) {
    // The lower-case names the Kotlin screens use; Gson keeps the upper-case fields.
    val landmarkName: String @JvmName("landmarkName") get() = LandmarkName
    val latitude: String @JvmName("latitude") get() = Latitude
    val longitude: String @JvmName("longitude") get() = Longitude
}
