/*
 * Pairs a String from the Text key with an Int from the Value key; neither has a default.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalDiscountedAmount(
        @Json(
                name = "Text",
        ) var text: String,
        @Json(
                name = "Value",
        ) var value: Int,
)
