/*
 * Converts RequestTypeModel to and from a JSON object with the keys "RequestTypeCode" and
 * "RequestTypeName", reading and writing both through one nullable string adapter. While reading,
 * it records for each field whether its key appeared, so an explicit JSON null stays null and only
 * a missing key falls back. When writing, it always emits both keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


/** JSON adapter for [RequestTypeModel]. */
class RequestTypeModelJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTypeModel>() {
    /**
     * The option indexes 0 and 1 match the branches in fromJson, so reordering these names would
     * swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RequestTypeCode", "RequestTypeName")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reqTypeCode")
    override fun fromJson(reader: JsonReader): RequestTypeModel {
        reader.beginObject()
        var reqTypeCode: String? = null
        // Each Set flag separates a key that is present with a null value from a key that is
        // absent: {"RequestTypeCode":null} gives null, while {} keeps the default.
        var reqTypeCodeSet = false
        var reqTypeName: String? = null
        var reqTypeNameSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the reader moves
                    // on to the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reqTypeCode = nullableStringAdapter.fromJson(reader)
                    reqTypeCodeSet = true
                }
                1 -> {
                    reqTypeName = nullableStringAdapter.fromJson(reader)
                    reqTypeNameSet = true
                }
            }
        }
        reader.endObject()
        // Properties absent from the JSON keep the model's default values
        val result = RequestTypeModel()
        return result.copy(
            reqTypeCode = if (reqTypeCodeSet) reqTypeCode else result.reqTypeCode,
            reqTypeName = if (reqTypeNameSet) reqTypeName else result.reqTypeName
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestTypeModel?) {
        // A null model is refused here rather than written as JSON null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("RequestTypeCode")
        nullableStringAdapter.toJson(writer, value.reqTypeCode)
        writer.name("RequestTypeName")
        nullableStringAdapter.toJson(writer, value.reqTypeName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestTypeModel)"
    }
}
