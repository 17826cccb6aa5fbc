/*
 * Converts CountryNationalityModel to and from a JSON object with keys CountryID and CountryName,
 * both handled as nullable strings. fromJson walks the object once, skips unknown keys, and notes
 * which known keys appeared. The result starts from the no-argument constructor, and only keys
 * that were present replace its values.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryNationalityModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryNationalityModel>() {
    /**
     * The order matters: selectName returns 0 for CountryID and 1 for CountryName, which are the
     * indexes the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CountryID",
        "CountryName",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "countryId",
    )

    override fun fromJson(reader: JsonReader): CountryNationalityModel {
        var countryId: String? = null
        // The set flags separate an explicit JSON null from an absent key: {"CountryID":null}
        // yields a null countryId, while omitting the key keeps the default.
        var countryIdSet = false
        var countryName: String? = null
        var countryNameSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // countryId
                countryId = nullableStringAdapter.fromJson(reader)
                countryIdSet = true
            }
            1 -> {
                // countryName
                countryName = nullableStringAdapter.fromJson(reader)
                countryNameSet = true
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
        val result = CountryNationalityModel()
        return result.copy(
            countryId = if (countryIdSet) countryId else result.countryId,
            countryName = if (countryNameSet) countryName else result.countryName,
        )
    }

    /**
     * Both keys are always written; whether a null value keeps its key depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CountryNationalityModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CountryID")
        nullableStringAdapter.toJson(writer, value.countryId)
        writer.name("CountryName")
        nullableStringAdapter.toJson(writer, value.countryName)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CountryNationalityModel").append(')')
    }
}
