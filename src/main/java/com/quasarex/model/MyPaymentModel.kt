/*
 * Holds one payment record as read from JSON, with the capitalized keys mapped to Kotlin
 * properties; only grandTotal is optional and defaults to "0".
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyPaymentModel(
        @Json(name = "GrandTotal")
        var grandTotal: String? = "0",

        @Json(name = "PaymentNumber")
        var paymentNumber: String,

        @Json(name = "PaymentVoucherPath")
        var paymentVoucherPath: String,

        @Json(name = "Result")
        var result: Int,

        @Json(name = "ResultText")
        var resultText: String,

        @Json(name = "TransactionDate")
        var transactionDate: String,

        @Json(name = "FineSection")
        var fineSection: String,
)
