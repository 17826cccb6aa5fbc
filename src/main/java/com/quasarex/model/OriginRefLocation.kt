/*
 * Pairs a latitude and a longitude, both kept as nullable strings.
 */
package com.quasarex.model

data class OriginRefLocation(
        var Latitude: String?,
        var Longitude: String?
    )
