/*
 * Holds one note, read from the JSON keys NoteID and Note into nullable fields.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteModel(
    @Json(name = "NoteID")
    var noteId: Int? = null,
    @Json(name = "Note")
    var noteText: String? = null)
