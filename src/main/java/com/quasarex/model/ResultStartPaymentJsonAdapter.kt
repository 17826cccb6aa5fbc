/*
 * Maps ResultStartPayment to and from a JSON object with one required key, PaymentUrl. fromJson
 * skips every other key and throws at once on an explicit null. It also throws after the object
 * closes if the key never appeared. toJson writes only that key and refuses a null value.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class ResultStartPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<ResultStartPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentUrl")

    override fun fromJson(reader: JsonReader): ResultStartPayment {
        reader.beginObject()
        // This stays null only when no PaymentUrl key was read, since a null value throws inside
        // the loop. For example, {"Other":1} reaches the end with null and fails the
        // required-property check.
        var paymentUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentUrl = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'paymentUrl' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        return ResultStartPayment(paymentUrl = paymentUrl
                ?: throw JsonDataException("Required property 'paymentUrl' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: ResultStartPayment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaymentUrl")
        stringAdapter.toJson(writer, value.paymentUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResultStartPayment)"
}
