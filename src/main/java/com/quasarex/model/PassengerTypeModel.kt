/*
 * Holds a passenger type's id and label, bound through Moshi annotations to the capitalised JSON
 * keys.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengerTypeModel(

    @Json(name = "PassengerID")
    var passengerId: String? = null,

    @Json(name = "PassengerType")
    var passengerType: String? = null

)
