/*
 * Converts VehicleTypePermitLicenseModel to and from a JSON object with Moshi. Both string fields
 * are read through one nullable string adapter. fromJson matches each key against options and
 * skips any other key along with its value. toJson writes both keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VehicleTypePermitLicenseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleTypePermitLicenseModel>() {
  /**
   * Index 0 is VehicleTypeId and index 1 is VehicleType, which matches the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("VehicleTypeId", "VehicleType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "vehicleTypeId")

  public override fun toString(): String = "GeneratedJsonAdapter(VehicleTypePermitLicenseModel)"

  public override fun fromJson(reader: JsonReader): VehicleTypePermitLicenseModel {
    var vehicleTypeId: String? = null
    var vehicleType: String? = null
    // These flags record which keys appeared, so a JSON null that is present stays null while a
    // missing key keeps the default.
    var vehicleTypeId_set = false
    var vehicleType_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // vehicleTypeId
          vehicleTypeId = nullableStringAdapter.fromJson(reader)
          vehicleTypeId_set = true
        }
        1 -> {
          // vehicleType
          vehicleType = nullableStringAdapter.fromJson(reader)
          vehicleType_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = VehicleTypePermitLicenseModel()
    // Both defaults are null, so {"VehicleType":"Van"} gives vehicleTypeId null and vehicleType
    // "Van".
    return result.copy(
      vehicleTypeId = if (vehicleTypeId_set) vehicleTypeId else result.vehicleTypeId,
      vehicleType = if (vehicleType_set) vehicleType else result.vehicleType)
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleTypePermitLicenseModel?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("VehicleTypeId")
    nullableStringAdapter.toJson(writer, value_.vehicleTypeId)
    writer.name("VehicleType")
    nullableStringAdapter.toJson(writer, value_.vehicleType)
    writer.endObject()
  }
}
