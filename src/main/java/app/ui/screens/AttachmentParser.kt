/*
 * Runs as a background task in an Anko async context. It gives the fragment its attachment list,
 * copies remote file paths from the fragment's saved JSON inputs onto attachments with matching
 * IDs, and then switches to the UI thread to run DocsListInitializer. The JSON pass reads
 * owner.attachments only after it has been assigned.
 */
package app.ui.screens

import app.api.ApiClient
import app.ui.util.UiHelper
import com.quasarex.model.AttachmentModel
import java.util.ArrayList
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Background step that stores the attachment list on the fragment, marks attachments already
 * present in the JSON inputs as uploaded, then continues on the UI thread.
 */
class AttachmentParser(@JvmField val owner: CompletionAttachmentsFragment, private val attachments: ArrayList<AttachmentModel>) : (AnkoAsyncContext<CompletionAttachmentsFragment>) -> Unit {

    override fun invoke(p: AnkoAsyncContext<CompletionAttachmentsFragment>) {
        // Assigned before the JSON pass so that the matching below and the UI-thread step both see
        // this list.
        owner.attachments = attachments
        if (owner.hasJsonInputs()) {
            try {
                val jInputs = JSONObject(owner.strJsonInputs)
                // optJSONArray yields null when the key is absent or is not an array, so matching
                // is skipped.
                val jAFiles = jInputs.optJSONArray("Attachments")
                if (jAFiles != null) {
                    for (i in 0 until jAFiles.length()) {
                        val jFile = jAFiles.getJSONObject(i)
                        val fileId = ApiClient.INSTANCE.normalizeString(jFile.optString(
                            "FileID", ""))
                        val filePath = ApiClient.INSTANCE.normalizeString(jFile.optString(
                            "FilePath", ""))
                        // Entries with a blank ID or path are ignored, and an ID shared by several
                        // attachments updates all of them.
                        if (fileId.trim().length > 0 && filePath.trim().length > 0) {
                            val attachFiles = owner.attachments.filter { it.attachmentId == fileId }
                            for (att in attachFiles) {
                                att.docRemoteUrl = filePath
                                att.docStatus = 2
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed JSON or a non-object element ends the loop, but attachments updated
                // before the failure keep their changes.
                UiHelper.logDebugException(
                    "",
                    e,
                    "ParseAttachmentsErr"
                )
            }
        }
        // This step runs whether or not JSON inputs existed or parsed. The parser is passed as
        // `this`, and the fragment is passed as `it`.
        p.uiThread { DocsListInitializer(this).invoke(it) }
    }
}
