/*
 * Text string paired with a Double Value, so amounts may carry decimals; both are required.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalPayableAmount(
        @Json(
                name = "Text",
        ) var text: String,
        @Json(
                name = "Value",
        ) var value: Double,
)
