/*
 * Converts CompanyActivityModel to and from a JSON object with Moshi. fromJson reads names by
 * index against options and decodes ids and names with nullable delegates. It reads isSelected
 * with a non-null Boolean delegate and rejects a JSON null there. After the object ends, it starts
 * from a default model and assigns only keys that appeared, so an absent isSelected stays false.
 * toJson writes the three keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyActivityModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyActivityModel>() {
  /**
   * Positions 0 to 2 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ActivityID",
      "ActivityName", "isSelected")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "activityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activityName")

  /**
   * Non-null delegate, matching the property's non-null Boolean type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  override fun toString(): String = "GeneratedJsonAdapter(${"CompanyActivityModel"})"

  override fun fromJson(reader: JsonReader): CompanyActivityModel {
    var activityId: Int? = null
    var activityName: String? = null
    // Kept nullable so the local can start unset before the key is read.
    var isSelected: Boolean? = null
    var activityId_set = false
    var activityName_set = false
    var isSelected_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          activityId = nullableIntAdapter.fromJson(reader)
          activityId_set = true
        }
        1 -> {
          activityName = nullableStringAdapter.fromJson(reader)
          activityName_set = true
        }
        2 -> {
          // {"isSelected":null} throws here with the reader path rather than falling back to
          // false.
          isSelected = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isSelected' was null at ${reader.path}")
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
    // {"ActivityID":3} yields activityId 3, activityName null and isSelected false, because unseen
    // keys keep their defaults.
    val result = CompanyActivityModel()
    if (activityId_set) {
      result.activityId = activityId
    }
    if (activityName_set) {
      result.activityName = activityName
    }
    if (isSelected_set) {
      // The cast cannot fail because the flag is only set after a non-null value was read.
      result.isSelected = isSelected as Boolean
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: CompanyActivityModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ActivityID")
    nullableIntAdapter.toJson(writer, value.activityId)
    writer.name("ActivityName")
    nullableStringAdapter.toJson(writer, value.activityName)
    writer.name("isSelected")
    // isSelected is always a real true or false, never null, in the output.
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
