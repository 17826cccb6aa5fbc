/*
 * Response envelope for pending payments: the list is read from the JSON key "Result", not
 * "pendingPayments", alongside four required status fields.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingPaymentsModel(
    @Json(name = "Result")
    val pendingPayments: List<PendingPayment>,
    @Json(name = "StatusCode")
    val statusCode: Int,
    @Json(name = "StatusDescription")
    val statusDescription: String,
    @Json(name = "StatusMessage")
    val statusMessage: String,
    @Json(name = "Version")
    val version: String
)
