/*
 * Moshi-mapped pair of a label and an integer from JSON keys Text and Value.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalFee3(
    @Json(name = "Text")
    var text: String,
    @Json(name = "Value")
    var value: Int
)
