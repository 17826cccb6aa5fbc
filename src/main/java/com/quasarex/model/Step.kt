/*
 * Describes one step with an action, coordinates, description and time.
 */
package com.quasarex.model

data class Step(
    val Action: String,
    val Coordinates: Coordinates,
    val Description: String,
    val Time: String
)
