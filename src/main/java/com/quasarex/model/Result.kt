package com.quasarex.model

import java.io.Serializable

import n.r.a.k
import n.r.a.m

@m(generateAdapter = true)
data class Result(
        @k(name = "PaymentRefId") val paymentRefId: Int,
        @k(name = "PaymentRefNumber") val paymentRefNumber: String) : Serializable
