/*
 * Holds one payment detail record read from JSON, mapping each capitalised JSON key to a Kotlin
 * property through @Json. Only creditCardNote and paymentRefId are non-null types, so input
 * without them cannot build an instance.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the PaymentDetailResultJsonAdapter class for this type
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetailResult(
    @Json(name = "AdditionalFee1")
    var additionalFee1: AdditionalFee1?,
    @Json(name = "AdditionalFee2")
    var additionalFee2: AdditionalFee2?,
    @Json(name = "AdditionalFee3")
    var additionalFee3: AdditionalFee3?,
    @Json(name = "CreditCardNote")
    var creditCardNote: CreditCardNote,
    @Json(name = "FineSection")
    var fineSection: String?,
    @Json(name = "Fines")
    var fines: List<Fine>?,
    @Json(name = "PaymentRefId")
    var paymentRefId: Int,
    @Json(name = "PaymentRefNumber")
    var paymentRefNumber: String?,
    @Json(name = "TotalDiscountedAmount")
    var totalDiscountedAmount: TotalDiscountedAmount?,
    @Json(name = "TotalFineAmount")
    var totalFineAmount: TotalFineAmount?,
    @Json(name = "TotalPayableAmount")
    var totalPayableAmount: TotalPayableAmount?,
    @Json(name = "VAT")
    var vAT: VAT?
)
