/*
 * Converts ComplaintRoadCategoryModel to and from JSON with Moshi. fromJson reads each known key
 * and rejects explicit nulls for the three non-null strings. It then overlays the values read onto
 * a default instance, so missing keys keep empty strings or null. formattedText is matched under
 * its own property name and is the only field whose presence is tracked separately from its value.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ComplaintRoadCategoryModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComplaintRoadCategoryModel>() {

  /**
   * This order fixes the selectName indices: 0 is id, 1 is formattedText, 2 is CategoryPath and 3
   * is CategoryName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CategoryId", "formattedText", "CategoryPath",
      "CategoryName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formattedText")

  override fun fromJson(reader: JsonReader): ComplaintRoadCategoryModel {
    var id1: String? = null
    var formattedText1: String? = null
    var imageUrl1: String? = null
    var title1: String? = null
    // Only formattedText needs a presence flag, since a JSON null for it is a valid value distinct
    // from absence.
    var formattedText1Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id1 = stringAdapter.fromJson(reader)
          if (id1 == null) {
            throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
          }
        }
        1 -> {
          formattedText1 = nullableStringAdapter.fromJson(reader)
          formattedText1Set = true
        }
        2 -> {
          imageUrl1 = stringAdapter.fromJson(reader)
          // An explicit null CategoryPath fails parsing instead of falling back to the empty
          // default.
          if (imageUrl1 == null) {
            throw JsonDataException("Non-null value 'imageUrl' was null at ${reader.path}")
          }
        }
        3 -> {
          title1 = stringAdapter.fromJson(reader)
          if (title1 == null) {
            throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ComplaintRoadCategoryModel()
    val id_1 = id1 ?: result.id
    val formattedText_1 = if (formattedText1Set) formattedText1 else result.formattedText
    // For example {"CategoryId":"7"} gives id "7", imageUrl "", title "" and formattedText null.
    val imageUrl_1 = imageUrl1 ?: result.imageUrl
    val title_1 = title1 ?: result.title
    // copy carries just the constructor id; the body fields are reassigned in apply.
    return result.copy(id_1).apply {
      this.formattedText = formattedText_1
      this.imageUrl = imageUrl_1
      this.title = title_1
    }
  }

  override fun toJson(writer: JsonWriter, value: ComplaintRoadCategoryModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CategoryId")
    stringAdapter.toJson(writer, value.id)
    // formattedText is written too, so parsing this output restores it.
    writer.name("formattedText")
    nullableStringAdapter.toJson(writer, value.formattedText)
    writer.name("CategoryPath")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("CategoryName")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ComplaintRoadCategoryModel").append(')')
    }
}
