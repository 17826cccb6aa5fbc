/*
 * Holds only the list of AlternativeRoute entries that JourneyPlannerAlternateModel carries as its
 * Result.
 */
package com.quasarex.model

data class JourneyPlannerAlternateResult(
    val AlternativeRoutes: List<AlternativeRoute>
)
