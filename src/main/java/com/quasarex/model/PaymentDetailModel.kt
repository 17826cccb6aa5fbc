/*
 * Wraps a payment detail response: the Result payload plus the status code, description, message
 * and version, read from capitalised JSON names.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailModel(
    @Json(name = "Result") var result: PaymentDetailResult,
    @Json(name = "StatusCode") var statusCode: Int,
    @Json(name = "StatusDescription") var statusDescription: String,
    @Json(name = "StatusMessage") var statusMessage: String,
    @Json(name = "Version") var version: String
)
