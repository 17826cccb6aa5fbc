/*
 * Reads and writes AdditionalFee2 as a JSON object with Moshi. fromJson loops over the keys,
 * storing Text and Value as they appear; later duplicates overwrite earlier ones, and unknown keys
 * are skipped. Both values must be present and non-null. toJson emits Text first and Value second.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalFee2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalFee2>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Text", "Value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(AdditionalFee2)"

    override fun fromJson(reader: JsonReader): AdditionalFee2 {
        var text: String? = null
        var value: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 and 1 follow the order of names in options. A null JSON value throws at once
            // rather than being treated as missing.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'text' was null at " + reader.path)
                1 -> value = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'value_' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read. For example,
        // {"Value":3} throws for text, while {"Text":"Tax","Value":3} gives AdditionalFee2("Tax",
        // 3).
        return AdditionalFee2(
            text = text ?: throw JsonDataException("Required property 'text' missing at " + reader.path),
            value = value ?: throw JsonDataException("Required property 'value_' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdditionalFee2?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("Value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
