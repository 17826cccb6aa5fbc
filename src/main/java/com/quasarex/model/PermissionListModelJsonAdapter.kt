/*
 * Converts a PermissionListModel to and from a flat JSON object with ten string-valued keys.
 * fromJson walks the object once and matches each key by its position in options. It stores each
 * value in a local and records in a flag that the key was present, then builds the model at the
 * end. toJson writes the same ten keys in a fixed order. One string adapter, made at construction,
 * serves every field in both directions.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is only used at construction to obtain the shared string adapter, so one
 * adapter object can be reused across calls.
 */
class PermissionListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionListModel>() {
  override fun fromJson(reader: JsonReader): PermissionListModel {
    var requestPermitId: kotlin.String? = null
    var companyId: kotlin.String? = null
    var requestNo: kotlin.String? = null
    var status: kotlin.String? = null
    var createdDate: kotlin.String? = null
    var expiryDate: kotlin.String? = null
    var vehicleId: kotlin.String? = null
    var driverId: kotlin.String? = null
    var representativeId: kotlin.String? = null
    var permitNo: kotlin.String? = null
    // The _set flags tell a missing key apart from a key that is present with JSON null. Both
    // leave the local null, but only a present key overrides the model's default.
    var requestPermitId_set: Boolean = false
    var companyId_set: Boolean = false
    var requestNo_set: Boolean = false
    var status_set: Boolean = false
    var createdDate_set: Boolean = false
    var expiryDate_set: Boolean = false
    var vehicleId_set: Boolean = false
    var driverId_set: Boolean = false
    var representativeId_set: Boolean = false
    var permitNo_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so the branch numbers 0 to 9 must stay in
      // the same order as that list. A repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          requestPermitId = nullableStringAdapter.fromJson(reader)
          requestPermitId_set = true
        }
        1 -> {
          companyId = nullableStringAdapter.fromJson(reader)
          companyId_set = true
        }
        2 -> {
          requestNo = nullableStringAdapter.fromJson(reader)
          requestNo_set = true
        }
        3 -> {
          status = nullableStringAdapter.fromJson(reader)
          status_set = true
        }
        4 -> {
          createdDate = nullableStringAdapter.fromJson(reader)
          createdDate_set = true
        }
        5 -> {
          expiryDate = nullableStringAdapter.fromJson(reader)
          expiryDate_set = true
        }
        6 -> {
          vehicleId = nullableStringAdapter.fromJson(reader)
          vehicleId_set = true
        }
        7 -> {
          driverId = nullableStringAdapter.fromJson(reader)
          driverId_set = true
        }
        8 -> {
          representativeId = nullableStringAdapter.fromJson(reader)
          representativeId_set = true
        }
        9 -> {
          permitNo = nullableStringAdapter.fromJson(reader)
          permitNo_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with defaults first so that each absent key keeps its constructor default. Because
    // every default is currently null, {} and {"Status":null} give the same model today.
    val result = PermissionListModel()
    return result.copy(
        requestPermitId = if (requestPermitId_set) requestPermitId else result.requestPermitId,
        companyId = if (companyId_set) companyId else result.companyId,
        requestNo = if (requestNo_set) requestNo else result.requestNo,
        status = if (status_set) status else result.status,
        createdDate = if (createdDate_set) createdDate else result.createdDate,
        expiryDate = if (expiryDate_set) expiryDate else result.expiryDate,
        vehicleId = if (vehicleId_set) vehicleId else result.vehicleId,
        driverId = if (driverId_set) driverId else result.driverId,
        representativeId = if (representativeId_set) representativeId else result.representativeId,
        permitNo = if (permitNo_set) permitNo else result.permitNo
    )
  }

  override fun toJson(writer: JsonWriter, value_: PermissionListModel?) {
    // A null model is refused rather than written as JSON null. Callers that need null support
    // must use the nullSafe wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All ten keys are always named. Whether a key with a null value actually appears depends on
    // the writer's serializeNulls setting.
    writer.name("RequestPermitID")
    nullableStringAdapter.toJson(writer, value_.requestPermitId)
    writer.name("CompanyID")
    nullableStringAdapter.toJson(writer, value_.companyId)
    writer.name("RequestNo")
    nullableStringAdapter.toJson(writer, value_.requestNo)
    writer.name("Status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("CreatedDate")
    nullableStringAdapter.toJson(writer, value_.createdDate)
    writer.name("ExpiryDate")
    nullableStringAdapter.toJson(writer, value_.expiryDate)
    writer.name("VehicleID")
    nullableStringAdapter.toJson(writer, value_.vehicleId)
    writer.name("DriverID")
    nullableStringAdapter.toJson(writer, value_.driverId)
    writer.name("RepID")
    nullableStringAdapter.toJson(writer, value_.representativeId)
    writer.name("PermitNo")
    nullableStringAdapter.toJson(writer, value_.permitNo)
    writer.endObject()
  }

  /**
   * Key names are prepared once here so that selectName can match them on every read without
   * rebuilding the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RequestPermitID", "CompanyID",
      "RequestNo", "Status", "CreatedDate", "ExpiryDate", "VehicleID", "DriverID", "RepID",
      "PermitNo")

  /**
   * The last argument is the property name Moshi uses in error messages, though the adapter serves
   * all ten fields.
   */
  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "requestPermitId")

  /**
   * The 38 is only a starting buffer size for the label string.
   */
  override fun toString(): kotlin.String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PermissionListModel").append(')') }
}
