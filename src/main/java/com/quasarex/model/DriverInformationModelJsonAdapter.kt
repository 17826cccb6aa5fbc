/*
 * Converts DriverInformationModel to and from JSON, mapping eleven keys onto the model's String?
 * properties through one shared Moshi string adapter. fromJson reads each known key into a local
 * with a matching flag and skips the rest. It then copies a default model with every flagged
 * value, so a missing key keeps the default and an explicit null overrides it. toJson passes each
 * property to the string adapter under its key in a fixed order and refuses a null model.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class DriverInformationModelJsonAdapter(moshi: Moshi) : JsonAdapter<DriverInformationModel>() {
  /**
   * Names map to indexes 0 through 10 for selectName, in the same order as the when branches;
   * LicenseIssued feeds licenseIssuedPlace and DriverLicenseNumber feeds driverLicenseNo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "DriverId", "CompanyId",
      "DriverName", "LicenseIssued", "Nationality", "DriverLicenseNumber", "MobileNumber",
      "profession", "sponsorName", "vehiclePermitted")

  /**
   * All eleven properties are String?, so this single adapter reads and writes each of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): DriverInformationModel {
    var id: String? = null
    var driverId: String? = null
    var companyId: String? = null
    var driverName: String? = null
    var licenseIssuedPlace: String? = null
    var nationality: String? = null
    var driverLicenseNo: String? = null
    var mobileNumber: String? = null
    var profession: String? = null
    var sponsorName: String? = null
    var vehiclePermitted: String? = null
    // The flags separate an absent key from an explicit null, so a non-null constructor default
    // would survive only when its key is missing.
    var id_set: Boolean = false
    var driverId_set: Boolean = false
    var companyId_set: Boolean = false
    var driverName_set: Boolean = false
    var licenseIssuedPlace_set: Boolean = false
    var nationality_set: Boolean = false
    var driverLicenseNo_set: Boolean = false
    var mobileNumber_set: Boolean = false
    var profession_set: Boolean = false
    var sponsorName_set: Boolean = false
    var vehiclePermitted_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a name
      // not in the list.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          id_set = true
        }
        1 -> {
          driverId = nullableStringAdapter.fromJson(reader)
          driverId_set = true
        }
        2 -> {
          companyId = nullableStringAdapter.fromJson(reader)
          companyId_set = true
        }
        3 -> {
          driverName = nullableStringAdapter.fromJson(reader)
          driverName_set = true
        }
        4 -> {
          licenseIssuedPlace = nullableStringAdapter.fromJson(reader)
          licenseIssuedPlace_set = true
        }
        5 -> {
          nationality = nullableStringAdapter.fromJson(reader)
          nationality_set = true
        }
        6 -> {
          driverLicenseNo = nullableStringAdapter.fromJson(reader)
          driverLicenseNo_set = true
        }
        7 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mobileNumber_set = true
        }
        8 -> {
          profession = nullableStringAdapter.fromJson(reader)
          profession_set = true
        }
        9 -> {
          sponsorName = nullableStringAdapter.fromJson(reader)
          sponsorName_set = true
        }
        10 -> {
          vehiclePermitted = nullableStringAdapter.fromJson(reader)
          vehiclePermitted_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a whole value, nested objects and arrays included, keeping the reader
          // aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // endObject follows the loop, so a caller reading an enclosing array or object resumes after
    // this closing brace.
    reader.endObject()
    // Every property is a constructor parameter, so one copy call on the no-arg default sets all
    // eleven at once.
    val result = DriverInformationModel()
    return result.copy(id = if (id_set) id else result.id,
        driverId = if (driverId_set) driverId else result.driverId,
        companyId = if (companyId_set) companyId else result.companyId,
        driverName = if (driverName_set) driverName else result.driverName,
        licenseIssuedPlace = if (licenseIssuedPlace_set) licenseIssuedPlace else
            result.licenseIssuedPlace,
        nationality = if (nationality_set) nationality else result.nationality,
        driverLicenseNo = if (driverLicenseNo_set) driverLicenseNo else result.driverLicenseNo,
        mobileNumber = if (mobileNumber_set) mobileNumber else result.mobileNumber,
        profession = if (profession_set) profession else result.profession,
        sponsorName = if (sponsorName_set) sponsorName else result.sponsorName,
        vehiclePermitted = if (vehiclePermitted_set) vehiclePermitted else result.vehiclePermitted)
  }

  public override fun toJson(writer: JsonWriter, value: DriverInformationModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are emitted in the same order as options; a null property is still handed to the
    // adapter, and the writer's null settings decide whether that pair appears.
    writer.name("ID")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("DriverId")
    nullableStringAdapter.toJson(writer, value.driverId)
    writer.name("CompanyId")
    nullableStringAdapter.toJson(writer, value.companyId)
    writer.name("DriverName")
    nullableStringAdapter.toJson(writer, value.driverName)
    writer.name("LicenseIssued")
    nullableStringAdapter.toJson(writer, value.licenseIssuedPlace)
    writer.name("Nationality")
    nullableStringAdapter.toJson(writer, value.nationality)
    writer.name("DriverLicenseNumber")
    nullableStringAdapter.toJson(writer, value.driverLicenseNo)
    writer.name("MobileNumber")
    nullableStringAdapter.toJson(writer, value.mobileNumber)
    writer.name("profession")
    nullableStringAdapter.toJson(writer, value.profession)
    writer.name("sponsorName")
    nullableStringAdapter.toJson(writer, value.sponsorName)
    writer.name("vehiclePermitted")
    nullableStringAdapter.toJson(writer, value.vehiclePermitted)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder; the result is a fixed label naming the model type.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DriverInformationModel").append(')') }
}
