/*
 * Converts VAT to and from a JSON object with Text and Value keys, both of which must be present
 * and non-null. Reading collects the two values into nullable locals and skips unknown keys. It
 * checks them only after the object closes. Writing emits Text then Value.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTADOR "VAT"
 **/
@Suppress("unused")
class VATJsonAdapter(moshi: Moshi) : JsonAdapter<VAT>() {

    private val options = JsonReader.Options.of("Text", "Value")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): VAT {
        reader.beginObject()

        var text: String? = null
        var value: Double? = null

        while (reader.hasNext()) {

            // A repeated key overwrites the earlier value; an explicit JSON null fails at once
            // with the reader's path rather than waiting for the final check.
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'text' was null at ${reader.path}")
                }
                1 -> {
                    value = doubleAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checked in order, so if both keys are missing the error names text; for example
        // {"Value":0.2} fails here for text.
        return when {
            text == null -> throw JsonDataException("Required property 'text' missing at ${reader.path}")
            value == null -> throw JsonDataException("Required property 'value_' missing at ${reader.path}")
            else -> VAT(text = text, value = value)
        }
    }

    /**
     * Rejects a null VAT with a NullPointerException instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, vat: VAT?) {
        if (vat == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, vat.text)
        writer.name("Value")
        doubleAdapter.toJson(writer, vat.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VAT)"
}
