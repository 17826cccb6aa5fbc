/*
 * Reads and writes Result as a JSON object with the keys PaymentRefId and PaymentRefNumber. Both
 * fields are required and non-null. fromJson gathers them into nullable locals while scanning keys
 * in any order and skipping unknown ones. It builds Result only after the object closes, and
 * throws JsonDataException with the reader path if a key is absent or holds null. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentRefId", "PaymentRefNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentRefId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentRefNumber")

    override fun fromJson(reader: JsonReader): Result {
        reader.beginObject()
        // Null here means "not seen yet". An explicit JSON null already throws inside the loop, so
        // a null left at the end can only mean the key was missing.
        var paymentRefId: Int? = null
        var paymentRefNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentRefId = intAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'paymentRefId' was null at ${reader.path}")
                }
                1 -> {
                    paymentRefNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'paymentRefNumber' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        // For example, {"PaymentRefNumber":"A1"} leaves paymentRefId null, so this throws
        // "Required property 'paymentRefId' missing".
        return Result(paymentRefId = paymentRefId ?: throw JsonDataException(
                "Required property 'paymentRefId' missing at ${reader.path}"),
                paymentRefNumber = paymentRefNumber ?: throw JsonDataException(
                        "Required property 'paymentRefNumber' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: Result?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaymentRefId")
        intAdapter.toJson(writer, value.paymentRefId)
        writer.name("PaymentRefNumber")
        stringAdapter.toJson(writer, value.paymentRefNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Result)"
}
