/*
 * Converts TotalDiscountedAmount to and from a JSON object with Moshi, using the Text and Value
 * keys for both reading and writing. Unlike the TitleDescriptionModel adapter, both properties are
 * required. fromJson collects them into nullable locals while scanning keys and skips unrecognised
 * ones. Only after closing the object does it check that each was seen, throwing JsonDataException
 * if not. Value goes through Moshi's int adapter.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TotalDiscountedAmountJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<TotalDiscountedAmount>() {
    /**
     * Index 0 selects Text and index 1 selects Value in the when below, so this list order must
     * stay in step with it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "Text", "Value"
            )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    TotalDiscountedAmount::text.name
            )

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(
                    Int::class.javaPrimitiveType,
                    emptySet(),
                    TotalDiscountedAmount::value.name
            )

    override fun fromJson(reader: JsonReader): TotalDiscountedAmount {
        var text: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        text =
                                stringAdapter.fromJson(reader)
                                        ?: throw JsonDataException(
                                                "Non-null value 'text' was null at ${reader.path}"
                                        )

                1 ->
                        value =
                                intAdapter.fromJson(reader)
                                        ?: throw JsonDataException(
                                                "Non-null value 'value_' was null at ${reader.path}"
                                        )

                -1 -> {
                    // Keys outside the table, for example an extra Note field, are dropped
                    // together with their whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"Text":"Discount","Value":20} yields TotalDiscountedAmount("Discount", 20),
        // while {"Text":"Discount"} throws here because Value never appeared.
        return TotalDiscountedAmount(
                text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
                value = value ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: TotalDiscountedAmount?) {
        // Nullable input is rejected; callers that need null written must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("Value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TotalDiscountedAmount)"
}
