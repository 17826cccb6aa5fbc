/*
 * Converts VehicleModel to and from a JSON object with the keys "vehicleId", "veh_lat" and
 * "veh_lon". fromJson sends the id through a nullable string adapter and both coordinates through
 * a nullable double adapter. It flags each key it meets, then copies a default instance so that
 * only keys present in the input replace defaults. toJson writes the three keys in the same order
 * and throws on a null model.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VehicleModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleModel>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleId",
        "veh_lat", "veh_lon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "vehicleId"
    )

    /**
     * javaObjectType requests the boxed Double, so a JSON null becomes a Kotlin null instead of
     * failing as it would for a primitive double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "vehicleLat"
    )


    override fun toString(): String = "GeneratedJsonAdapter(VehicleModel)"

    override fun fromJson(
        reader: JsonReader
    ): VehicleModel {
        reader.beginObject()
        var vehicleId: String? = null
        var vehicleLat: Double? = null
        var vehicleLong: Double? = null
        var vehicleId1 = false
        var vehicleLat1 = false
        var vehicleLong1 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name has not been consumed, so it is skipped together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vehicleId = nullableStringAdapter.fromJson(reader)
                    vehicleId1 = true
                }
                1 -> {
                    vehicleLat = nullableDoubleAdapter.fromJson(reader)
                    vehicleLat1 = true
                }
                2 -> {
                    vehicleLong = nullableDoubleAdapter.fromJson(reader)
                    vehicleLong1 = true
                }
            }
        }
        reader.endObject()
        // Example: {"veh_lat":25.2,"veh_lon":null} sets vehicleLat to 25.2 and vehicleLong to
        // null, both flagged, while vehicleId keeps its default.
        val result = VehicleModel()
        // The arguments are positional and must follow the order of VehicleModel's constructor
        // parameters.
        return result.copy(
            if (vehicleId1) vehicleId else result.vehicleId,
            if (vehicleLat1) vehicleLat else result.vehicleLat,
            if (vehicleLong1) vehicleLong else result.vehicleLong
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleId")
        nullableStringAdapter.toJson(writer, value.vehicleId)
        writer.name("veh_lat")
        // Latitude and longitude share one double adapter, so both are written as JSON numbers or
        // as null.
        nullableDoubleAdapter.toJson(writer, value.vehicleLat)
        writer.name("veh_lon")
        nullableDoubleAdapter.toJson(writer, value.vehicleLong)
        writer.endObject()
    }
}
