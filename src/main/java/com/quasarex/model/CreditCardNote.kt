/*
 * Wraps one required note text, mapped to the JSON key Text.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardNote(
    @Json(name = "Text")
    var text: String
)
