/*
 * Reads and writes TitleDescriptionModel as a JSON object with Moshi, mapping ServiceText to
 * title, ServiceDetails to desc, and isExpanded under its own name. Reading matches each key
 * against a prebuilt options table and fills nullable locals. It then lays those values over a
 * default-constructed model, so any absent key keeps its constructor default. An explicit JSON
 * null for any of the three keys is rejected rather than defaulted. Writing emits the same three
 * keys, so the output reads back into an equal model.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleDescriptionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TitleDescriptionModel>() {
    /**
     * Key order fixes the index that selectName returns: 0 is title, 1 is desc and 2 is
     * isExpanded, so reordering this list without changing the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ServiceText", "ServiceDetails", "isExpanded",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            TitleDescriptionModel::title.name,
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            TitleDescriptionModel::isExpanded.name,
        )

    override fun fromJson(reader: JsonReader): TitleDescriptionModel {
        var title: String? = null
        var desc: String? = null
        var isExpanded: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value throws here, whereas an absent key stays
                // null and is defaulted after the loop.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                1 -> desc = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'desc' was null at ${reader.path}")
                2 -> isExpanded = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isExpanded' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing properties fall back to the model's defaults.
        val result = TitleDescriptionModel()
        return result.copy(
            title = title ?: result.title,
            desc = desc ?: result.desc,
            isExpanded = isExpanded ?: result.isExpanded,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TitleDescriptionModel?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("ServiceText")
        stringAdapter.toJson(writer, value.title)
        writer.name("ServiceDetails")
        stringAdapter.toJson(writer, value.desc)
        // Written under the Kotlin property name, which is the same key that fromJson reads at
        // index 2.
        writer.name(TitleDescriptionModel::isExpanded.name)
        booleanAdapter.toJson(writer, value.isExpanded)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TitleDescriptionModel)"
}
