/*
 * Converts PlateModel to and from a JSON object keyed PlateCode and PlateName, sharing one String
 * adapter for both values. Reading matches each key to an index in the options table, skips
 * unknown keys with their values, and throws JsonDataException when either value reads as null.
 * Missing keys keep the values of a default-constructed PlateModel, and writing always emits both
 * keys in fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlateModel>() {
    /**
     * The position of each name is the index selectName returns, so 0 is PlateCode and 1 is
     * PlateName. Reordering these names would swap the two branches below.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("PlateCode", "PlateName")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "plateCode")

    override fun fromJson(reader: JsonReader): PlateModel {
        reader.beginObject()
        var plateCode: String? = null
        var plateName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> plateCode = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'plateCode' was null at ${reader.path}"
                )

                1 -> plateName = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'plateName' was null at ${reader.path}"
                )
            }
        }
        reader.endObject()
        return PlateModel().run {
            // Absent keys keep the defaults. For example, {"PlateCode":"A1"} yields a copy of
            // PlateModel() with plateCode "A1", and plateName stays as the default instance had
            // it.
            copy(plateCode ?: this.plateCode).also {
                it.plateName = plateName ?: it.plateName
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PlateModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PlateCode")
        this.stringAdapter.toJson(writer, value.plateCode)
        writer.name("PlateName")
        this.stringAdapter.toJson(writer, value.plateName)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("PlateModel")
        append(')')
    }
}
