/*
 * Reads and writes AttachmentModel as one JSON object for Moshi. fromJson matches each key to an
 * index in a fixed option list, collects values into locals, then copies them onto a default
 * AttachmentModel so absent keys keep their defaults. toJson writes all seven keys in the same
 * order and leaves out the image file.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttachmentModel>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches
   * below; for example "docStatus" gives 3 and unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AttachmentID",
      "AttachmentName", "AttchmentRequired", "docStatus", "docProgressUpload", "docRemoteUrl",
      "docFormId")

  /**
   * Shared by AttachmentID and AttachmentName, and accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "attachmentId")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read and written.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

  /**
   * Non-null adapter; a JSON null for docStatus is caught by the check in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "docStatus")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "docProgressUpload")

  /**
   * Non-null adapter shared by docRemoteUrl and docFormId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "docRemoteUrl")

  override fun fromJson(reader: JsonReader): AttachmentModel {
    var attachmentId: String? = null
    // The Set flags tell an explicit JSON null apart from an absent key, because null is a valid
    // value for these three nullable fields.
    var attachmentIdSet: Boolean = false
    var attachmentName: String? = null
    var attachmentNameSet: Boolean = false
    var isRequired: Boolean? = null
    var isRequiredSet: Boolean = false
    // For non-null properties a null local already means the key was absent, so these need no
    // flag.
    var docStatus: Int? = null
    var docProgressUpload: Float? = null
    var docRemoteUrl: String? = null
    var docFormId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attachmentId = nullableStringAdapter.fromJson(reader)
          attachmentIdSet = true
        }
        1 -> {
          attachmentName = nullableStringAdapter.fromJson(reader)
          attachmentNameSet = true
        }
        2 -> {
          isRequired = nullableBooleanAdapter.fromJson(reader)
          isRequiredSet = true
        }
        3 -> {
          val tempDocStatus = intAdapter.fromJson(reader)
          // An explicit null for a non-null property is rejected instead of falling back to the
          // default.
          if (tempDocStatus == null) {
            throw JsonDataException("Non-null value 'docStatus' was null at ${reader.path}")
          }
          docStatus = tempDocStatus
        }
        4 -> {
          val tempDocProgressUpload = floatAdapter.fromJson(reader)
          if (tempDocProgressUpload == null) {
            throw JsonDataException("Non-null value 'docProgressUpload' was null at ${reader.path}")
          }
          docProgressUpload = tempDocProgressUpload
        }
        5 -> {
          val tempDocRemoteUrl = stringAdapter.fromJson(reader)
          if (tempDocRemoteUrl == null) {
            throw JsonDataException("Non-null value 'docRemoteUrl' was null at ${reader.path}")
          }
          docRemoteUrl = tempDocRemoteUrl
        }
        6 -> {
          val tempDocFormId = stringAdapter.fromJson(reader)
          if (tempDocFormId == null) {
            throw JsonDataException("Non-null value 'docFormId' was null at ${reader.path}")
          }
          docFormId = tempDocFormId
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left positioned after this object.
    reader.endObject()
    // A default instance supplies the fallbacks; for example {"AttachmentID":null} yields
    // attachmentId null, docStatus 0 and docRemoteUrl empty.
    val localResultBuilder = AttachmentModel()
    // Fields missing from the JSON keep the model's default values.
    return localResultBuilder.copy(
        attachmentId = if (attachmentIdSet) attachmentId else localResultBuilder.attachmentId,
        attachmentName = if (attachmentNameSet) attachmentName else localResultBuilder.attachmentName,
        isRequired = if (isRequiredSet) isRequired else localResultBuilder.isRequired,
        docImageFile = localResultBuilder.docImageFile,
        docStatus = docStatus ?: localResultBuilder.docStatus,
        docProgressUpload = docProgressUpload ?: localResultBuilder.docProgressUpload,
        docRemoteUrl = docRemoteUrl ?: localResultBuilder.docRemoteUrl,
        docFormId = docFormId ?: localResultBuilder.docFormId
    )
  }

  override fun toJson(writer: JsonWriter, value: AttachmentModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, in the same order as the options list.
    writer.beginObject()
    writer.name("AttachmentID")
    nullableStringAdapter.toJson(writer, value.attachmentId)
    writer.name("AttachmentName")
    nullableStringAdapter.toJson(writer, value.attachmentName)
    writer.name("AttchmentRequired")
    nullableBooleanAdapter.toJson(writer, value.isRequired)
    writer.name("docStatus")
    intAdapter.toJson(writer, value.docStatus)
    writer.name("docProgressUpload")
    floatAdapter.toJson(writer, value.docProgressUpload)
    writer.name("docRemoteUrl")
    stringAdapter.toJson(writer, value.docRemoteUrl)
    writer.name("docFormId")
    stringAdapter.toJson(writer, value.docFormId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "AttachmentModel" + ")"
}
