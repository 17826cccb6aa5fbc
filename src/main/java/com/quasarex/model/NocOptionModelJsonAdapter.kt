/*
 * Converts NocOptionModel to and from JSON. The SubServiceType array goes through a list adapter
 * built for NocSubOptionModel elements, so each nested element is read by whatever adapter Moshi
 * supplies for that type. fromJson reads keys in any order and records which nullable keys
 * appeared. It skips unknown keys and fills missing ones from a default-constructed
 * NocOptionModel. toJson writes the four keys in the order of options. isSelected is read and
 * written under its property name, because the model gives it no @Json rename.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NocOptionModelJsonAdapter(moshi: Moshi): JsonAdapter<NocOptionModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("ServiceID", "ServiceName", "SubServiceType", "isSelected")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType builds the full List<NocSubOptionModel> type, so Moshi resolves
     * an element adapter instead of treating the list as raw.
     */
    val nullableListOfNocSubOptionModelAdapter: JsonAdapter<List<NocSubOptionModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NocSubOptionModel::class.java), emptySet(), "arrayNocSubOptions")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): NocOptionModel {

        reader.beginObject()

        var id: Int? = null
        var title: String? = null
        var arrayNocSubOptions: List<NocSubOptionModel>? = null
        var idSet = 0
        var titleSet = 0
        var arraySet = 0
        // This is boxed so that null can mean isSelected never appeared and false can be taken
        // from the default model. An explicit JSON null throws instead, and the message includes
        // the reader path.
        var isSelected: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    idSet = 1
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = 1
                }
                2 -> {
                    arrayNocSubOptions = nullableListOfNocSubOptionModelAdapter.fromJson(reader)
                    // For example, "SubServiceType":null stores a null list, while a missing key
                    // takes the default model's list.
                    arraySet = 1
                }
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isSelected' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val defaultModel = NocOptionModel()
        return NocOptionModel(
            if (idSet == 0) defaultModel.id else id,
            if (titleSet == 0) defaultModel.title else title,
            if (arraySet == 0) defaultModel.arrayNocSubOptions else arrayNocSubOptions,
            isSelected ?: defaultModel.isSelected
        )
    }

    override fun toJson(writer: JsonWriter, value: NocOptionModel?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ServiceID")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("ServiceName")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("SubServiceType")
        // A null list is handed to the nullable adapter, and the writer's serializeNulls setting
        // decides whether the key is emitted.
        nullableListOfNocSubOptionModelAdapter.toJson(writer, value.arrayNocSubOptions)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NocOptionModel)"
    }

}
