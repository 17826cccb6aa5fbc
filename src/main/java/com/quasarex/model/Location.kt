/*
 * Holds a latitude and longitude as nullable, mutable strings, not numbers.
 */
package com.quasarex.model

data class Location(
    var Latitude: String?,
    var Longitude: String?
)
