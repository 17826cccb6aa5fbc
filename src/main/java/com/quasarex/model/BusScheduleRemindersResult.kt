/*
 * One reminder holding a numeric id and its text, both required.
 */
package com.quasarex.model

data class BusScheduleRemindersResult(
    val ReminderId: Int,
    val ReminderText: String
)
