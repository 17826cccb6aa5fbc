/*
 * Reads and writes VehicleMakerModel as a JSON object with the keys "VehicleId" and "VehicleName",
 * both through one nullable string adapter. fromJson flags each key it meets. After the object
 * ends, it copies a default instance and replaces only the properties whose key was present, even
 * when the value was null. Unknown keys are skipped.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VehicleMakerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleMakerModel>() {
    /**
     * Position 0 feeds vehicleId and position 1 feeds vehicleName in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("VehicleId",
        "VehicleName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "vehicleId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(VehicleMakerModel)"

    override fun fromJson(
        reader: JsonReader
    ): VehicleMakerModel {
        reader.beginObject()
        var vehicleId: String? = null
        var vehicleName: String? = null
        var vehicleId1 = false
        var vehicleName1 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still unread, so the name and its value are both
                    // skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vehicleId = nullableStringAdapter.fromJson(reader)
                    vehicleId1 = true
                }
                1 -> {
                    vehicleName = nullableStringAdapter.fromJson(reader)
                    vehicleName1 = true
                }
            }
        }
        reader.endObject()
        // Example: {"VehicleName":"X"} keeps vehicleId at the constructor default and sets
        // vehicleName to "X".
        val result = VehicleMakerModel()
        return result.copy(
            if (vehicleId1) vehicleId else result.vehicleId,
            if (vehicleName1) vehicleName else result.vehicleName
        )
    }

    /**
     * Throws on a null model rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: VehicleMakerModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VehicleId")
        nullableStringAdapter.toJson(writer, value.vehicleId)
        writer.name("VehicleName")
        nullableStringAdapter.toJson(writer, value.vehicleName)
        writer.endObject()
    }
}
