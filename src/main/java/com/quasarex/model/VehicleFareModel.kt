/*
 * Holds an estimated fare range as low and high strings, both optional and null by default.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleFareModel(

    @Json(name = "estFareLo")
    var fareLowPrice : String? = null,

    @Json(name = "estFareHi")
    var fareHighPrice : String? = null
)
