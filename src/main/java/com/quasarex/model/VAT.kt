/*
 * Holds a VAT entry's label text and numeric value, both required.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VAT(

    @Json(name = "Text")
    var text: String,
    @Json(name = "Value")
    var value: Double
)
