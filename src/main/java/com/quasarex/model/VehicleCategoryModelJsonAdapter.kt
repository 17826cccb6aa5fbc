/*
 * Converts VehicleCategoryModel to and from a JSON object with VehicleCategoryId and
 * VehicleCategory keys. Reading walks the keys once, decoding both through one shared nullable
 * String adapter and skipping any other name. It builds the model from a default instance after
 * the closing brace. Writing emits both keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTADOR "VehicleCategoryModel"
 **/
@Suppress("unused")
class VehicleCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleCategoryModel>() {

    /**
     * selectName returns 0 for VehicleCategoryId and 1 for VehicleCategory, matching the when
     * branches below.
     */
    private val options = JsonReader.Options.of("VehicleCategoryId", "VehicleCategory")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "vehicleCategoryId")

    override fun fromJson(reader: JsonReader): VehicleCategoryModel {
        reader.beginObject()
        var vehicleCategoryId: String? = null
        var vehicleCategory: String? = null
        // Tracked per key; a missing key and a JSON null both leave the field null, and a repeated
        // key keeps its last value.
        var isVehicleCategoryIdSet = false
        var isVehicleCategorySet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vehicleCategoryId = nullableStringAdapter.fromJson(reader)
                    isVehicleCategoryIdSet = true
                }
                1 -> {
                    vehicleCategory = nullableStringAdapter.fromJson(reader)
                    isVehicleCategorySet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VehicleCategoryModel().copy(
            vehicleCategoryId = if (isVehicleCategoryIdSet) vehicleCategoryId else null,
            vehicleCategory = if (isVehicleCategorySet) vehicleCategory else null,
        )
    }

    /**
     * Null fields go out as JSON nulls, which the writer may drop depending on serializeNulls; a
     * null model throws.
     */
    override fun toJson(writer: JsonWriter, categoryModel: VehicleCategoryModel?) {
        if (categoryModel == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VehicleCategoryId")
        nullableStringAdapter.toJson(writer, categoryModel.vehicleCategoryId)
        writer.name("VehicleCategory")
        nullableStringAdapter.toJson(writer, categoryModel.vehicleCategory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleCategoryModel)"
}
