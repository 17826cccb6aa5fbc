/*
 * Converts MyRequestModel to and from a JSON object for Moshi, using the wire names declared on
 * the model. Per-type adapters are fetched from the Moshi instance once and reused for every call.
 * fromJson matches each name by index against a fixed option list, gathers the values in locals,
 * then copies them onto a default instance. toJson writes every key in a fixed order through the
 * same adapters.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [MyRequestModel].
 */
class MyRequestModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyRequestModel>() {
  /**
   * Names are matched by position: selectName returns the index into this list, so this order must
   * match the when branches in fromJson; for example, "Rate" is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TicketID", "SRTAFollowupID",
      "TicketType", "RequestType", "RequestDate", "IsRated", "Rate", "FinalStatus",
      "MyrequestActionModel", "isExpanded")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tickedId")

  /**
   * Shared by all six String? properties; followUpId is only the label passed with it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "followUpId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRated")

  /**
   * The element adapter for MyRequestActionStatusModel is resolved from Moshi through the
   * parameterized List type, and the declared element type allows null entries.
   */
  private val nullableListOfMyRequestActionStatusModelAdapter:
      JsonAdapter<List<MyRequestActionStatusModel?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MyRequestActionStatusModel::class.java), emptySet(), "arrayRequestActionStatusModel")

  /**
   * Used only for isExpanded, whose model type is a non-null Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isExpanded")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MyRequestModel").append(')') }

  /**
   * Each known key sets its local and its _set flag, and a repeated key overwrites the earlier
   * value. Example: {"TicketID":5,"Extra":1} gives tickedId 5, skips Extra, and leaves every other
   * field null and isExpanded false.
   */
  override fun fromJson(reader: JsonReader): MyRequestModel {
    reader.beginObject()
    var tickedId: Int? = null
    var followUpId: String? = null
    var ticketType: String? = null
    var requestTypeTitle: String? = null
    var requestDate: String? = null
    var isRated: Boolean? = null
    var rating: String? = null
    var status: String? = null
    var arrayRequestActionStatusModel: List<MyRequestActionStatusModel?>? = null
    var isExpanded: Boolean? = null
    // The flags separate a key sent as JSON null from a key not sent; isExpanded needs no flag
    // because its local can only become non-null.
    var tickedId_set = false
    var followUpId_set = false
    var ticketType_set = false
    var requestTypeTitle_set = false
    var requestDate_set = false
    var isRated_set = false
    var rating_set = false
    var status_set = false
    var arrayRequestActionStatusModel_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tickedId = nullableIntAdapter.fromJson(reader)
          tickedId_set = true
        }
        1 -> {
          followUpId = nullableStringAdapter.fromJson(reader)
          followUpId_set = true
        }
        2 -> {
          ticketType = nullableStringAdapter.fromJson(reader)
          ticketType_set = true
        }
        3 -> {
          requestTypeTitle = nullableStringAdapter.fromJson(reader)
          requestTypeTitle_set = true
        }
        4 -> {
          requestDate = nullableStringAdapter.fromJson(reader)
          requestDate_set = true
        }
        5 -> {
          isRated = nullableBooleanAdapter.fromJson(reader)
          isRated_set = true
        }
        6 -> {
          rating = nullableStringAdapter.fromJson(reader)
          rating_set = true
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          status_set = true
        }
        8 -> {
          arrayRequestActionStatusModel = nullableListOfMyRequestActionStatusModelAdapter.fromJson(reader)
          arrayRequestActionStatusModel_set = true
        }
        9 -> {
          // A null for isExpanded is rejected rather than falling back to the false default, and
          // the error names the reader's path.
          isExpanded = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'isExpanded' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, nested content included, must be consumed to keep
          // the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The no-argument instance supplies the constructor defaults, so keys that were not sent take
    // those values without repeating them here.
    val result = MyRequestModel()
    return result.copy(
      tickedId = if (tickedId_set) tickedId else result.tickedId,
      followUpId = if (followUpId_set) followUpId else result.followUpId,
      ticketType = if (ticketType_set) ticketType else result.ticketType,
      requestTypeTitle = if (requestTypeTitle_set) requestTypeTitle else result.requestTypeTitle,
      requestDate = if (requestDate_set) requestDate else result.requestDate,
      isRated = if (isRated_set) isRated else result.isRated,
      rating = if (rating_set) rating else result.rating,
      status = if (status_set) status else result.status,
      arrayRequestActionStatusModel = if (arrayRequestActionStatusModel_set)
          arrayRequestActionStatusModel else result.arrayRequestActionStatusModel,
      isExpanded = isExpanded ?: result.isExpanded
    )
  }

  /**
   * Writes all ten keys in declaration order; whether null-valued ones appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MyRequestModel?) {
    // A null model is refused here; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TicketID")
    nullableIntAdapter.toJson(writer, value_.tickedId)
    writer.name("SRTAFollowupID")
    nullableStringAdapter.toJson(writer, value_.followUpId)
    writer.name("TicketType")
    nullableStringAdapter.toJson(writer, value_.ticketType)
    writer.name("RequestType")
    nullableStringAdapter.toJson(writer, value_.requestTypeTitle)
    writer.name("RequestDate")
    nullableStringAdapter.toJson(writer, value_.requestDate)
    writer.name("IsRated")
    nullableBooleanAdapter.toJson(writer, value_.isRated)
    writer.name("Rate")
    nullableStringAdapter.toJson(writer, value_.rating)
    writer.name("FinalStatus")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("MyrequestActionModel")
    nullableListOfMyRequestActionStatusModelAdapter.toJson(writer,
        value_.arrayRequestActionStatusModel)
    writer.name("isExpanded")
    booleanAdapter.toJson(writer, value_.isExpanded)
    writer.endObject()
  }
}
