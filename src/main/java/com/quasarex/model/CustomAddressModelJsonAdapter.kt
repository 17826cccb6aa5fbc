/*
 * Maps CustomAddressModel to a JSON object keyed addrRef, addrText, lat and lon. One nullable
 * string adapter serves both text fields, and one nullable Double adapter serves both coordinates.
 * fromJson reads keys in any order, skips unknown ones, and lays only the keys it saw over a
 * default-constructed model. toJson writes all four keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomAddressModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomAddressModel>() {
    /**
     * The indexes 0 to 3 from selectName follow this list, so adding or reordering a name means
     * updating the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addrRef",
        "addrText",
        "lat",
        "lon",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "addressReference",
    )

    /**
     * The boxed Double (javaObjectType) is requested so that a JSON null lat or lon can come back
     * as null instead of a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "addressLat",
    )

    override fun fromJson(reader: JsonReader): CustomAddressModel {
        var addressReference: String? = null
        // Every default in CustomAddressModel is null, so an absent key and an explicit null end
        // up the same; the flags matter only if a default changes. A repeated key keeps its last
        // value.
        var addressReferenceSet = false
        var addressText: String? = null
        var addressTextSet = false
        var addressLat: Double? = null
        var addressLatSet = false
        var addressLong: Double? = null
        var addressLongSet = false

        reader.beginObject()
        // Example: {"lat":12.5,"extra":[1,2]} sets addressLat to 12.5, skips the extra name and
        // its whole array, and leaves the other three fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // addressReference
                addressReference = nullableStringAdapter.fromJson(reader)
                addressReferenceSet = true
            }
            1 -> {
                // addressText
                addressText = nullableStringAdapter.fromJson(reader)
                addressTextSet = true
            }
            2 -> {
                // addressLat
                addressLat = nullableDoubleAdapter.fromJson(reader)
                addressLatSet = true
            }
            3 -> {
                // addressLong
                addressLong = nullableDoubleAdapter.fromJson(reader)
                addressLongSet = true
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Properties absent from the JSON keep the model's default values
        val result = CustomAddressModel()
        return result.copy(
            addressReference = if (addressReferenceSet) addressReference else result.addressReference,
            addressText = if (addressTextSet) addressText else result.addressText,
            addressLat = if (addressLatSet) addressLat else result.addressLat,
            addressLong = if (addressLongSet) addressLong else result.addressLong,
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomAddressModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addrRef")
        nullableStringAdapter.toJson(writer, value.addressReference)
        writer.name("addrText")
        nullableStringAdapter.toJson(writer, value.addressText)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.addressLat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value.addressLong)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CustomAddressModel").append(')')
    }
}
