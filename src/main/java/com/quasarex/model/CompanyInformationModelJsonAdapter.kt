/*
 * Converts CompanyInformationModel to and from a JSON object with Moshi. Every property is a
 * nullable string, so a single delegate adapter decodes and encodes all five values. fromJson
 * matches names by index against options, keeps a local value and a seen flag per key, and skips
 * unknown names. It then builds a default model and assigns only the keys seen. toJson hands the
 * five names to the writer in the same order as options.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyInformationModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyInformationModel>() {
  /**
   * Index positions 0 to 4 here must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CompanyID", "CompanyName",
      "TradeLicenseNo", "TradeIssuePlace", "CompanyActivity")

  /**
   * Shared by all five fields; "companyId" is only the property name passed to moshi.adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyId")

  override fun toString(): String = "GeneratedJsonAdapter(${"CompanyInformationModel"})"

  override fun fromJson(reader: JsonReader): CompanyInformationModel {
    var companyId: String? = null
    var companyName: String? = null
    var tradeLicenseNo: String? = null
    var tradeIssuePlace: String? = null
    var companyActivity: String? = null
    // An absent key and an explicit null both leave the property null, since every default is
    // null.
    var companyId_set = false
    var companyName_set = false
    var tradeLicenseNo_set = false
    var tradeIssuePlace_set = false
    var companyActivity_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped, so {"CompanyID":"7","Phone":"x"} sets only
      // companyId; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          companyId = nullableStringAdapter.fromJson(reader)
          companyId_set = true
        }
        1 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          companyName_set = true
        }
        2 -> {
          tradeLicenseNo = nullableStringAdapter.fromJson(reader)
          tradeLicenseNo_set = true
        }
        3 -> {
          tradeIssuePlace = nullableStringAdapter.fromJson(reader)
          tradeIssuePlace_set = true
        }
        4 -> {
          companyActivity = nullableStringAdapter.fromJson(reader)
          companyActivity_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that were present are assigned; the rest keep their constructor defaults.
    val result = CompanyInformationModel()
    if (companyId_set) {
      result.companyId = companyId
    }
    if (companyName_set) {
      result.companyName = companyName
    }
    if (tradeLicenseNo_set) {
      result.tradeLicenseNo = tradeLicenseNo
    }
    if (tradeIssuePlace_set) {
      result.tradeIssuePlace = tradeIssuePlace
    }
    if (companyActivity_set) {
      result.companyActivity = companyActivity
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: CompanyInformationModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null string field is written as a JSON null, and whether its key appears depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("CompanyID")
    nullableStringAdapter.toJson(writer, value.companyId)
    writer.name("CompanyName")
    nullableStringAdapter.toJson(writer, value.companyName)
    writer.name("TradeLicenseNo")
    nullableStringAdapter.toJson(writer, value.tradeLicenseNo)
    writer.name("TradeIssuePlace")
    nullableStringAdapter.toJson(writer, value.tradeIssuePlace)
    writer.name("CompanyActivity")
    nullableStringAdapter.toJson(writer, value.companyActivity)
    writer.endObject()
  }
}
