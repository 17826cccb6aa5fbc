/*
 * Reads and writes a PendingPaymentsModel envelope whose "Result" key holds an array of pending
 * payments. Parsing looks up each key's index in the options table and decodes the array through a
 * list adapter. Moshi builds that list adapter for List<PendingPayment>, and it hands each element
 * to the PendingPayment adapter. The four status values are decoded by shared int and string
 * adapters. All values wait in local nullables until the object closes, then a missing or null key
 * throws JsonDataException. toJson emits the five keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PendingPaymentsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingPaymentsModel>() {
  /**
   * Index 0 "Result" feeds pendingPayments; the rest follow the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Result", "StatusCode",
      "StatusDescription", "StatusMessage", "Version")

  /**
   * Types.newParameterizedType gives Moshi the full List<PendingPayment> type, so the element type
   * is known at run time despite erasure.
   */
  private val listOfPendingPaymentAdapter: JsonAdapter<List<PendingPayment>> =
      moshi.adapter<List<PendingPayment>>(Types.newParameterizedType(List::class.java,
      PendingPayment::class.java), emptySet(), "pendingPayments")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "statusDescription")

  override fun fromJson(reader: JsonReader): PendingPaymentsModel {
    // An empty JSON array yields an empty list, which passes the null checks; only a null or
    // absent "Result" fails.
    var pendingPayments: List<PendingPayment>? = null
    var statusCode: Int? = null
    var statusDescription: String? = null
    var statusMessage: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "Result" fails here rather than becoming an empty list.
        0 -> pendingPayments = listOfPendingPaymentAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'pendingPayments' was null at ${reader.path}")
        1 -> statusCode = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'statusCode' was null at ${reader.path}")
        2 -> statusDescription = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'statusDescription' was null at ${reader.path}")
        3 -> statusMessage = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'statusMessage' was null at ${reader.path}")
        4 -> version = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'version' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in parameter order, so a missing pendingPayments is reported
    // before any missing status field.
    return PendingPaymentsModel(
        pendingPayments = pendingPayments ?: throw
            JsonDataException("Required property 'pendingPayments' missing at ${reader.path}"),
        statusCode = statusCode ?: throw
            JsonDataException("Required property 'statusCode' missing at ${reader.path}"),
        statusDescription = statusDescription ?: throw
            JsonDataException("Required property 'statusDescription' missing at ${reader.path}"),
        statusMessage = statusMessage ?: throw
            JsonDataException("Required property 'statusMessage' missing at ${reader.path}"),
        version = version ?: throw
            JsonDataException("Required property 'version' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingPaymentsModel?) {
    // Null input is refused instead of written as JSON null; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Result")
    // The list is written as a JSON array under "Result", with each element written by the
    // PendingPayment adapter.
    listOfPendingPaymentAdapter.toJson(writer, value_.pendingPayments)
    writer.name("StatusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("StatusDescription")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.name("StatusMessage")
    stringAdapter.toJson(writer, value_.statusMessage)
    writer.name("Version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * 48 is only an initial capacity; the result reads GeneratedJsonAdapter(PendingPaymentsModel).
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PendingPaymentsModel").append(')')
    }
}
