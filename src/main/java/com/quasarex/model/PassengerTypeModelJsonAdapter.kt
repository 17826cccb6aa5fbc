/*
 * Converts PassengerTypeModel to and from a JSON object. fromJson consumes the keys once and keeps
 * only the two recognised ones. toJson writes both keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PassengerTypeModelJsonAdapter(
        moshi: Moshi
): JsonAdapter<PassengerTypeModel>() {
    /**
     * Index 0 fills passengerId and index 1 fills passengerType, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PassengerID", "PassengerType")

    /**
     * A single nullable String adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "passengerId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PassengerTypeModel" + ")"

    /**
     * Set flags distinguish an explicit null from a missing key. Unknown keys are skipped with
     * their values, and an empty object yields both fields at their null defaults.
     */
    override fun fromJson(reader: JsonReader): PassengerTypeModel {
        var passengerId: String? = null
        var passengerType: String? = null
        var passengerIdSet = false
        var passengerTypeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    passengerId = nullableStringAdapter.fromJson(reader)
                    passengerIdSet = true
                }
                1 -> {
                    passengerType = nullableStringAdapter.fromJson(reader)
                    passengerTypeSet = true
                }
            }
        }
        reader.endObject()
        // Values come from the JSON only where the key appeared. Otherwise the constructor default
        // is kept.
        val result = PassengerTypeModel()
        return result.copy(
                passengerId = if (passengerIdSet) passengerId else result.passengerId,
                passengerType = if (passengerTypeSet) passengerType else result.passengerType
        )
    }

    /**
     * A null model throws rather than writing JSON null. Use nullSafe for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: PassengerTypeModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PassengerID")
        nullableStringAdapter.toJson(writer, value_.passengerId)
        writer.name("PassengerType")
        nullableStringAdapter.toJson(writer, value_.passengerType)
        writer.endObject()
    }
}
