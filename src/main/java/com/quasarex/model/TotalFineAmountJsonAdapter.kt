/*
 * Serialises TotalFineAmount to a JSON object keyed Text and Value and parses it back with Moshi's
 * String and int adapters. Parsing walks the object key by key, matching each against the options
 * table, storing hits in nullable locals and discarding unknown keys. Once the object is closed, a
 * missing Text or Value raises JsonDataException, since the model has no defaults to fall back on.
 * A present null raises it earlier, inside the loop.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TotalFineAmountJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<TotalFineAmount>() {
    /**
     * The position of each name is the index that the when branches in fromJson match on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "Text", "Value"
            )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    TotalFineAmount::text.name
            )

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(
                    Int::class.javaPrimitiveType,
                    emptySet(),
                    TotalFineAmount::value.name
            )

    override fun fromJson(reader: JsonReader): TotalFineAmount {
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

                // When a key repeats, each occurrence reassigns the local, so the last one read is
                // kept.
                1 ->
                        value =
                                intAdapter.fromJson(reader)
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
        // Example: {"Text":"Fine","Value":300,"Note":"x"} gives TotalFineAmount("Fine", 300) after
        // Note is skipped.
        return TotalFineAmount(
                text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
                value = value ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: TotalFineAmount?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Fields are written in declaration order, Text then Value.
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("Value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TotalFineAmount)"
}
