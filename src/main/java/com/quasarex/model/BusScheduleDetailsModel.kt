/*
 * Schedule response holding a nullable list of stop rows plus status fields and version.
 */
package com.quasarex.model

data class BusScheduleDetailsModel(
    val Result: java.util.ArrayList<BusScheduleDetailsResult>?,
    val StatusCode: Int,
    val StatusDescription: String,
    val StatusMessage: String,
    val Version: String
)
