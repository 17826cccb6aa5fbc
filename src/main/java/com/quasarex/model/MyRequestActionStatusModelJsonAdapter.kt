/*
 * Maps MyRequestActionStatusModel to and from a JSON object keyed ActionStatus and ActionDate,
 * using one nullable string adapter for both fields. Neither key is required, so fromJson does not
 * throw when a field is absent.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyRequestActionStatusModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MyRequestActionStatusModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "ActionStatus",
            "ActionDate"
    )

    /**
     * Serves both ActionStatus and ActionDate even though it is looked up under the first field's
     * name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "actionStatus")

    override fun toString(): String = "GeneratedJsonAdapter(MyRequestActionStatusModel)"

    override fun fromJson(reader: JsonReader): MyRequestActionStatusModel {
        reader.beginObject()
        var actionStatus: String? = null
        // Flags record which keys appeared; only those override the constructor defaults in the
        // copy below.
        var actionStatusSet = false
        var actionDate: String? = null
        var actionDateSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actionStatus = nullableStringAdapter.fromJson(reader)
                    actionStatusSet = true
                }
                1 -> {
                    actionDate = nullableStringAdapter.fromJson(reader)
                    actionDateSet = true
                }
                -1 -> {
                    // Unrecognized keys are consumed and ignored so that later known keys are
                    // still read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"ActionStatus":"Done"} gives actionStatus "Done" and leaves actionDate at its
        // default null.
        val instance = MyRequestActionStatusModel()
        return instance.copy(
            actionStatus = if (actionStatusSet) actionStatus else instance.actionStatus,
            actionDate = if (actionDateSet) actionDate else instance.actionDate
        )
    }

    /**
     * A null model is rejected rather than written; otherwise both keys are written in a fixed
     * order.
     */
    override fun toJson(writer: JsonWriter, value: MyRequestActionStatusModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ActionStatus")
        nullableStringAdapter.toJson(writer, value.actionStatus)
        writer.name("ActionDate")
        nullableStringAdapter.toJson(writer, value.actionDate)
        writer.endObject()
    }
}
