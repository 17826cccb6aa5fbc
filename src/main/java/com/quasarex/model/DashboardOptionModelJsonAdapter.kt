/*
 * Converts DashboardOptionModel to and from JSON, covering the four constructor properties plus
 * the body property isMoreIcon. Non-null properties use plain adapters and reject explicit nulls,
 * while imageUrl alone uses a set flag so that a JSON null and an absent key stay distinct. After
 * reading, absent values fall back to the default-constructed model. isMoreIcon is applied
 * separately because the data-class copy does not carry it.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardOptionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardOptionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ServiceText",
        "imgRes",
        "ServiceIcon",
        "ServiceId",
        "isMoreIcon",
    )

    /**
     * Shared by strTitle and dashId, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "strTitle",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "imgRes",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isMoreIcon",
    )

    override fun fromJson(reader: JsonReader): DashboardOptionModel {
        // For non-null properties, a null local means the key never appeared, because an explicit
        // JSON null throws in the loop below.
        var strTitle: String? = null
        var imgRes: Int? = null
        var imageUrl: String? = null
        var imageUrlSet = false
        var dashId: String? = null
        var isMoreIcon: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> strTitle = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'strTitle' was null at ${reader.path}")
            1 -> imgRes = intAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'imgRes' was null at ${reader.path}")
            2 -> {
                // imageUrl
                imageUrl = nullableStringAdapter.fromJson(reader)
                imageUrlSet = true
            }
            3 -> dashId = stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'dashId' was null at ${reader.path}")
            4 -> isMoreIcon = booleanAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'isMoreIcon' was null at ${reader.path}")
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Properties absent from the JSON keep the model's default values
        var result = DashboardOptionModel()
        result = result.copy(
            strTitle = strTitle ?: result.strTitle,
            imgRes = imgRes ?: result.imgRes,
            imageUrl = if (imageUrlSet) imageUrl else result.imageUrl,
            dashId = dashId ?: result.dashId,
        )
        // This must follow copy(), because copy builds a fresh object whose isMoreIcon is false.
        // Example: {"ServiceText":"Pay","isMoreIcon":true} gives the title Pay, the default
        // imgRes, a null imageUrl, an empty dashId and isMoreIcon true.
        result.isMoreIcon = isMoreIcon ?: result.isMoreIcon
        return result
    }

    override fun toJson(writer: JsonWriter, value: DashboardOptionModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ServiceText")
        stringAdapter.toJson(writer, value.strTitle)
        // imgRes and isMoreIcon are written too, so reading this output back restores them instead
        // of the defaults.
        writer.name("imgRes")
        intAdapter.toJson(writer, value.imgRes)
        writer.name("ServiceIcon")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("ServiceId")
        stringAdapter.toJson(writer, value.dashId)
        writer.name("isMoreIcon")
        booleanAdapter.toJson(writer, value.isMoreIcon)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("DashboardOptionModel").append(')')
    }
}
