/*
 * Reads and writes a PendingPayment as a JSON object with six capitalised keys. fromJson walks the
 * object once and matches keys by index against the options table. It decodes three string and
 * three integer values through two shared delegate adapters and keeps them in local nullables.
 * Once the object closes, it builds the data class and fails with a JsonDataException if any key
 * was null or absent. toJson writes the six keys in declaration order with the same delegates.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PendingPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingPayment>() {
  /**
   * Indices 0 to 5 here match the when branches in fromJson; for example "TotalPayableAmount" is 4
   * and "FineSection" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CreatedDate", "PaymentRefId",
      "PaymentRefNumber", "TotalItems", "TotalPayableAmount", "FineSection")

  /**
   * Shared by createdDate, paymentRefNumber and fineSection.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "createdDate")

  /**
   * Shared by paymentRefId, totalItems and totalPayableAmount, so a JSON value that the int
   * adapter cannot read fails for any of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "paymentRefId")

  override fun fromJson(reader: JsonReader): PendingPayment {
    // These locals stay null until their key is read; any still null after the loop is reported as
    // missing below.
    var createdDate: String? = null
    var paymentRefId: Int? = null
    var paymentRefNumber: String? = null
    var totalItems: Int? = null
    var totalPayableAmount: Int? = null
    var fineSection: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a present key throws here at once, before the remaining keys are read.
        0 -> createdDate = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'createdDate' was null at ${reader.path}")
        1 -> paymentRefId = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'paymentRefId' was null at ${reader.path}")
        2 -> paymentRefNumber = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'paymentRefNumber' was null at ${reader.path}")
        3 -> totalItems = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'totalItems' was null at ${reader.path}")
        4 -> totalPayableAmount = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'totalPayableAmount' was null at ${reader.path}")
        5 -> fineSection = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'fineSection' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key and its whole value, nested or not, are dropped so that extra
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so the first missing key in this order is the one named
    // in the error.
    return PendingPayment(
        createdDate = createdDate ?: throw
            JsonDataException("Required property 'createdDate' missing at ${reader.path}"),
        paymentRefId = paymentRefId ?: throw
            JsonDataException("Required property 'paymentRefId' missing at ${reader.path}"),
        paymentRefNumber = paymentRefNumber ?: throw
            JsonDataException("Required property 'paymentRefNumber' missing at ${reader.path}"),
        totalItems = totalItems ?: throw
            JsonDataException("Required property 'totalItems' missing at ${reader.path}"),
        totalPayableAmount = totalPayableAmount ?: throw
            JsonDataException("Required property 'totalPayableAmount' missing at ${reader.path}"),
        fineSection = fineSection ?: throw
            JsonDataException("Required property 'fineSection' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingPayment?) {
    // Writing a null payment is refused; nullSafe() is the route for nullable output.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CreatedDate")
    stringAdapter.toJson(writer, value_.createdDate)
    writer.name("PaymentRefId")
    intAdapter.toJson(writer, value_.paymentRefId)
    writer.name("PaymentRefNumber")
    stringAdapter.toJson(writer, value_.paymentRefNumber)
    writer.name("TotalItems")
    intAdapter.toJson(writer, value_.totalItems)
    writer.name("TotalPayableAmount")
    intAdapter.toJson(writer, value_.totalPayableAmount)
    writer.name("FineSection")
    stringAdapter.toJson(writer, value_.fineSection)
    writer.endObject()
  }

  /**
   * The text is GeneratedJsonAdapter(PendingPayment); 43 is the builder's initial capacity.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PendingPayment").append(')')
    }
}
