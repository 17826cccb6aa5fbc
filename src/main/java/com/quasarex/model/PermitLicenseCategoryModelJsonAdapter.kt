/*
 * Converts a PermitLicenseCategoryModel to and from JSON, using an integer adapter for ServiceId
 * and a string adapter for the two text fields. fromJson matches keys by index against options,
 * records which keys appeared, and then overlays those values onto a default model. toJson always
 * names the three keys in the same order. Both adapters are created once per adapter instance and
 * reused.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PermitLicenseCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<PermitLicenseCategoryModel>() {
  override fun fromJson(reader: JsonReader): PermitLicenseCategoryModel {
    var id: kotlin.Int? = null
    var title: kotlin.String? = null
    var imageUrl: kotlin.String? = null
    var id_set: Boolean = false
    var title_set: Boolean = false
    var imageUrl_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The id is read as a JSON number through the integer adapter, so {"ServiceId":7} gives
          // id 7 and {"ServiceId":null} gives null.
          id = nullableIntAdapter.fromJson(reader)
          id_set = true
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          imageUrl_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = PermitLicenseCategoryModel()
    // Only keys that appeared override the defaults. Since all defaults are null, a missing key
    // and an explicit null end up the same.
    return result.copy(
        id = if (id_set) id else result.id,
        title = if (title_set) title else result.title,
        imageUrl = if (imageUrl_set) imageUrl else result.imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: PermitLicenseCategoryModel?) {
    // A null model is refused; the nullSafe wrapper named in the message is needed to write one.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ServiceId")
    // ServiceId goes through the integer adapter, so id is written as a JSON number rather than a
    // string.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("ServiceText")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("ServiceIcon")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("ServiceId", "ServiceText",
      "ServiceIcon")

  /**
   * javaObjectType asks for the boxed Integer type, whose adapter accepts JSON null; a primitive
   * int adapter would not accept it.
   */
  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
      moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "id")

  /**
   * The single string adapter is shared by title and imageUrl. "title" is only the name used in
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "title")

  override fun toString(): kotlin.String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PermitLicenseCategoryModel").append(')') }
}
