/*
 * Converts a PaymentReferenceModel to and from a JSON object with the keys Result, StatusCode,
 * StatusDescription, StatusMessage and Version. Reading matches each key to its index in the
 * options table and decodes the value with one of three delegate adapters taken from the Moshi
 * instance at construction. Each value is held in a local nullable until the object closes, and
 * only then is the model built, so key order in the input does not matter. Writing emits the same
 * five keys in a fixed order through the same delegates.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentReferenceModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentReferenceModel>() {
  /**
   * Each name's position here is the branch number in fromJson's when, so reordering or inserting
   * a name must be matched there; for example "Version" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Result", "StatusCode",
      "StatusDescription", "StatusMessage", "Version")

  private val resultAdapter: JsonAdapter<Result> = moshi.adapter<Result>(Result::class.java,
      emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "statusCode")

  /**
   * One string adapter serves statusDescription, statusMessage and version alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "statusDescription")

  override fun fromJson(reader: JsonReader): PaymentReferenceModel {
    // A local that is still null after the loop means its key never appeared, and the constructor
    // call below turns that into a missing-property error.
    var result: Result? = null
    var statusCode: Int? = null
    var statusDescription: String? = null
    var statusMessage: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here, which is a separate error from an
        // absent key; a repeated key just overwrites the earlier value.
        0 -> result = resultAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'result' was null at ${reader.path}")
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
          // selectName returns -1 without consuming the name, so both skipName and skipValue are
          // needed to step past an unknown entry such as "Extra":[1,2].
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader after this object for the caller.
    reader.endObject()
    // Required checks run in parameter order, so if both 'result' and 'version' are missing only
    // 'result' is reported.
    return PaymentReferenceModel(
        result = result ?: throw
            JsonDataException("Required property 'result' missing at ${reader.path}"),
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

  override fun toJson(writer: JsonWriter, value_: PaymentReferenceModel?) {
    // Null is rejected rather than written as JSON null; the message points callers to nullSafe()
    // for that.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Result")
    resultAdapter.toJson(writer, value_.result)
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
   * 45 is only the builder's starting capacity; the result reads
   * GeneratedJsonAdapter(PaymentReferenceModel).
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PaymentReferenceModel").append(')')
    }
}
