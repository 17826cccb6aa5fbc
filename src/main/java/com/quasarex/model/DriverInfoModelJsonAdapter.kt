/*
 * Converts DriverInfoModel to and from JSON objects, using one shared Moshi string adapter for all
 * six fields. fromJson stores each known key's value in a local plus a set flag and skips unknown
 * keys. It then overlays only the flagged values on a default model, so missing keys keep their
 * defaults and explicit nulls replace them. toJson writes the six keys in a fixed order and
 * rejects a null model.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class DriverInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DriverInfoModel>() {
  /**
   * The order of names fixes the indexes selectName returns: 0 is DriverName through 5 for
   * LicenseNumber, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DriverName", "DriverId",
      "DriverMobile", "DriverNationality", "LicenseIssuedPlace", "LicenseNumber")

  /**
   * All six properties are String?, so this single adapter, looked up once, serves every field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "driverName")

  public override fun fromJson(reader: JsonReader): DriverInfoModel {
    var driverName: String? = null
    var driverId: String? = null
    var driverMobile: String? = null
    var driverNationality: String? = null
    var licenseIssuedPlace: String? = null
    var licenseNumber: String? = null
    // The flags tell an absent key from one present with a JSON null: {"DriverId":null} sets
    // driverId_set, so null is assigned rather than defaulted.
    var driverName_set: Boolean = false
    var driverId_set: Boolean = false
    var driverMobile_set: Boolean = false
    var driverNationality_set: Boolean = false
    var licenseIssuedPlace_set: Boolean = false
    var licenseNumber_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          driverName = nullableStringAdapter.fromJson(reader)
          driverName_set = true
        }
        1 -> {
          driverId = nullableStringAdapter.fromJson(reader)
          driverId_set = true
        }
        2 -> {
          driverMobile = nullableStringAdapter.fromJson(reader)
          driverMobile_set = true
        }
        3 -> {
          driverNationality = nullableStringAdapter.fromJson(reader)
          driverNationality_set = true
        }
        4 -> {
          licenseIssuedPlace = nullableStringAdapter.fromJson(reader)
          licenseIssuedPlace_set = true
        }
        5 -> {
          licenseNumber = nullableStringAdapter.fromJson(reader)
          licenseNumber_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole value, nested objects or arrays included, so an unexpected
          // key leaves the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Defaults come from the no-arg constructor, so the adapter follows whatever initial values
    // the model declares.
    val result = DriverInfoModel()
    // Only driverName is a constructor property; the rest are set on the copy.
    return result.copy(driverName = if (driverName_set) driverName else result.driverName).apply {
      // apply mutates the copy and returns it; the copy starts with its body properties at their
      // declared null, so only keys actually read change them.
      this.driverId = if (driverId_set) driverId else this.driverId
      this.driverMobile = if (driverMobile_set) driverMobile else this.driverMobile
      this.driverNationality = if (driverNationality_set) driverNationality else this.driverNationality
      this.licenseIssuedPlace = if (licenseIssuedPlace_set) licenseIssuedPlace else this.licenseIssuedPlace
      this.licenseNumber = if (licenseNumber_set) licenseNumber else this.licenseNumber
    }
  }

  public override fun toJson(writer: JsonWriter, value: DriverInfoModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DriverName")
    nullableStringAdapter.toJson(writer, value.driverName)
    writer.name("DriverId")
    nullableStringAdapter.toJson(writer, value.driverId)
    writer.name("DriverMobile")
    nullableStringAdapter.toJson(writer, value.driverMobile)
    writer.name("DriverNationality")
    nullableStringAdapter.toJson(writer, value.driverNationality)
    writer.name("LicenseIssuedPlace")
    nullableStringAdapter.toJson(writer, value.licenseIssuedPlace)
    writer.name("LicenseNumber")
    nullableStringAdapter.toJson(writer, value.licenseNumber)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder; the result is a fixed label naming the model type.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DriverInfoModel").append(')') }
}
