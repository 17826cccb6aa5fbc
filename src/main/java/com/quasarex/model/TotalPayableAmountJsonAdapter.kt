/*
 * Moshi adapter that maps TotalPayableAmount onto a JSON object with Text and Value keys in both
 * directions. It matches the fine and discount adapters, except that Value passes through Moshi's
 * double adapter. A JSON number such as 120 is therefore read as 120.0, and fractional amounts
 * keep their decimals. Both fields are mandatory: fromJson gathers them while skipping unknown
 * keys, and throws JsonDataException after the object closes if either never appeared.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TotalPayableAmountJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<TotalPayableAmount>() {
    /**
     * Text sits at index 0 and Value at index 1, which are the numbers the when in fromJson
     * switches on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "Text",
                    "Value"
            )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    TotalPayableAmount::text.name
            )

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(
                    Double::class.javaPrimitiveType,
                    emptySet(),
                    TotalPayableAmount::value.name
            )

    override fun fromJson(reader: JsonReader): TotalPayableAmount {
        var text: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    text =
                            stringAdapter.fromJson(reader)
                                    ?: throw JsonDataException(
                                            "Non-null value 'text' was null at ${reader.path}"
                                    )

                // Example: "Value":49.99 stores 49.99, while a JSON null makes this branch throw
                // instead of reaching the missing-property check.
                1 ->
                    value =
                            doubleAdapter.fromJson(reader)
                                    ?: throw JsonDataException(
                                            "Non-null value 'value_' was null at ${reader.path}"
                                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TotalPayableAmount(
                text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
                value = value ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}"),
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value: TotalPayableAmount?,
    ) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writing assumes a non-null model and emits Text before Value, the same keys that
        // fromJson accepts.
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("Value")
        doubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TotalPayableAmount)"
}
