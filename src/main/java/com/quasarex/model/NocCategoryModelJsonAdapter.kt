/*
 * Converts NocCategoryModel to and from JSON objects keyed CategoryId, CategoryName, CategoryPath,
 * nocModeOption and nocModeToSubmitAndAttachment. fromJson walks the object once and matches each
 * key by its position in options. It decodes each value with one of three delegate adapters, which
 * are obtained from the Moshi instance at construction. toJson writes the same five keys in the
 * same order. Keys missing from the input take the values of a default-constructed
 * NocCategoryModel, and unknown keys are skipped.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NocCategoryModelJsonAdapter(moshi: Moshi): JsonAdapter<NocCategoryModel>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson must
     * keep the same order as these names.
     */
    val options: JsonReader.Options = JsonReader.Options.of("CategoryId", "CategoryName", "CategoryPath", "nocModeOption", "nocModeToSubmitAndAttachment")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by both mode fields, which are not nullable: a JSON null for either makes fromJson
     * throw instead of falling back to a default.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nocModeOption")

    override fun fromJson(reader: JsonReader): NocCategoryModel {
        reader.beginObject()

        var id: Int? = null
        var title: String? = null
        var imageUrl: String? = null
        var optionNoc: Int? = null
        var optionSubmit: Int? = null
        // These flags record whether a key appeared at all, which a null value alone cannot show.
        // For example, {"CategoryName":null} yields a null title, while {} yields the default
        // title.
        var idIndex: Int = 0
        var titleIndex: Int = 0
        var imageUrlIndex: Int = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    idIndex = 1
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleIndex = 1
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlIndex = 1
                }
                // The two mode fields need no flag, because null is never stored for them, so a
                // null here can only mean the key was absent.
                3 -> optionNoc = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'nocModeOption' was null at ${reader.path}")
                4 -> optionSubmit = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'nocModeToSubmitAndAttachment' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is built on each call only to read constructor defaults for absent keys.
        val defaultModel = NocCategoryModel()
        return NocCategoryModel(
            if (idIndex == 0) defaultModel.id else id,
            if (titleIndex == 0) defaultModel.title else title,
            if (imageUrlIndex == 0) defaultModel.imageUrl else imageUrl,
            optionNoc ?: defaultModel.nocModeOption,
            optionSubmit ?: defaultModel.nocModeToSubmitAndAttachment)
    }

    override fun toJson(writer: JsonWriter, value: NocCategoryModel?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written on every call. A null id, title or imageUrl still goes through
        // the nullable adapter, and the writer's serializeNulls setting decides whether it
        // appears.
        writer.beginObject()
        writer.name("CategoryId")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("CategoryName")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("CategoryPath")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("nocModeOption")
        intAdapter.toJson(writer, value.nocModeOption)
        writer.name("nocModeToSubmitAndAttachment")
        intAdapter.toJson(writer, value.nocModeToSubmitAndAttachment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NocCategoryModel)"
    }
}
