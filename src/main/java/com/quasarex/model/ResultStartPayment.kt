/*
 * Carries the PaymentUrl string from JSON as a reassignable property.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultStartPayment(@Json(name = "PaymentUrl") var paymentUrl: String)
