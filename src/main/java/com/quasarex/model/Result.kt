/*
 * Holds an Int payment reference id and a String reference number under the JSON keys PaymentRefId
 * and PaymentRefNumber, and is Serializable.
 */
package com.quasarex.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
        @Json(name = "PaymentRefId") val paymentRefId: Int,
        @Json(name = "PaymentRefNumber") val paymentRefNumber: String) : Serializable
