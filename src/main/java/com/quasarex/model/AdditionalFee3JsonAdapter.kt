/*
 * Converts AdditionalFee3 to and from a JSON object with the keys "Text" and "Value" using Moshi.
 * fromJson reads each recognised key into a nullable local and skips unknown keys. It builds the
 * result only after the object closes, so both keys are required. toJson writes both keys in a
 * fixed order and rejects a null instance.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalFee3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalFee3>() {
  /**
   * The order of names here sets the indices that selectName returns: "Text" gives 0 and "Value"
   * gives 1, matching the when branches in fromJson, and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Text", "Value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(" + "AdditionalFee3" + ")"

  override fun fromJson(reader: JsonReader): AdditionalFee3 {
    var text: String? = null
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'text' was null at ${reader.path}")
        1 -> value_ = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is caught only here, after endObject. A key that appears twice keeps the last
    // value read.
    return AdditionalFee3(
        text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
        value = value_ ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalFee3?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("Value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
