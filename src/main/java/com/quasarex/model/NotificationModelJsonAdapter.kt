/*
 * Converts NotificationModel to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the keys once, matching each against a fixed name table and delegating values to
 * per-type adapters. It then builds the model with copy and sets the four body fields on the
 * result. toJson writes the same fourteen keys in the same order, so the body fields survive a
 * round trip.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationModelJsonAdapter(
        moshi: Moshi
): JsonAdapter<NotificationModel>() {
    /**
     * Order matters: selectName returns the index into this list, and each index must match its
     * branch in fromJson. For example, "Body" is index 3 and fills description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("NotificationID", "SRTAFollowUpID",
            "Title", "Body", "TypeID", "PostedDate", "IsRead", "Status", "TicketID", "imageUrl",
            "dayNumber", "headingTitle", "monthAndYear", "time")

    /**
     * One nullable Int adapter serves both id and typeId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "followUpId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isRead")

    /**
     * This is a non-null String adapter, used only for headingTitle, which the model declares
     * non-null with a default of "".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "headingTitle")

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotificationModel" + ")"

    override fun fromJson(reader: JsonReader): NotificationModel {
        // Each value is paired with a Set flag, so a key that is missing can be told apart from
        // one sent as explicit null. headingTitle has no flag because a null value is rejected
        // outright.
        var id: Int? = null
        var followUpId: String? = null
        var title: String? = null
        var description: String? = null
        var typeId: Int? = null
        var rawDate: String? = null
        var isRead: Boolean? = null
        var status: String? = null
        var ticketId: String? = null
        var imageUrl: String? = null
        var dayNumber: String? = null
        var headingTitle: String? = null
        var monthAndYear: String? = null
        var time: String? = null
        var idSet = false
        var followUpIdSet = false
        var titleSet = false
        var descriptionSet = false
        var typeIdSet = false
        var rawDateSet = false
        var isReadSet = false
        var statusSet = false
        var ticketIdSet = false
        var imageUrlSet = false
        var dayNumberSet = false
        var monthAndYearSet = false
        var timeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Matching is by exact, case-sensitive key name. For example, "title" in lower case
            // matches nothing and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so that the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    followUpId = nullableStringAdapter.fromJson(reader)
                    followUpIdSet = true
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                4 -> {
                    typeId = nullableIntAdapter.fromJson(reader)
                    typeIdSet = true
                }
                5 -> {
                    rawDate = nullableStringAdapter.fromJson(reader)
                    rawDateSet = true
                }
                6 -> {
                    isRead = nullableBooleanAdapter.fromJson(reader)
                    isReadSet = true
                }
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    statusSet = true
                }
                8 -> {
                    ticketId = nullableStringAdapter.fromJson(reader)
                    ticketIdSet = true
                }
                9 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = true
                }
                10 -> {
                    dayNumber = nullableStringAdapter.fromJson(reader)
                    dayNumberSet = true
                }
                // An explicit JSON null for headingTitle throws, and the error includes the reader
                // path. An absent key is allowed and keeps the default.
                11 -> headingTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'headingTitle' was null at " + reader.path)
                12 -> {
                    monthAndYear = nullableStringAdapter.fromJson(reader)
                    monthAndYearSet = true
                }
                13 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    timeSet = true
                }
            }
        }
        reader.endObject()
        // Start from an all-default instance and take each value only if its key appeared. For
        // {"Title":null}, titleSet is true and title becomes null. If Title is absent,
        // result.title is used instead.
        val result = NotificationModel()
        return result.copy(
                id = if (idSet) id else result.id,
                followUpId = if (followUpIdSet) followUpId else result.followUpId,
                title = if (titleSet) title else result.title,
                description = if (descriptionSet) description else result.description,
                typeId = if (typeIdSet) typeId else result.typeId,
                rawDate = if (rawDateSet) rawDate else result.rawDate,
                isRead = if (isReadSet) isRead else result.isRead,
                status = if (statusSet) status else result.status,
                ticketId = if (ticketIdSet) ticketId else result.ticketId,
                imageUrl = if (imageUrlSet) imageUrl else result.imageUrl
        ).apply {
            // The body fields cannot be passed to copy, so they are assigned afterwards. A null
            // headingTitle here only means the key was absent, and the default "" is kept.
            this.dayNumber = if (dayNumberSet) dayNumber else this.dayNumber
            this.headingTitle = headingTitle ?: this.headingTitle
            this.monthAndYear = if (monthAndYearSet) monthAndYear else this.monthAndYear
            this.time = if (timeSet) time else this.time
        }
    }

    /**
     * Writing a null model throws. Callers wanting null output must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with each value delegated to the adapter
        // that matches its declared type.
        writer.beginObject()
        writer.name("NotificationID")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("SRTAFollowUpID")
        nullableStringAdapter.toJson(writer, value_.followUpId)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("Body")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("TypeID")
        nullableIntAdapter.toJson(writer, value_.typeId)
        writer.name("PostedDate")
        nullableStringAdapter.toJson(writer, value_.rawDate)
        writer.name("IsRead")
        nullableBooleanAdapter.toJson(writer, value_.isRead)
        writer.name("Status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("TicketID")
        nullableStringAdapter.toJson(writer, value_.ticketId)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("dayNumber")
        nullableStringAdapter.toJson(writer, value_.dayNumber)
        writer.name("headingTitle")
        stringAdapter.toJson(writer, value_.headingTitle)
        writer.name("monthAndYear")
        nullableStringAdapter.toJson(writer, value_.monthAndYear)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
