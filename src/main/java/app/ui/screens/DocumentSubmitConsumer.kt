package app.ui.screens

import android.util.Log
import app.ResourceIds
import app.ui.util.ProgressHelper
import app.ui.util.UiHelper
import app.util.LocaleHelper
import app.places.NetworkUtils
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyRadioButtonRegular
import org.json.JSONArray
import org.json.JSONObject

/**
 * Checks required attachments, then patches the saved request JSON and submits it.
 */
class DocumentSubmitConsumer(private val documentActivity: DocumentActivity) :
    io.reactivex.functions.Consumer<Any> {
    override fun a(value: Any?) {
        var message = LocaleHelper.getLocalizedString(
            DocumentActivity.activityFrom(documentActivity).applicationContext,
            R.string.please_upload_document
        )
        var isAllUploaded = true
        for (attachment in documentActivity.arrayAttachments) {
            // Optional attachments and those with a local file picked are skipped; only required
            // ones without a file are checked against their remote URL.
            if (attachment.isRequired != true || attachment.docImageFile != null) {
                continue
            }
            // docRemoteUrl must be non-null here. A trimmed URL of 4 or fewer characters counts as
            // not uploaded.
            if (attachment.docRemoteUrl!!.trim().length <= 4) {
                isAllUploaded = false
                message = message + " " + attachment.attachmentName
                // Only the first missing document is named in the message.
                break
            }
        }
        if (!isAllUploaded) {
            UiHelper.dialogBox(DocumentActivity.activityFrom(documentActivity), message.trim())
            return
        }
        // New and edited requests keep their JSON under different keys in hashParams.
        val paramsKey = if (documentActivity.isEditMode()) "UpdateMyRequestModel" else "NOCSaveModel"
        val requestTypeId = documentActivity.requestTypeId
        // Only request type 4 gets the comments and the road-closure answer.
        if (requestTypeId != null && requestTypeId == 4) {
            val inputs = JSONObject(documentActivity.hashParams?.get(paramsKey) ?: "{}")
            val etComments = DocumentActivity.rootViewFrom(documentActivity).findViewById<MyEditTextRegular>(ResourceIds.etComments)
            inputs.put("Comments", etComments.text.toString().trim())
            val rbYes = DocumentActivity.rootViewFrom(documentActivity).findViewById<MyRadioButtonRegular>(ResourceIds.rbYes)
            inputs.put("RoadCloser", if (rbYes.isChecked) "Yes" else "No")
            Log.d("JsonInputsServiceCon", "" + inputs)
            // ScopeofWork is held as a string containing a JSON array and is turned back into a
            // real array before the params are stored again.
            val scopeOfWork = inputs.getString("ScopeofWork")
            inputs.put("ScopeofWork", JSONArray(scopeOfWork))
            documentActivity.hashParams!![paramsKey] = "" + inputs
        }
        // When offline, nothing is submitted, but the patched params stay in hashParams.
        if (NetworkUtils.isNetworkAvailable()) {
            ProgressHelper.show(DocumentActivity.activityFrom(documentActivity))
            // Edit mode copies fields from requestJson; FormID is sent as TicketID.
            if (documentActivity.isEditMode()) {
                val requestData = JSONObject(documentActivity.requestJson)
                val params = JSONObject(documentActivity.hashParams?.get(paramsKey) ?: "{}")
                params.put("Lang", LocaleHelper.getLanguage())
                params.put("Mode", requestData.optString("Mode", ""))
                params.put("ApplicantName", requestData.optString("ApplicantName"))
                params.put("SRTAFollowUpID", requestData.optString("SRTAFollowUpID"))
                params.put("TicketID", requestData.optString("FormID", ""))
                documentActivity.hashParams!![paramsKey] = "" + params
                Log.d("Json_Edit_Noc_Params", "" + params)
            }
            documentActivity.viewModel.saveNocRequest(
                documentActivity.compositeDisposable,
                documentActivity.act.applicationContext,
                documentActivity.hashParams!!,
                documentActivity.arrayAttachments,
                documentActivity.isEditMode()
            )
        } else {
            UiHelper.showNoInternet(DocumentActivity.activityFrom(documentActivity), null)
        }
    }
}
