/*
 * Holds one attachment: its ID, name and required flag use the JSON keys shown, the doc fields
 * track upload state under their own names, and the transient file is never serialized.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.File

@JsonClass(generateAdapter = true)
data class AttachmentModel(
    @Json(name = "AttachmentID")   var  attachmentId: String? = null,
    @Json(name = "AttachmentName") var  attachmentName: String? = null,
    @Json(name = "AttchmentRequired") var isRequired: Boolean? = null,

    @Transient var docImageFile: File? = null,
    var docStatus: Int = 0,
    var docProgressUpload: Float = 0f,
    var docRemoteUrl: String = "",
    var docFormId: String = "",
)
