/*
 * Converts VehicleTypeModel to and from a JSON object with Moshi. fromJson walks the object key by
 * key. It matches each key against options by index and reads the value with the nullable adapter
 * for that type. toJson writes the same five keys in a fixed order. Keys missing from the input
 * keep the data class defaults, so the options list, the when branches and the written names must
 * stay in step.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VehicleTypeModelJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleTypeModel>() {
  /**
   * Key order fixes the indices selectName returns: 0 is Id, 1 is VehicleType, 2 is vehicleFare, 3
   * is ImagePath and 4 is isSelected. The when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "VehicleType",
      "vehicleFare", "ImagePath", "isSelected")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "vehicleId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "vehicleTypeName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSelected")

  public override fun toString(): String = "GeneratedJsonAdapter(VehicleTypeModel)"

  public override fun fromJson(reader: JsonReader): VehicleTypeModel {
    var vehicleId: Int? = null
    var vehicleTypeName: String? = null
    var vehicleFare: String? = null
    var vehicleNormalImage: String? = null
    var isSelected: Boolean? = null
    // These flags tell a missing key apart from a key present with a JSON null. Only fields whose
    // flag is set override the defaults in the copy below.
    var vehicleId_set = false
    var vehicleTypeName_set = false
    var vehicleFare_set = false
    var vehicleNormalImage_set = false
    var isSelected_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // vehicleId
          vehicleId = nullableIntAdapter.fromJson(reader)
          vehicleId_set = true
        }
        1 -> {
          // vehicleTypeName
          vehicleTypeName = nullableStringAdapter.fromJson(reader)
          vehicleTypeName_set = true
        }
        2 -> {
          // vehicleFare
          vehicleFare = nullableStringAdapter.fromJson(reader)
          vehicleFare_set = true
        }
        3 -> {
          // vehicleNormalImage
          vehicleNormalImage = nullableStringAdapter.fromJson(reader)
          vehicleNormalImage_set = true
        }
        4 -> {
          // isSelected
          isSelected = nullableBooleanAdapter.fromJson(reader)
          isSelected_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = VehicleTypeModel()
    // For example, {"Id":3} gives vehicleId 3 and isSelected false from the default, while
    // {"isSelected":null} gives isSelected null.
    return result.copy(
      vehicleId = if (vehicleId_set) vehicleId else result.vehicleId,
      vehicleTypeName = if (vehicleTypeName_set) vehicleTypeName else result.vehicleTypeName,
      vehicleFare = if (vehicleFare_set) vehicleFare else result.vehicleFare,
      vehicleNormalImage = if (vehicleNormalImage_set) vehicleNormalImage else
          result.vehicleNormalImage,
      isSelected = if (isSelected_set) isSelected else result.isSelected)
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleTypeModel?) {
    if (value_ == null) {
      // A null model cannot be written as an object, so callers with nullable values wrap this
      // adapter with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.vehicleId)
    writer.name("VehicleType")
    nullableStringAdapter.toJson(writer, value_.vehicleTypeName)
    writer.name("vehicleFare")
    nullableStringAdapter.toJson(writer, value_.vehicleFare)
    writer.name("ImagePath")
    nullableStringAdapter.toJson(writer, value_.vehicleNormalImage)
    writer.name("isSelected")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
