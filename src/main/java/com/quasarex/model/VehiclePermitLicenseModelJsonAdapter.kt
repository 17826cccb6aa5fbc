/*
 * Reads and writes VehiclePermitLicenseModel as a JSON object with the keys "VehicleModelId" and
 * "VehicleModel", both through one nullable string adapter. fromJson records which keys appear
 * and, once the object closes, copies a default instance so that only present keys replace
 * defaults, even when their value is null. Keys outside the options table are skipped. toJson
 * writes both keys in the same order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VehiclePermitLicenseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehiclePermitLicenseModel>() {
    /**
     * Position 0 feeds vehicleModelId and position 1 feeds vehicleModel in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("VehicleModelId",
        "VehicleModel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "vehicleModelId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(VehiclePermitLicenseModel)"

    override fun fromJson(
        reader: JsonReader
    ): VehiclePermitLicenseModel {
        // Fails unless the next token opens an object, so a bare null here is rejected.
        reader.beginObject()
        var vehicleModelId: String? = null
        var vehicleModel: String? = null
        var vehicleModelId1 = false
        var vehicleModel1 = false
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A -1 result leaves the name unread, so
            // the name and its value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vehicleModelId = nullableStringAdapter.fromJson(reader)
                    vehicleModelId1 = true
                }
                1 -> {
                    vehicleModel = nullableStringAdapter.fromJson(reader)
                    vehicleModel1 = true
                }
            }
        }
        reader.endObject()
        // Example: {} leaves both flags false, so both properties come from the no-argument
        // constructor.
        val result = VehiclePermitLicenseModel()
        return result.copy(
            if (vehicleModelId1) vehicleModelId else result.vehicleModelId,
            if (vehicleModel1) vehicleModel else result.vehicleModel
        )
    }

    /**
     * Throws on a null model rather than writing JSON null. Null properties are handed to the
     * writer, whose serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: VehiclePermitLicenseModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VehicleModelId")
        nullableStringAdapter.toJson(writer, value.vehicleModelId)
        writer.name("VehicleModel")
        nullableStringAdapter.toJson(writer, value.vehicleModel)
        writer.endObject()
    }
}
