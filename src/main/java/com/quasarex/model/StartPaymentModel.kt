/*
 * Holds the decoded response to a payment start request: a result payload plus status code,
 * description, message and version, each mapped from its capitalised JSON key.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has no default, so JSON lacking any key fails to decode.
 */
@JsonClass(generateAdapter = true)
data class StartPaymentModel(

    @Json(name = "Result")
    var result: ResultStartPayment,

    @Json(name = "StatusCode")
    var statusCode: Int,

    @Json(name = "StatusDescription")
    var statusDescription: String,

    @Json(name = "StatusMessage")
    var statusMessage: String,

    @Json(name = "Version")
    var version: String
)
