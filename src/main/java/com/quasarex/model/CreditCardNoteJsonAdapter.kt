/*
 * Reads and writes CreditCardNote as a JSON object holding one required string under Text. Unknown
 * keys are skipped, and a missing or null Text fails with a JsonDataException that carries the
 * reader path.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCardNoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCardNote>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Text",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    override fun fromJson(reader: JsonReader): CreditCardNote {
        // No set flag is needed here: text can never legitimately be null, so a null after the
        // loop means the key was absent.
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // An explicit null fails at once in this branch, so a null Text and a missing Text
            // produce different error messages.
            0 -> {
                // text
                text = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'text' was null at ${reader.path}")
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return CreditCardNote(
            text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditCardNote?) {
        // Writing a null model throws instead of emitting JSON null; callers wrap the adapter with
        // nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CreditCardNote").append(')')
    }
}
