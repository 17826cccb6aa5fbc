/*
 * Converts between a JSON object with five capitalised keys and a Fine instance, reading through
 * fromJson and writing through toJson with the same key spellings. Two shared delegate adapters,
 * one for Int and one for String, handle every property value, so the Moshi instance passed in
 * decides how those values are parsed and written. All five properties are required and non-null
 * in both directions, and unknown keys are skipped on read.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Fine>() {
  /**
   * Order matters: selectName returns the index of the matched key here, and the when branches in
   * fromJson rely on DiscountAmount being 0 through PayableAmount being 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DiscountAmount", "FineAmount", "FineDate",
      "FineNumber", "PayableAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "discountAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fineDate")

  override fun toString(): kotlin.String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Fine").append(')') }

  override fun fromJson(reader: JsonReader): Fine {
    var discountAmount: Int? = null
    var fineAmount: Int? = null
    var fineDate: String? = null
    var fineNumber: String? = null
    var payableAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once; a repeated key simply overwrites the earlier
        // value, so the last occurrence wins.
        0 -> discountAmount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'discountAmount' was null at ${reader.path}")
        1 -> fineAmount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'fineAmount' was null at ${reader.path}")
        2 -> fineDate = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'fineDate' was null at ${reader.path}")
        3 -> fineNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'fineNumber' was null at ${reader.path}")
        4 -> payableAmount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'payableAmount' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared is still null here and throws, e.g. an object lacking FineDate
    // fails with "Required property 'fineDate' missing" even if the other four were valid.
    return Fine(
      discountAmount = discountAmount ?: throw JsonDataException("Required property 'discountAmount' missing at ${reader.path}"),
      fineAmount = fineAmount ?: throw JsonDataException("Required property 'fineAmount' missing at ${reader.path}"),
      fineDate = fineDate ?: throw JsonDataException("Required property 'fineDate' missing at ${reader.path}"),
      fineNumber = fineNumber ?: throw JsonDataException("Required property 'fineNumber' missing at ${reader.path}"),
      payableAmount = payableAmount ?: throw JsonDataException("Required property 'payableAmount' missing at ${reader.path}")
    )
  }

  /**
   * A null Fine throws instead of producing a JSON null; callers that need that must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: Fine?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DiscountAmount")
    intAdapter.toJson(writer, value.discountAmount)
    writer.name("FineAmount")
    intAdapter.toJson(writer, value.fineAmount)
    writer.name("FineDate")
    stringAdapter.toJson(writer, value.fineDate)
    writer.name("FineNumber")
    stringAdapter.toJson(writer, value.fineNumber)
    writer.name("PayableAmount")
    intAdapter.toJson(writer, value.payableAmount)
    writer.endObject()
  }
}
