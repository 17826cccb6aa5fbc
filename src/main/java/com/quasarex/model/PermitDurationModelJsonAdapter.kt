/*
 * Reads and writes a PermitDurationModel as a two-key JSON object. fromJson matches each key by
 * its index in options, remembers whether the key appeared, and builds the model from defaults
 * plus the keys it saw. toJson writes both keys in a fixed order through the same shared string
 * adapter.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PermitDurationModelJsonAdapter(moshi: Moshi) : JsonAdapter<PermitDurationModel>() {
  override fun fromJson(reader: JsonReader): PermitDurationModel {
    var durationId: kotlin.String? = null
    var durationValue: kotlin.String? = null
    var durationId_set: Boolean = false
    var durationValue_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is DurationID and index 1 is DurationValue, following the order in options. A
      // duplicate key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          durationId = nullableStringAdapter.fromJson(reader)
          durationId_set = true
        }
        1 -> {
          durationValue = nullableStringAdapter.fromJson(reader)
          durationValue_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were absent fall back to the constructor defaults. For example, {"DurationID":"4"}
    // yields durationValue null.
    val result = PermitDurationModel()
    return result.copy(
        durationId = if (durationId_set) durationId else result.durationId,
        durationValue = if (durationValue_set) durationValue else result.durationValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: PermitDurationModel?) {
    // Writing a null model throws, so callers must wrap this adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DurationID")
    nullableStringAdapter.toJson(writer, value_.durationId)
    writer.name("DurationValue")
    nullableStringAdapter.toJson(writer, value_.durationValue)
    writer.endObject()
  }

  /**
   * The order here defines the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DurationID", "DurationValue")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "durationId")

  override fun toString(): kotlin.String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PermitDurationModel").append(')') }
}
