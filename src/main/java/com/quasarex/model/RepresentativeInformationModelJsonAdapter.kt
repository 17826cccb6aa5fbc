/*
 * Converts RepresentativeInformationModel to and from a JSON object with twelve string-valued
 * keys, all read and written through one shared nullable String adapter. fromJson walks the object
 * once, maps each key through the options table to an index, stores the value in a local and
 * raises a matching Set flag. Once the object closes, each field takes the read value if its flag
 * is set and otherwise the value from a default instance, and the results are passed positionally
 * to copy. toJson writes the same twelve keys in the same order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RepresentativeInformationModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepresentativeInformationModel>() {
    /**
     * Each name's position is the index selectName returns and the when branch that handles it, so
     * inserting or reordering a name here shifts every branch below.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "ID", "RepresentativeName", "CompanyId", "RepId", "Nationality", "PermitNo", "Duration", "RequestType", "RequestNumber", "RequestPermitId", "profession", "sponsorName"
    )

    /**
     * This one adapter serves all twelve fields, since each is String?. The "id" name passed here
     * does not limit it to the id field.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RepresentativeInformationModel {
        reader.beginObject()
        var id: String? = null
        // Each Set flag records that the key appeared, even when its value was null. This lets the
        // merge below tell an explicit null, which overrides the default, from an absent key,
        // which keeps the default. A null value alone could not make that difference.
        var idSet = false
        var repName: String? = null
        var repNameSet = false
        var companyId: String? = null
        var companyIdSet = false
        var repId: String? = null
        var repIdSet = false
        var nationality: String? = null
        var nationalitySet = false
        var permitNo: String? = null
        var permitNoSet = false
        var duration: String? = null
        var durationSet = false
        var requestType: String? = null
        var requestTypeSet = false
        var requestNumber: String? = null
        var requestNumberSet = false
        var requestPermitId: String? = null
        var requestPermitIdSet = false
        var profession: String? = null
        var professionSet = false
        var sponsorName: String? = null
        var sponsorNameSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key is read again and overwrites the earlier value, so its last
                    // occurrence wins.
                    id = this.nullableStringAdapter.fromJson(reader)
                    idSet = true
                }

                1 -> {
                    repName = this.nullableStringAdapter.fromJson(reader)
                    repNameSet = true
                }

                2 -> {
                    companyId = this.nullableStringAdapter.fromJson(reader)
                    companyIdSet = true
                }

                3 -> {
                    repId = this.nullableStringAdapter.fromJson(reader)
                    repIdSet = true
                }

                4 -> {
                    nationality = this.nullableStringAdapter.fromJson(reader)
                    nationalitySet = true
                }

                5 -> {
                    permitNo = this.nullableStringAdapter.fromJson(reader)
                    permitNoSet = true
                }

                6 -> {
                    duration = this.nullableStringAdapter.fromJson(reader)
                    durationSet = true
                }

                7 -> {
                    requestType = this.nullableStringAdapter.fromJson(reader)
                    requestTypeSet = true
                }

                8 -> {
                    requestNumber = this.nullableStringAdapter.fromJson(reader)
                    requestNumberSet = true
                }

                9 -> {
                    requestPermitId = this.nullableStringAdapter.fromJson(reader)
                    requestPermitIdSet = true
                }

                10 -> {
                    profession = this.nullableStringAdapter.fromJson(reader)
                    professionSet = true
                }

                11 -> {
                    sponsorName = this.nullableStringAdapter.fromJson(reader)
                    sponsorNameSet = true
                }
            }
        }
        reader.endObject()
        // The default instance supplies values for keys never seen. Example:
        // {"ID":null,"RepId":"7"} gives id2 = null because idSet is true and repId2 = "7". The
        // other ten fields come from RepresentativeInformationModel(), whose defaults are all
        // null.
        return RepresentativeInformationModel().run {
            val id2 = if (idSet) id else this.id
            val repName2 = if (repNameSet) repName else this.repName
            val companyId2 = if (companyIdSet) companyId else this.companyId
            val repId2 = if (repIdSet) repId else this.repId
            val nationality2 = if (nationalitySet) nationality else this.nationality
            val permitNo2 = if (permitNoSet) permitNo else this.permitNo
            val duration2 = if (durationSet) duration else this.duration
            val requestType2 = if (requestTypeSet) requestType else this.requestType
            val requestNumber2 = if (requestNumberSet) requestNumber else this.requestNumber
            val requestPermitId2 = if (requestPermitIdSet) requestPermitId else this.requestPermitId
            val profession2 = if (professionSet) profession else this.profession
            val sponsorName2 = if (sponsorNameSet) sponsorName else this.sponsorName
            // The arguments are positional, so their order must match the constructor parameters.
            // Swapping two lines here would put values into the wrong fields without any error.
            copy(
                id2,
                repName2,
                companyId2,
                repId2,
                nationality2,
                permitNo2,
                duration2,
                requestType2,
                requestNumber2,
                requestPermitId2,
                profession2,
                sponsorName2
            )
        }
    }

    /**
     * Writes every field under its JSON key whether or not it is null. Whether a null value
     * appears in the output is left to the writer's null handling. A null model throws instead of
     * being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RepresentativeInformationModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ID")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("RepresentativeName")
        this.nullableStringAdapter.toJson(writer, value.repName)
        writer.name("CompanyId")
        this.nullableStringAdapter.toJson(writer, value.companyId)
        writer.name("RepId")
        this.nullableStringAdapter.toJson(writer, value.repId)
        writer.name("Nationality")
        this.nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("PermitNo")
        this.nullableStringAdapter.toJson(writer, value.permitNo)
        writer.name("Duration")
        this.nullableStringAdapter.toJson(writer, value.duration)
        writer.name("RequestType")
        this.nullableStringAdapter.toJson(writer, value.requestType)
        writer.name("RequestNumber")
        this.nullableStringAdapter.toJson(writer, value.requestNumber)
        writer.name("RequestPermitId")
        this.nullableStringAdapter.toJson(writer, value.requestPermitId)
        writer.name("profession")
        this.nullableStringAdapter.toJson(writer, value.profession)
        writer.name("sponsorName")
        this.nullableStringAdapter.toJson(writer, value.sponsorName)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("RepresentativeInformationModel")
        append(')')
    }
}
