/*
 * Same shape as the discount model: a Text string and an integer Value, both required by the
 * constructor.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalFineAmount(
        @Json(
                name = "Text",
        ) var text: String,
        @Json(
                name = "Value",
        ) var value: Int,
)
