/*
 * Reads and writes PlateCodeModel as a JSON object with the keys PlateCodeId and PlateCode.
 * fromJson loops over the object's names, resolves each to an index through a fixed option list,
 * decodes known values with a single nullable String adapter and discards unknown ones. toJson
 * writes the two keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NullableProblems")
class PlateCodeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlateCodeModel>() {
    /**
     * selectName returns the position of a name in this list, 0 for PlateCodeId and 1 for
     * PlateCode, which the when branches below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlateCodeId", "PlateCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "plateCodeId",
        )

    override fun fromJson(reader: JsonReader): PlateCodeModel {
        var plateCodeId: String? = null
        var plateCode: String? = null

        // These flags mark which keys were present, so a missing key falls back to the
        // PlateCodeModel default; the last occurrence of a duplicated key wins.
        var flag0 = false
        var flag1 = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised name is skipped with its value, so
                    // {"PlateCode":"A","Other":true} gives plateCodeId null and plateCode "A".
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    plateCodeId = this.nullableStringAdapter.fromJson(reader)
                    flag0 = true
                }

                1 -> {
                    plateCode = this.nullableStringAdapter.fromJson(reader)
                    flag1 = true
                }
            }
        }
        reader.endObject()

        val defaultPlateCodeModel = PlateCodeModel()
        return defaultPlateCodeModel.copy(
            plateCodeId = if (flag0) plateCodeId else defaultPlateCodeModel.plateCodeId,
            plateCode = if (flag1) plateCode else defaultPlateCodeModel.plateCode,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlateCodeModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlateCodeId")
        this.nullableStringAdapter.toJson(writer, value.plateCodeId)
        writer.name("PlateCode")
        this.nullableStringAdapter.toJson(writer, value.plateCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlateCodeModel)"
}
