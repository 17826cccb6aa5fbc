/*
 * Maps TrafficModel to and from a JSON object with the keys "TrafficNumber" and "IssuePlace",
 * using Moshi's nullable String adapter for both values. fromJson reads each known key into a
 * local variable and skips any other key. It then copies the values it read onto a default
 * TrafficModel(). toJson writes both keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TrafficModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrafficModel>() {
  /**
   * The order here sets the indices that selectName returns: 0 for "TrafficNumber" and 1 for
   * "IssuePlace", which match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TrafficNumber", "IssuePlace")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "trafficNumber")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TrafficModel").append(')') }

  public override fun fromJson(reader: JsonReader): TrafficModel {
    var trafficNumber: String? = null
    var issuePlace: String? = null
    // These flags tell an explicit JSON null apart from a missing key. {"TrafficNumber":null} sets
    // trafficNumber to null, while {} keeps the default from TrafficModel().
    var trafficNumber_set = false
    var issuePlace_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            trafficNumber = nullableStringAdapter.fromJson(reader)
            trafficNumber_set = true
          }
        1 -> {
            issuePlace = nullableStringAdapter.fromJson(reader)
            issuePlace_set = true
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // TrafficModel must be constructible with no arguments. The JSON key "IssuePlace" fills the
    // issuePlaceId property.
    val localResult = TrafficModel()
    return localResult.copy(
        trafficNumber = if (trafficNumber_set) trafficNumber else localResult.trafficNumber,
        issuePlaceId = if (issuePlace_set) issuePlace else localResult.issuePlaceId)
  }

  public override fun toJson(writer: JsonWriter, value: TrafficModel?) {
    // A null model throws here. Callers that need null support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TrafficNumber")
    nullableStringAdapter.toJson(writer, value.trafficNumber)
    writer.name("IssuePlace")
    nullableStringAdapter.toJson(writer, value.issuePlaceId)
    writer.endObject()
  }
}
