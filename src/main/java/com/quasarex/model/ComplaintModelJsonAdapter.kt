/*
 * Converts ComplaintModel to and from JSON objects with Moshi. fromJson scans the object once,
 * matching keys by their position in options and recording which nullable fields appeared. It then
 * builds a default ComplaintModel and overlays the values it read, so absent keys keep the model's
 * defaults. toJson writes the three keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ComplaintModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComplaintModel>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so this
     * order must match the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("VehicleId",
            "VehiclePath",
            "VehcileName")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "complaintId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "complaintImageUrl")

    override fun fromJson(reader: JsonReader): ComplaintModel {
        var complaintId1: String? = null
        var complaintImageUrl1: String? = null
        var complaintTitle1: String? = null
        // The Set flags tell an explicit JSON null apart from an absent key: a present null
        // overrides the default, while an absent key keeps it.
        var complaintImageUrl1Set = false
        var complaintTitle1Set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    complaintId1 = stringAdapter.fromJson(reader)
                    // A JSON null for VehicleId is rejected rather than replacing the default
                    // empty string.
                    if (complaintId1 == null) {
                        throw JsonDataException("Non-null value 'complaintId' was null at ${reader.path}")
                    }
                }
                1 -> {
                    complaintImageUrl1 = nullableStringAdapter.fromJson(reader)
                    complaintImageUrl1Set = true
                }
                2 -> {
                    complaintTitle1 = nullableStringAdapter.fromJson(reader)
                    complaintTitle1Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ComplaintModel()
        // An absent VehicleId falls back to the default empty string; for example
        // {"VehiclePath":"a"} yields id "", path "a" and title "".
        val complaintId_1 = complaintId1 ?: result.complaintId
        val complaintImageUrl_1 = if (complaintImageUrl1Set) complaintImageUrl1 else
            result.complaintImageUrl
        val complaintTitle_1 = if (complaintTitle1Set) complaintTitle1 else
            result.complaintTitle
        // copy takes only the constructor id and gives the body properties their initial ""
        // values, so the values read are assigned afterward in apply.
        return result.copy(complaintId_1).apply {
            this.complaintImageUrl = complaintImageUrl_1
            this.complaintTitle = complaintTitle_1
        }
    }

    override fun toJson(writer: JsonWriter, value: ComplaintModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VehicleId")
        stringAdapter.toJson(writer, value.complaintId)
        writer.name("VehiclePath")
        nullableStringAdapter.toJson(writer, value.complaintImageUrl)
        writer.name("VehcileName")
        nullableStringAdapter.toJson(writer, value.complaintTitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ComplaintModel").append(')')
    }
}
