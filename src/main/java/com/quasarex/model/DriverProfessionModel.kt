/*
 * Pairs a profession's ID and name as nullable strings read from ProfessionId and ProfessionName.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverProfessionModel(
    @Json(name = "ProfessionId")    var professionId: String? = null,
    @Json(name = "ProfessionName")   var professionName:String? = null
)
