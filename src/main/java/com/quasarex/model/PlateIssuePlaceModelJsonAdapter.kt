/*
 * Maps PlateIssuePlaceModel to and from a JSON object with the keys PlateIssuedId and PlateIssued.
 * On reading, each name is matched against an option list and its value is decoded by one shared
 * nullable String adapter, while other names are skipped. On writing, both keys are emitted in a
 * fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NullableProblems")
class PlateIssuePlaceModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlateIssuePlaceModel>() {
    /**
     * Index 0 is PlateIssuedId and index 1 is PlateIssued; reordering these names would swap the
     * fields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlateIssuedId", "PlateIssued")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "plateIssuedId",
        )

    override fun fromJson(reader: JsonReader): PlateIssuePlaceModel {
        var plateIssuedId: String? = null
        var plateIssued: String? = null

        // The flags note which keys were read, so a key missing from the input leaves the
        // constructor default in place.
        var flag0 = false
        var flag1 = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unmatched names are skipped along with their values, so
                    // {"PlateIssued":"X","Code":5} produces plateIssuedId null and plateIssued
                    // "X".
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    plateIssuedId = this.nullableStringAdapter.fromJson(reader)
                    flag0 = true
                }

                1 -> {
                    plateIssued = this.nullableStringAdapter.fromJson(reader)
                    flag1 = true
                }
            }
        }
        reader.endObject()

        val defaultPlateIssuePlaceModel = PlateIssuePlaceModel()
        return defaultPlateIssuePlaceModel.copy(
            plateIssuedId = if (flag0) plateIssuedId else defaultPlateIssuePlaceModel.plateIssuedId,
            plateIssued = if (flag1) plateIssued else defaultPlateIssuePlaceModel.plateIssued,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlateIssuePlaceModel?,
    ) {
        // A null model is rejected with an exception instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlateIssuedId")
        this.nullableStringAdapter.toJson(writer, value.plateIssuedId)
        writer.name("PlateIssued")
        this.nullableStringAdapter.toJson(writer, value.plateIssued)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlateIssuePlaceModel)"
}
