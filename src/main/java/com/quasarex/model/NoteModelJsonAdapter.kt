/*
 * Converts NoteModel to and from JSON objects keyed NoteID and Note, using nullable Int and String
 * adapters from Moshi. fromJson tracks, for each key, whether it appeared. An explicit null is
 * kept, while a missing key takes NoteModel's constructor default. toJson writes both keys in that
 * order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteModelJsonAdapter(moshi: Moshi): JsonAdapter<NoteModel>() {

    val options: JsonReader.Options = JsonReader.Options.of("NoteID", "Note")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "noteId")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "noteText")

    override fun fromJson(reader: JsonReader): NoteModel? {
        reader.beginObject()

        var noteId: Int? = null
        var noteText: String? = null
        // For example, {"Note":"x"} leaves noteIdSet at 0, so noteId comes from the default model
        // instead of the local null.
        var noteIdSet = 0
        var noteTextSet = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    noteId = nullableIntAdapter.fromJson(reader)
                    noteIdSet = 1
                }
                1 -> {
                    noteText = nullableStringAdapter.fromJson(reader)
                    noteTextSet = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is created only to supply constructor defaults for keys that never appeared.
        val defaultModel = NoteModel()
        return NoteModel(
            if (noteIdSet == 0) defaultModel.noteId else noteId,
            if (noteTextSet == 0) defaultModel.noteText else noteText
        )
    }

    override fun toJson(writer: JsonWriter, value: NoteModel?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NoteID")
        // A null noteId is still passed to the nullable adapter, and the writer's serializeNulls
        // setting decides whether it is written.
        nullableIntAdapter.toJson(writer, value.noteId)
        writer.name("Note")
        nullableStringAdapter.toJson(writer, value.noteText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NoteModel)"
    }
}
