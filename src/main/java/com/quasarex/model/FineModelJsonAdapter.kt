/*
 * Reads and writes FineModel as a JSON object keyed by the @Json names plus an extra isCheckSelect
 * key, so the selection flag survives a round trip. fromJson collects each value into a local and
 * uses Set flags to record which nullable keys actually appeared. It then builds a FineModel
 * passing only fineCategory and copies the present values over the constructor defaults. Separate
 * nullable and non-null adapters per type decide whether a JSON null is accepted or rejected, and
 * toJson writes the eleven keys in the order of options.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FineModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FineModel>() {
  /**
   * Index positions here are the numbers the when in fromJson matches, so adding or reordering a
   * key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FineID", "FineNumber", "FineAmount",
      "FineLocation", "FineDate", "FineTime", "FineType", "DiscountAmount", "Payable",
      "FineCategory", "isCheckSelect")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fineId")

  /**
   * javaObjectType requests the boxed Integer type, whose adapter accepts JSON null; the primitive
   * Int::class.java adapter would reject it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fineNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fineAmount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discountAmount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "payable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCheckSelect")

  override fun toString(): kotlin.String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FineModel").append(')') }

  override fun fromJson(reader: JsonReader): FineModel {
    var fineId: String? = null
    var fineNumber: Int? = null
    // Each Set flag separates an absent key from an explicit null: {"FineNumber": null} sets the
    // flag and keeps null, while a missing FineNumber keeps the constructor default.
    var fineNumberSet: Boolean = false
    var fineAmount: String? = null
    var fineAmountSet: Boolean = false
    var fineLocation: String? = null
    var fineLocationSet: Boolean = false
    var fineDate: String? = null
    var fineDateSet: Boolean = false
    var fineTime: String? = null
    var fineTimeSet: Boolean = false
    var fineType: String? = null
    var fineTypeSet: Boolean = false
    var discountAmount: Double? = null
    var discountAmountSet: Boolean = false
    var payable: Boolean? = null
    var payableSet: Boolean = false
    var fineCategory: String? = null
    var isCheckSelect: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // fineId rejects JSON null but may be absent, in which case the "" default from the
        // constructor is kept.
        0 -> fineId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'fineId' was null at ${reader.path}")
        1 -> {
          fineNumber = nullableIntAdapter.fromJson(reader)
          fineNumberSet = true
        }
        2 -> {
          fineAmount = nullableStringAdapter.fromJson(reader)
          fineAmountSet = true
        }
        3 -> {
          fineLocation = nullableStringAdapter.fromJson(reader)
          fineLocationSet = true
        }
        4 -> {
          fineDate = nullableStringAdapter.fromJson(reader)
          fineDateSet = true
        }
        5 -> {
          fineTime = nullableStringAdapter.fromJson(reader)
          fineTimeSet = true
        }
        6 -> {
          fineType = nullableStringAdapter.fromJson(reader)
          fineTypeSet = true
        }
        7 -> {
          discountAmount = nullableDoubleAdapter.fromJson(reader)
          discountAmountSet = true
        }
        8 -> {
          payable = nullableBooleanAdapter.fromJson(reader)
          payableSet = true
        }
        9 -> fineCategory = nullableStringAdapter.fromJson(reader)
        // JSON null is rejected here, but a missing key leaves the local null so the default false
        // survives below.
        10 -> isCheckSelect = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isCheckSelect' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent properties fall back to the constructor defaults.
    val result = FineModel(fineCategory = fineCategory)
    // Unflagged fields take result's value, i.e. the constructor default: null for each nullable
    // field and "" for fineId.
    return result.copy(fineId = fineId ?: result.fineId,
        fineNumber = if (fineNumberSet) fineNumber else result.fineNumber,
        fineAmount = if (fineAmountSet) fineAmount else result.fineAmount,
        fineLocation = if (fineLocationSet) fineLocation else result.fineLocation,
        fineDate = if (fineDateSet) fineDate else result.fineDate,
        fineTime = if (fineTimeSet) fineTime else result.fineTime,
        fineType = if (fineTypeSet) fineType else result.fineType,
        discountAmount = if (discountAmountSet) discountAmount else result.discountAmount,
        payable = if (payableSet) payable else result.payable).also {
        // Applied after copy because copy() only carries constructor properties and would reset
        // the flag to false.
        it.isCheckSelect = isCheckSelect ?: it.isCheckSelect
      }
  }

  override fun toJson(writer: JsonWriter, `value`: FineModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FineID")
    stringAdapter.toJson(writer, value.fineId)
    writer.name("FineNumber")
    // A null value is written as JSON null; whether its key is kept then depends on the writer's
    // serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.fineNumber)
    writer.name("FineAmount")
    nullableStringAdapter.toJson(writer, value.fineAmount)
    writer.name("FineLocation")
    nullableStringAdapter.toJson(writer, value.fineLocation)
    writer.name("FineDate")
    nullableStringAdapter.toJson(writer, value.fineDate)
    writer.name("FineTime")
    nullableStringAdapter.toJson(writer, value.fineTime)
    writer.name("FineType")
    nullableStringAdapter.toJson(writer, value.fineType)
    writer.name("DiscountAmount")
    nullableDoubleAdapter.toJson(writer, value.discountAmount)
    writer.name("Payable")
    nullableBooleanAdapter.toJson(writer, value.payable)
    writer.name("FineCategory")
    nullableStringAdapter.toJson(writer, value.fineCategory)
    writer.name("isCheckSelect")
    booleanAdapter.toJson(writer, value.isCheckSelect)
    writer.endObject()
  }
}
