/*
 * Mutable pair of nullable id and point text, both defaulting to null.
 */
package com.quasarex.model

data class BusScheduleFromToModel(
    var fromToId: String? = null,
    var fromToPoint: String? = null
)
