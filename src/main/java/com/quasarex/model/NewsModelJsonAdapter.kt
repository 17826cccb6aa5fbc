/*
 * Converts NewsModel to and from a JSON object with Moshi. fromJson reads each key by its index in
 * options, decodes strings with one shared nullable String adapter and the image list with a list
 * adapter, and flags every key it sees. Only the title is a constructor parameter, so the result
 * is built by copying a default instance for the title. Each seen body property is then assigned
 * in turn. toJson writes all six keys in a fixed order.
 */
package com.quasarex.model

import d4.v.w
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewsModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewsModel>() {
  /**
   * Positions 0 to 5 are the when branch numbers in fromJson. arrayImages and strNewsImageUrl have
   * no Json name in the model, so their Kotlin names serve as keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("NewsTitle", "arrayImages",
      "NewsDate", "NewsDetails", "strNewsImageUrl", "NewsPath")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "strNewsTitle")

  /**
   * Used only for the arrayImages key, both when reading and when writing.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(w.i2(List::class.java, String::class.java),
      emptySet(), "arrayImages")

  override fun fromJson(reader: JsonReader): NewsModel {
    var strNewsTitle: String? = null
    var arrayImages: List<String>? = null
    var strNewsDate: String? = null
    var strNewsDesc: String? = null
    var strNewsImageUrl: String? = null
    var strNewsImages: String? = null
    // Flags mark keys present in the input, even with a null value, so an explicit null still
    // replaces the default.
    var strNewsTitle_set = false
    var arrayImages_set = false
    var strNewsDate_set = false
    var strNewsDesc_set = false
    var strNewsImageUrl_set = false
    var strNewsImages_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            strNewsTitle = nullableStringAdapter.fromJson(reader)
            strNewsTitle_set = true
          }
        1 -> {
            arrayImages = nullableListOfStringAdapter.fromJson(reader)
            arrayImages_set = true
          }
        2 -> {
            strNewsDate = nullableStringAdapter.fromJson(reader)
            strNewsDate_set = true
          }
        3 -> {
            strNewsDesc = nullableStringAdapter.fromJson(reader)
            strNewsDesc_set = true
          }
        4 -> {
            strNewsImageUrl = nullableStringAdapter.fromJson(reader)
            strNewsImageUrl_set = true
          }
        5 -> {
            strNewsImages = nullableStringAdapter.fromJson(reader)
            strNewsImages_set = true
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and value are consumed together so the loop stays on key boundaries.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // copy only reaches the constructor property, so each body property is set afterwards with
    // also on the copied instance, which is the object returned.
    val result = NewsModel()
    return result.copy(
        strNewsTitle = if (strNewsTitle_set) strNewsTitle else result.strNewsTitle)
        .also { it.arrayImages = if (arrayImages_set) arrayImages else it.arrayImages }
        .also { it.strNewsDate = if (strNewsDate_set) strNewsDate else it.strNewsDate }
        .also { it.strNewsDesc = if (strNewsDesc_set) strNewsDesc else it.strNewsDesc }
        .also { it.strNewsImageUrl = if (strNewsImageUrl_set) strNewsImageUrl else it.strNewsImageUrl
            }
        .also { it.strNewsImages = if (strNewsImages_set) strNewsImages else it.strNewsImages }
  }

  override fun toJson(writer: JsonWriter, value: NewsModel?) {
    // A null model throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("NewsTitle")
    nullableStringAdapter.toJson(writer, value.strNewsTitle)
    writer.name("arrayImages")
    nullableListOfStringAdapter.toJson(writer, value.arrayImages)
    writer.name("NewsDate")
    nullableStringAdapter.toJson(writer, value.strNewsDate)
    writer.name("NewsDetails")
    nullableStringAdapter.toJson(writer, value.strNewsDesc)
    writer.name("strNewsImageUrl")
    nullableStringAdapter.toJson(writer, value.strNewsImageUrl)
    writer.name("NewsPath")
    nullableStringAdapter.toJson(writer, value.strNewsImages)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NewsModel)"
}
