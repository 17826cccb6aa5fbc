/*
 * Reads and writes VehicleInfoModel as a JSON object with six string-valued keys, using one
 * nullable string adapter for every field. For each key, fromJson tracks both the value and
 * whether the key appeared at all. It then builds the model in two stages, because only
 * TrafficFileNumber is a constructor parameter while the other five are mutable body properties.
 * toJson writes all six keys in the same order as the options table.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleInfoModel>() {
    /**
     * Order matters here: selectName returns a key's position in this list, and the branches 0 to
     * 5 in fromJson rely on it. Renaming a key means changing it both here and in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TrafficFileNumber",
            "OwnerName", "PlateCode", "PlateIssuedPlace", "PlateNumber", "TrafficIssuedPlace")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trafficFileNumber")

    override fun toString(): String = "GeneratedJsonAdapter(" + "VehicleInfoModel" + ")"

    override fun fromJson(reader: JsonReader): VehicleInfoModel {
        reader.beginObject()
        var trafficFileNumber: String? = null
        var trafficFileNumberSet: Boolean = false
        var ownerName: String? = null
        var ownerNameSet: Boolean = false
        var plateCode: String? = null
        var plateCodeSet: Boolean = false
        var plateIssuedPlace: String? = null
        var plateIssuedPlaceSet: Boolean = false
        var plateNumber: String? = null
        var plateNumberSet: Boolean = false
        var trafficIssuedPlace: String? = null
        var trafficIssuedPlaceSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    trafficFileNumber = nullableStringAdapter.fromJson(reader)
                    trafficFileNumberSet = true
                }
                1 -> {
                    ownerName = nullableStringAdapter.fromJson(reader)
                    ownerNameSet = true
                }
                2 -> {
                    plateCode = nullableStringAdapter.fromJson(reader)
                    plateCodeSet = true
                }
                3 -> {
                    plateIssuedPlace = nullableStringAdapter.fromJson(reader)
                    plateIssuedPlaceSet = true
                }
                4 -> {
                    plateNumber = nullableStringAdapter.fromJson(reader)
                    plateNumberSet = true
                }
                5 -> {
                    trafficIssuedPlace = nullableStringAdapter.fromJson(reader)
                    trafficIssuedPlaceSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed; otherwise the reader is left
                    // mid-pair and the next hasNext or selectName call misreads the stream.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val defaults = VehicleInfoModel()
        // copy can only carry trafficFileNumber, and the new instance starts its body properties
        // at their null initializers. The checks below overwrite those only for keys that were
        // present. For example, {"OwnerName":null,"PlateCode":"A1"} gives trafficFileNumber null,
        // ownerName null and plateCode "A1", with the rest null.
        val result = defaults.copy(
            if (trafficFileNumberSet) trafficFileNumber else defaults.trafficFileNumber
        )
        if (ownerNameSet) {
            result.ownerName = ownerName
        }
        if (plateCodeSet) {
            result.plateCode = plateCode
        }
        if (plateIssuedPlaceSet) {
            result.plateIssuedPlace = plateIssuedPlace
        }
        if (plateNumberSet) {
            result.plateNumber = plateNumber
        }
        if (trafficIssuedPlaceSet) {
            result.trafficIssuedPlace = trafficIssuedPlace
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: VehicleInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property goes to the writer like any other value; whether it appears as null or
        // is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("TrafficFileNumber")
        nullableStringAdapter.toJson(writer, value_.trafficFileNumber)
        writer.name("OwnerName")
        nullableStringAdapter.toJson(writer, value_.ownerName)
        writer.name("PlateCode")
        nullableStringAdapter.toJson(writer, value_.plateCode)
        writer.name("PlateIssuedPlace")
        nullableStringAdapter.toJson(writer, value_.plateIssuedPlace)
        writer.name("PlateNumber")
        nullableStringAdapter.toJson(writer, value_.plateNumber)
        writer.name("TrafficIssuedPlace")
        nullableStringAdapter.toJson(writer, value_.trafficIssuedPlace)
        writer.endObject()
    }
}
