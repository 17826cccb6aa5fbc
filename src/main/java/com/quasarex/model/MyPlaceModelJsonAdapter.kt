/*
 * Reads and writes MyPlaceModel as a JSON object with place_id and description keys. Both keys are
 * optional and both go through one shared nullable string adapter.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyPlaceModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MyPlaceModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "place_id",
            "description"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "placeId")

    override fun toString(): String = "GeneratedJsonAdapter(MyPlaceModel)"

    override fun fromJson(reader: JsonReader): MyPlaceModel {
        reader.beginObject()
        var placeId: String? = null
        // Each flag marks a key that was present, even with a null value, so only those fields
        // replace the defaults.
        var placeIdSet = false
        var placeName: String? = null
        var placeNameSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    placeIdSet = true
                }
                1 -> {
                    placeName = nullableStringAdapter.fromJson(reader)
                    placeNameSet = true
                }
                -1 -> {
                    // Any other key is dropped together with its whole value, so nested objects or
                    // arrays do not disturb the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from the no-argument defaults means an empty object {} yields a model whose two
        // fields are null.
        val instance = MyPlaceModel()
        return instance.copy(
            placeId = if (placeIdSet) placeId else instance.placeId,
            placeName = if (placeNameSet) placeName else instance.placeName
        )
    }

    /**
     * Both keys are handed to the writer in options order, null values included.
     */
    override fun toJson(writer: JsonWriter, value: MyPlaceModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value.placeId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.placeName)
        writer.endObject()
    }
}
