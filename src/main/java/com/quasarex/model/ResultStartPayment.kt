package com.quasarex.model

import n.r.a.k
import n.r.a.m

/**
 * paymentUrl is a var, so it can change after parsing. Its key must match the adapter's.
 */
@m(generateAdapter = true)
data class ResultStartPayment(@k(name = "PaymentUrl") var paymentUrl: String)
