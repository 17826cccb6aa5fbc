/*
 * Holds one route stop, with its coordinates kept as strings.
 */
package com.quasarex.model

data class PathLine(
    var StopId: String,
    var StopNumber: String,
    var RouteNumber: String,
    var StopName: String,
    var Latitude: String,
    var Longitude: String,
)
