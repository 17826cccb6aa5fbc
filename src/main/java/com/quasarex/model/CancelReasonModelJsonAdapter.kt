/*
 * Converts CancelReasonModel to and from a JSON object with Moshi. fromJson matches each name by
 * index against options and decodes the value with one of three nullable delegate adapters. It
 * records which keys appeared, builds a default model and copies in only those values. toJson
 * hands all three names to the writer in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelReasonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelReasonModel>() {
  /**
   * Index order sets the when branches in fromJson (0 ReasonID, 1 ReasonText, 2 isSelected), so
   * reordering these strings needs matching branch changes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ReasonID",
      "ReasonText", "isSelected")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reasonId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reasonText")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  override fun toString(): String = "GeneratedJsonAdapter(${"CancelReasonModel"})"

  override fun fromJson(reader: JsonReader): CancelReasonModel {
    var reasonId: Int? = null
    var reasonText: String? = null
    var isSelected: Boolean? = null
    // The _set flags separate an absent key from an explicit null; here both end as null because
    // every default is null.
    var reasonId_set = false
    var reasonText_set = false
    var isSelected_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1 and its value is skipped, so {"Extra":5} is ignored; a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          reasonId = nullableIntAdapter.fromJson(reader)
          reasonId_set = true
        }
        1 -> {
          reasonText = nullableStringAdapter.fromJson(reader)
          reasonText_set = true
        }
        2 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          isSelected_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with defaults first, then only keys seen are assigned through the var properties.
    val result = CancelReasonModel()
    if (reasonId_set) {
      result.reasonId = reasonId
    }
    if (reasonText_set) {
      result.reasonText = reasonText
    }
    if (isSelected_set) {
      result.isSelected = isSelected
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: CancelReasonModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For a null property the delegate writes a JSON null, and whether the key then appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ReasonID")
    nullableIntAdapter.toJson(writer, value.reasonId)
    writer.name("ReasonText")
    nullableStringAdapter.toJson(writer, value.reasonText)
    writer.name("isSelected")
    nullableBooleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
