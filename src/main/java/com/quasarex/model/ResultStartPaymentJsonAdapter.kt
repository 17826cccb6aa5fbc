package com.quasarex.model

import n.r.a.l
import n.r.a.n_2
import n.r.a.q
import n.r.a.v
import n.r.a.y

import p3.u.r

/**
 * PaymentUrl is required. A JSON null or an absent key throws n_2.
 */
class ResultStartPaymentJsonAdapter(moshi: y) : l<ResultStartPayment>() {
    private val options: q.a = q.a.a("PaymentUrl")
    private val stringAdapter: l<String> = moshi.d(String::class.java, r.f, "paymentUrl")

    override fun fromJson(reader: q): ResultStartPayment {
        reader.e()
        var paymentUrl: String? = null
        while (reader.t()) {
            when (reader.V(options)) {
                -1 -> {
                    reader.X()
                    reader.Y()
                }
                0 -> {
                    // A null is rejected here rather than being kept as an unset value.
                    paymentUrl = stringAdapter.fromJson(reader)
                            ?: throw n_2("Non-null value 'paymentUrl' was null at ${reader.i()}")
                }
            }
        }
        reader.n()
        // Reached with paymentUrl still null only when the key never appeared.
        return ResultStartPayment(paymentUrl = paymentUrl
                ?: throw n_2("Required property 'paymentUrl' missing at ${reader.i()}"))
    }

    override fun toJson(writer: v, value: ResultStartPayment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.y("PaymentUrl")
        stringAdapter.toJson(writer, value.paymentUrl)
        writer.r()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResultStartPayment)"
}
