/*
 * Reminders response holding a non-null list of reminders plus status fields and version.
 */
package com.quasarex.model

data class BusScheduleReminders(
    val Result: List<BusScheduleRemindersResult>,
    val StatusCode: Int,
    val StatusDescription: String,
    val StatusMessage: String,
    val Version: String
)
