/*
 * Holds a latitude and longitude pair as nullable strings.
 */
package com.quasarex.model

data class DestinationRefLocation(
    var Latitude: String?,
    var Longitude: String?
)
