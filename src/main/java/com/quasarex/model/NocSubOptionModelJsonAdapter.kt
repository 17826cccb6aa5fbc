/*
 * Converts NocSubOptionModel to and from JSON objects keyed SubServiceID, SubServiceName and
 * isSelected. fromJson scans keys in any order, flags which nullable keys were present and skips
 * unknown keys. It then fills every missing key from a default-constructed NocSubOptionModel.
 * toJson always writes all three keys in the same order as options.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NocSubOptionModelJsonAdapter(moshi: Moshi): JsonAdapter<NocSubOptionModel>() {
    /**
     * The order must match the numbered branches in fromJson, because selectName returns positions
     * in this list.
     */
    val options: JsonReader.Options = JsonReader.Options.of("SubServiceID", "SubServiceName", "isSelected")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): NocSubOptionModel {
        reader.beginObject()

        var id: Int? = null
        var title: String? = null
        var idSet = 0
        var titleSet = 0
        // Null means the key was not seen, so the default model's isSelected is used. A JSON null
        // throws before it can reach this variable.
        var isSelected: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // The flag keeps an explicit null id apart from an absent one. Only the absent
                    // case falls back to the default.
                    idSet = 1
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = 1
                }
                2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isSelected' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val defaultModel = NocSubOptionModel()
        return NocSubOptionModel(
            if (idSet == 0) defaultModel.id else id,
            if (titleSet == 0) defaultModel.title else title,
            isSelected ?: defaultModel.isSelected
        )
    }

    override fun toJson(writer: JsonWriter, value: NocSubOptionModel?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SubServiceID")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("SubServiceName")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NocSubOptionModel)"
    }
}
