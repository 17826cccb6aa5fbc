/*
 * Holds a previous stop's location, name and reference, all nullable and mutable.
 */
package com.quasarex.model

data class PreviousStop(
    var Location: com.quasarex.model.Location?,
    var StopPointName: String?,
    var StopPointRef: String?
)
