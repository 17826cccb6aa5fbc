package com.quasarex.model

import n.r.a.l
import n.r.a.n_2
import n.r.a.q
import n.r.a.v
import n.r.a.y

import p3.u.r

/**
 * Both properties are required. A JSON null or a missing key throws n_2 instead of building a
 * Result.
 */
class ResultJsonAdapter(moshi: y) : l<Result>() {
    private val options: q.a = q.a.a("PaymentRefId", "PaymentRefNumber")
    private val intAdapter: l<Int> = moshi.d(Int::class.java, r.f, "paymentRefId")
    private val stringAdapter: l<String> = moshi.d(String::class.java, r.f, "paymentRefNumber")

    override fun fromJson(reader: q): Result {
        reader.e()
        var paymentRefId: Int? = null
        var paymentRefNumber: String? = null
        while (reader.t()) {
            when (reader.V(options)) {
                -1 -> {
                    reader.X()
                    reader.Y()
                }
                0 -> {
                    // A null value fails as soon as it is read, before the missing-key checks
                    // after the loop.
                    paymentRefId = intAdapter.fromJson(reader) ?: throw n_2(
                            "Non-null value 'paymentRefId' was null at ${reader.i()}")
                }
                1 -> {
                    paymentRefNumber = stringAdapter.fromJson(reader) ?: throw n_2(
                            "Non-null value 'paymentRefNumber' was null at ${reader.i()}")
                }
            }
        }
        reader.n()
        // Missing keys are detected only after the whole object has been read.
        return Result(paymentRefId = paymentRefId ?: throw n_2(
                "Required property 'paymentRefId' missing at ${reader.i()}"),
                paymentRefNumber = paymentRefNumber ?: throw n_2(
                        "Required property 'paymentRefNumber' missing at ${reader.i()}"))
    }

    /**
     * Writes the same two keys that fromJson accepts, so the output can be read back.
     */
    override fun toJson(writer: v, value: Result?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.y("PaymentRefId")
        intAdapter.toJson(writer, value.paymentRefId)
        writer.y("PaymentRefNumber")
        stringAdapter.toJson(writer, value.paymentRefNumber)
        writer.r()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Result)"
}
