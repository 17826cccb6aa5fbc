package com.quasarex.model

/**
 * Next stop model
 */
data class NextStop(
        var Location: Location?,
        var StopPointName: String?,
        var StopPointRef: String?
)
