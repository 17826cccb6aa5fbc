/*
 * Runs when the submit action fires and ignores the emitted value. It first checks the required
 * attachments and shows an error naming the first missing one. For nocMode 4 it rewrites the
 * stored request JSON with comments, the road closure choice and a parsed scope-of-work array.
 * When editing, it adds language and request identifiers from strJsonInputs. Online, it shows
 * progress and passes hashParams and the attachments to viewModel.saveNocRequest; offline, it
 * shows a connection error.
 */
package app.ui.screens

import android.util.Log
import app.ResourceIds
import app.dialog.ProgressDialogs as ProgressHelper
import app.dialog.MessageDialogs
import app.places.LocaleUtils
import app.places.ConnectivityLiveData as NetworkUtils
import app.ui.screens.CompletionAttachmentsFragment as DocumentActivity
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyRadioButtonRegular
import org.json.JSONArray
import org.json.JSONObject

class DocumentSubmitConsumer(private val documentActivity: DocumentActivity) :
    io.reactivex.functions.Consumer<Any> {
    override fun accept(value: Any) {
        var message = LocaleUtils.getStringForDeviceLocale(
            DocumentActivity.requireActivityOf(documentActivity).applicationContext,
            R.string.please_upload_document
        )
        var isAllUploaded = true
        for (attachment in documentActivity.attachments) {
            if (attachment.isRequired != true || attachment.docImageFile != null) {
                continue
            }
            // A required attachment with no local file passes only if its trimmed remote URL is
            // longer than 4 characters; an empty URL fails, its name is appended to the message
            // and the loop stops. The !! requires the URL to be non-null.
            if (attachment.docRemoteUrl!!.trim().length <= 4) {
                isAllUploaded = false
                message = message + " " + attachment.attachmentName
                break
            }
        }
        if (!isAllUploaded) {
            MessageDialogs.showGeneralError(DocumentActivity.requireActivityOf(documentActivity), message.trim())
            return
        }
        // The nocMode 4 rewrite and the editing step below both use this key, so they modify the
        // same stored JSON string.
        val paramsKey = if (documentActivity.hasJsonInputs()) "UpdateMyRequestModel" else "NOCSaveModel"
        val requestTypeId = documentActivity.nocMode
        if (requestTypeId != null && requestTypeId == 4) {
            val inputs = JSONObject(documentActivity.hashParams?.get(paramsKey) ?: "{}")
            val etComments = DocumentActivity.requireRootView(documentActivity).findViewById<MyEditTextRegular>(ResourceIds.etComments)
            inputs.put("Comments", etComments.text.toString().trim())
            val rbYes = DocumentActivity.requireRootView(documentActivity).findViewById<MyRadioButtonRegular>(ResourceIds.rbYes)
            inputs.put("RoadCloser", if (rbYes.isChecked) "Yes" else "No")
            Log.d("JsonInputsServiceCon", "" + inputs)
            // ScopeofWork is stored as a JSON string; getString throws JSONException if the key is
            // absent, and that exception leaves accept.
            val scopeOfWork = inputs.getString("ScopeofWork")
            inputs.put("ScopeofWork", JSONArray(scopeOfWork))
            documentActivity.hashParams!![paramsKey] = "" + inputs
        }
        // The nocMode 4 rewrite above is already stored in hashParams even when this check fails.
        if (NetworkUtils.isNetworkConnected()) {
            ProgressHelper.showProgress(DocumentActivity.requireActivityOf(documentActivity))
            if (documentActivity.hasJsonInputs()) {
                val requestData = JSONObject(documentActivity.strJsonInputs)
                val params = JSONObject(documentActivity.hashParams?.get(paramsKey) ?: "{}")
                params.put("Lang", LocaleUtils.getLanguageCode())
                params.put("Mode", requestData.optString("Mode", ""))
                params.put("ApplicantName", requestData.optString("ApplicantName"))
                params.put("SRTAFollowUpID", requestData.optString("SRTAFollowUpID"))
                params.put("TicketID", requestData.optString("FormID", ""))
                documentActivity.hashParams!![paramsKey] = "" + params
                Log.d("Json_Edit_Noc_Params", "" + params)
            }
            documentActivity.viewModel.saveNocRequest(
                documentActivity.disposables,
                documentActivity.act.applicationContext,
                documentActivity.hashParams!!,
                documentActivity.attachments,
                documentActivity.hasJsonInputs()
            )
        } else {
            MessageDialogs.showConnectionError(DocumentActivity.requireActivityOf(documentActivity), null)
        }
    }
}
