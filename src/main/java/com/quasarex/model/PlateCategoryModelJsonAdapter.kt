/*
 * Converts PlateCategoryModel to and from a JSON object keyed PlateCategoryId and PlateCategory.
 * Reading walks the object's names, matches each against a prepared option list, decodes matched
 * values through one shared nullable String adapter and skips everything else. Writing always
 * emits both keys in the same fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NullableProblems")
class PlateCategoryModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlateCategoryModel>() {
    /**
     * The order here matters: selectName returns 0 for PlateCategoryId and 1 for PlateCategory,
     * and the when branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlateCategoryId", "PlateCategory")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "plateCategoryId",
        )

    override fun fromJson(reader: JsonReader): PlateCategoryModel {
        var plateCategoryId: String? = null
        var plateCategory: String? = null

        // Each flag records whether its key appeared, so an absent key keeps the constructor
        // default rather than the local null; a repeated key simply overwrites the earlier value.
        var flag0 = false
        var flag1 = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so
                    // {"PlateCategoryId":"7","Extra":1} yields plateCategoryId "7" and
                    // plateCategory null.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    plateCategoryId = this.nullableStringAdapter.fromJson(reader)
                    flag0 = true
                }

                1 -> {
                    plateCategory = this.nullableStringAdapter.fromJson(reader)
                    flag1 = true
                }
            }
        }
        reader.endObject()

        val defaultPlateCategoryModel = PlateCategoryModel()
        return defaultPlateCategoryModel.copy(
            plateCategoryId = if (flag0) plateCategoryId else defaultPlateCategoryModel.plateCategoryId,
            plateCategory = if (flag1) plateCategory else defaultPlateCategoryModel.plateCategory,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlateCategoryModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlateCategoryId")
        this.nullableStringAdapter.toJson(writer, value.plateCategoryId)
        writer.name("PlateCategory")
        this.nullableStringAdapter.toJson(writer, value.plateCategory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlateCategoryModel)"
}
