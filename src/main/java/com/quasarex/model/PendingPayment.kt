/*
 * Holds one pending payment entry. Each @Json name maps a capitalised JSON key to a property, and
 * every property is non-null, so all six keys are required when reading.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingPayment(
    @Json(name = "CreatedDate")
    val createdDate: String,
    @Json(name = "PaymentRefId")
    val paymentRefId: Int,
    @Json(name = "PaymentRefNumber")
    val paymentRefNumber: String,
    @Json(name = "TotalItems")
    val totalItems: Int,
    @Json(name = "TotalPayableAmount")
    val totalPayableAmount: Int,
    @Json(name = "FineSection")
    val fineSection: String
)
