/*
 * Immutable latitude and longitude pair, both as Double values.
 */
package com.quasarex.model

data class Coordinates(val Latitude: Double, val Longitude: Double)
