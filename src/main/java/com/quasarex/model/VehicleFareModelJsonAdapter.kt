/*
 * Converts VehicleFareModel to and from a JSON object with the keys estFareLo and estFareHi, both
 * read and written as nullable strings through one shared Moshi string adapter. fromJson walks the
 * object once and records which keys appeared, then builds the result from a default instance.
 * toJson writes both keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleFareModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleFareModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("estFareLo", "estFareHi")

    /**
     * This one adapter serves both fields; the trailing name is only a label that Moshi uses when
     * it reports a failed adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fareLowPrice")

    override fun toString(): String = "GeneratedJsonAdapter(" + "VehicleFareModel" + ")"

    override fun fromJson(reader: JsonReader): VehicleFareModel {
        reader.beginObject()
        var fareLowPrice: String? = null
        var fareLowPriceSet: Boolean = false
        var fareHighPrice: String? = null
        var fareHighPriceSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fareLowPrice = nullableStringAdapter.fromJson(reader)
                    // The flag, not the value, marks presence, so an explicit JSON null replaces
                    // the default while an absent key keeps it; a repeated key overwrites the
                    // earlier value.
                    fareLowPriceSet = true
                }
                1 -> {
                    fareHighPrice = nullableStringAdapter.fromJson(reader)
                    fareHighPriceSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = VehicleFareModel()
        // Fields absent from the JSON keep the model's default values.
        return result.copy(
            if (fareLowPriceSet) fareLowPrice else result.fareLowPrice,
            if (fareHighPriceSet) fareHighPrice else result.fareHighPrice
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleFareModel?) {
        if (value_ == null) {
            // Null models are refused here, so callers that may pass null must go through the
            // nullSafe wrapper instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("estFareLo")
        nullableStringAdapter.toJson(writer, value_.fareLowPrice)
        writer.name("estFareHi")
        nullableStringAdapter.toJson(writer, value_.fareHighPrice)
        writer.endObject()
    }
}
