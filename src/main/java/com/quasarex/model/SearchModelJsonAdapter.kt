/*
 * Converts SearchModel to and from JSON by hand, mapping ServiceId, ServiceName and
 * PassingParameter to id, title and serviceMode. Reading walks the object's names and matches each
 * against options, and fields missing from the JSON keep SearchModel's defaults. Writing always
 * emits all three keys, and null values are written through the nullable adapters.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchModel>() {

    override fun fromJson(reader: JsonReader): SearchModel {
        reader.beginObject()
        var id: Int? = null
        var idSet = false
        var title: String? = null
        var titleSet = false
        var serviceMode: String? = null
        var serviceModeSet = false
        while (reader.hasNext()) {
            // selectName returns the name's index in options, so 0, 1 and 2 follow the order
            // ServiceId, ServiceName, PassingParameter, and -1 means no match.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                2 -> {
                    serviceMode = nullableStringAdapter.fromJson(reader)
                    serviceModeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SearchModel()
        // Starts from a default SearchModel and overrides only the fields whose key appeared, so
        // an explicit JSON null and a missing key both end up as null.
        return result.copy(
            id = if (idSet) id else result.id,
            title = if (titleSet) title else result.title,
            serviceMode = if (serviceModeSet) serviceMode else result.serviceMode
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ServiceId")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("ServiceName")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("PassingParameter")
        nullableStringAdapter.toJson(writer, value.serviceMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchModel)"

    /**
     * The order of these names sets the indices that fromJson matches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ServiceId", "ServiceName", "PassingParameter")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
}
