/*
 * Wraps one bus schedule result with its status code, messages and version.
 */
package com.quasarex.model

data class JourneyBusSchedule(
        val Result: JourneyBusScheduleResult,
        val StatusCode: Int,
        val StatusDescription: String,
        val StatusMessage: String,
        val Version: String
)
