/*
 * Holds a vehicle's latitude and longitude as nullable strings.
 */
package com.quasarex.model

data class VehicleCurrentLocation (
    var Latitude: String?,
    var Longitude : String?
)
