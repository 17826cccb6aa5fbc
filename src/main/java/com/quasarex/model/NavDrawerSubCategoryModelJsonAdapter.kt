/*
 * Reads and writes NavDrawerSubCategoryModel as a JSON object through Moshi. fromJson matches each
 * key by its index in options, decodes the value with one shared nullable String adapter and
 * records that the key was seen. It then copies a default instance, overriding only the fields
 * that were seen. toJson writes all four keys in a fixed order, passing null values to the writer
 * as they are.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NavDrawerSubCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<NavDrawerSubCategoryModel>() {
  /**
   * Index order must match the when branches in fromJson: 0 ServiceID, 1 ServiceIconPath, 2
   * ServiceName, 3 catId; an unmatched name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ServiceID", "ServiceIconPath",
      "ServiceName", "catId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): NavDrawerSubCategoryModel {
    var id: String? = null
    var imageIconPath: String? = null
    var title: String? = null
    var catId: String? = null
    // The _set flags tell a key sent as JSON null apart from a key never sent. Both leave the
    // local null, but only a sent key overrides the constructor default.
    var id_set = false
    var imageIconPath_set = false
    var title_set = false
    var catId_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableStringAdapter.fromJson(reader)
            id_set = true
          }
        1 -> {
            imageIconPath = nullableStringAdapter.fromJson(reader)
            imageIconPath_set = true
          }
        2 -> {
            title = nullableStringAdapter.fromJson(reader)
            title_set = true
          }
        3 -> {
            catId = nullableStringAdapter.fromJson(reader)
            catId_set = true
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value in the stream, so both calls are needed to keep
          // the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = NavDrawerSubCategoryModel()
    // Example: {"ServiceName":"A","x":1} yields title A, the other three fields null, and x
    // skipped.
    return result.copy(
        id = if (id_set) id else result.id,
        imageIconPath = if (imageIconPath_set) imageIconPath else result.imageIconPath,
        title = if (title_set) title else result.title,
        catId = if (catId_set) catId else result.catId)
  }

  override fun toJson(writer: JsonWriter, value: NavDrawerSubCategoryModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ServiceID")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("ServiceIconPath")
    nullableStringAdapter.toJson(writer, value.imageIconPath)
    writer.name("ServiceName")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("catId")
    nullableStringAdapter.toJson(writer, value.catId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NavDrawerSubCategoryModel)"
}
