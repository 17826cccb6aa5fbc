/*
 * Converts between JSON objects and VehicleInformationModel with Moshi, mapping thirteen
 * capitalised JSON keys onto thirteen nullable string properties. fromJson reads the object once.
 * It matches each key against the options table by position, reads the value through the one
 * shared string adapter and records that the key was seen. After the object closes, it copies a
 * default instance and takes read values only for keys that appeared. toJson writes the same
 * thirteen keys in the same order, so the options list, the fromJson branches and the toJson names
 * must change together.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to look up the string adapter, and both fields are read-only, so
 * one adapter instance can serve repeated calls.
 */
public class VehicleInformationModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleInformationModel>() {
    /**
     * selectName returns a key's position in this list, so "VehicleId" is 0 and "ExpiryDate" is
     * 12. "NumberofSeats" is the wire spelling for the noOfSeats property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "VehicleId", "CompanyId", "PlateNumber", "TrafficNumber", "PlateIssuePlace",
        "PlateCode", "PlateCategory", "VehicleMake", "VehicleModel",
        "VehicleCategory", "NumberofSeats", "CreatedDate",
        "ExpiryDate"
    )

    /**
     * One adapter reads and writes all thirteen fields, so a JSON null for any field gives a
     * Kotlin null rather than an error. The "vehicleId" label is passed for every field alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "vehicleId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(VehicleInformationModel)"

    override fun fromJson(
        reader: JsonReader
    ): VehicleInformationModel {
        // Fails unless the next token opens an object, so a bare null or an array for the whole
        // model is rejected here.
        reader.beginObject()
        // Values and "seen" flags are kept apart so that a key sent as an explicit null still
        // overrides a default, while an absent key leaves the default in place.
        var vehicleId: String? = null
        var companyId: String? = null
        var plateNumber: String? = null
        var trafficNumber: String? = null
        var plateIssuePlace: String? = null
        var plateCode: String? = null
        var plateCategory: String? = null
        var vehicleMake: String? = null
        var vehicleModel: String? = null
        var vehicleCategory: String? = null
        var noOfSeats: String? = null
        var createdDate: String? = null
        var expiryDate: String? = null
        var vehicleId1 = false
        var companyId1 = false
        var plateNumber1 = false
        var trafficNumber1 = false
        var plateIssuePlace1 = false
        var plateCode1 = false
        var plateCategory1 = false
        var vehicleMake1 = false
        var vehicleModel1 = false
        var vehicleCategory1 = false
        var noOfSeats1 = false
        var createdDate1 = false
        var expiryDate1 = false
        while (reader.hasNext()) {
            // A repeated key runs its branch again and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 result leaves the unmatched name unread, so the name and its value must
                    // both be skipped before the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }
                // Every numbered branch follows the same pattern: read a nullable string, then set
                // the matching flag to true.
                0 -> {
                    vehicleId = nullableStringAdapter.fromJson(reader)
                    vehicleId1 = true
                }
                1 -> {
                    companyId = nullableStringAdapter.fromJson(reader)
                    companyId1 = true
                }
                2 -> {
                    plateNumber = nullableStringAdapter.fromJson(reader)
                    plateNumber1 = true
                }
                3 -> {
                    trafficNumber = nullableStringAdapter.fromJson(reader)
                    trafficNumber1 = true
                }
                4 -> {
                    plateIssuePlace = nullableStringAdapter.fromJson(reader)
                    plateIssuePlace1 = true
                }
                5 -> {
                    plateCode = nullableStringAdapter.fromJson(reader)
                    plateCode1 = true
                }
                6 -> {
                    plateCategory = nullableStringAdapter.fromJson(reader)
                    plateCategory1 = true
                }
                7 -> {
                    vehicleMake = nullableStringAdapter.fromJson(reader)
                    vehicleMake1 = true
                }
                8 -> {
                    vehicleModel = nullableStringAdapter.fromJson(reader)
                    vehicleModel1 = true
                }
                9 -> {
                    vehicleCategory = nullableStringAdapter.fromJson(reader)
                    vehicleCategory1 = true
                }
                10 -> {
                    noOfSeats = nullableStringAdapter.fromJson(reader)
                    noOfSeats1 = true
                }
                11 -> {
                    createdDate = nullableStringAdapter.fromJson(reader)
                    createdDate1 = true
                }
                12 -> {
                    expiryDate = nullableStringAdapter.fromJson(reader)
                    expiryDate1 = true
                }
            }
        }
        reader.endObject()
        // The no-argument constructor supplies the defaults that copy passes back for keys that
        // never appeared. For example, {"PlateNumber":null,"Extra":1} sets plateNumber to null
        // with its flag true, drops Extra and keeps the other twelve properties at their defaults.
        val result = VehicleInformationModel()
        // The arguments are positional, so their order must match the parameter order of
        // VehicleInformationModel's copy.
        return result.copy(
            if (vehicleId1) vehicleId else result.vehicleId,
            if (companyId1) companyId else result.companyId,
            if (plateNumber1) plateNumber else result.plateNumber,
            if (trafficNumber1) trafficNumber else result.trafficNumber,
            if (plateIssuePlace1) plateIssuePlace else result.plateIssuePlace,
            if (plateCode1) plateCode else result.plateCode,
            if (plateCategory1) plateCategory else result.plateCategory,
            if (vehicleMake1) vehicleMake else result.vehicleMake,
            if (vehicleModel1) vehicleModel else result.vehicleModel,
            if (vehicleCategory1) vehicleCategory else result.vehicleCategory,
            if (noOfSeats1) noOfSeats else result.noOfSeats,
            if (createdDate1) createdDate else result.createdDate,
            if (expiryDate1) expiryDate else result.expiryDate
        )
    }

    /**
     * A null model is rejected instead of being written as JSON null. Null properties are still
     * passed to the writer, and its serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: VehicleInformationModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VehicleId")
        nullableStringAdapter.toJson(writer, value.vehicleId)
        writer.name("CompanyId")
        nullableStringAdapter.toJson(writer, value.companyId)
        writer.name("PlateNumber")
        nullableStringAdapter.toJson(writer, value.plateNumber)
        writer.name("TrafficNumber")
        nullableStringAdapter.toJson(writer, value.trafficNumber)
        writer.name("PlateIssuePlace")
        nullableStringAdapter.toJson(writer, value.plateIssuePlace)
        writer.name("PlateCode")
        nullableStringAdapter.toJson(writer, value.plateCode)
        writer.name("PlateCategory")
        nullableStringAdapter.toJson(writer, value.plateCategory)
        writer.name("VehicleMake")
        nullableStringAdapter.toJson(writer, value.vehicleMake)
        writer.name("VehicleModel")
        nullableStringAdapter.toJson(writer, value.vehicleModel)
        writer.name("VehicleCategory")
        nullableStringAdapter.toJson(writer, value.vehicleCategory)
        // This key differs in spelling from the property noOfSeats and must match the entry in
        // options for values to read back.
        writer.name("NumberofSeats")
        nullableStringAdapter.toJson(writer, value.noOfSeats)
        writer.name("CreatedDate")
        nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("ExpiryDate")
        nullableStringAdapter.toJson(writer, value.expiryDate)
        writer.endObject()
    }
}
