/*
 * Turns request data from the server into screen-ready values and publishes them through LiveData
 * fields for observers. buildDetailList reads one request's JSON and builds an ordered list of
 * localized title and value rows, choosing the rows by request type. As it goes, it also posts a
 * location and an attachments value. fastFetchMyRequests loads one page of the user's requests,
 * and fastRateService sends a service rating; each starts an Rx network call from an IO coroutine
 * and parses the reply inside the map step. Both clear their error fields first and hand the
 * subscription to the caller's CompositeDisposable. parseRequest copies summary fields from JSON
 * into an existing model.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ModelParser
import app.places.LocaleUtils.getStringForDeviceLocale
import app.core.util.toDisplayDate
import app.core.util.toTimeText
import com.quasarex.R
import com.quasarex.model.AttachmentModel
import com.quasarex.model.MyLocationModel
import com.quasarex.model.MyRequestActionStatusModel
import com.quasarex.model.MyRequestModel
import com.quasarex.model.TitleDescriptionModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Every write to these LiveData fields goes through postValue, because the writes run on IO
 * coroutine threads or Rx io threads rather than the main thread.
 */
class MyRequestViewModel : ViewModel() {

    @JvmField
    val requests = MutableLiveData<List<MyRequestModel>>()
    @JvmField
    val hasMorePages = MutableLiveData<Boolean>()
    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    val rateError = MutableLiveData<String>()
    @JvmField
    val rateMessage = MutableLiveData<String>()

    @JvmField
    val details = MutableLiveData<List<TitleDescriptionModel>>()
    @JvmField
    val request = MutableLiveData<MyRequestModel>()
    /**
     * For vehicle complaints the incident place is posted first and the pickup place second, so
     * when both exist the pickup place is the later value.
     */
    val location = MutableLiveData<MyLocationModel>()
    @JvmField
    val attachments = MutableLiveData<List<AttachmentModel>>()
    @JvmField
    val requestDetailJson = MutableLiveData<String>()

    /**
     * Builds rows in a fixed order: the service id row always comes first, and the created-date
     * row follows if that value is present. After that come the rows for the type's branch, and
     * each of those rows is added only when its value is not blank after trimming. A type with no
     * matching branch returns just those first one or two rows. Every branch except that fallback
     * also posts to attachments, and some branches post to location, so one call updates several
     * observers as a side effect.
     */
    fun buildDetailList(context: Context, response: JSONObject, type: String, serviceNo: String): ArrayList<TitleDescriptionModel> {
        val factory = TitleDescriptionFactory.INSTANCE
        val locationHandler = LocationJsonHandler(this)
        val attachmentHandler = AttachmentListHandler(this)
        val list = ArrayList<TitleDescriptionModel>()
        Log.d("JSON_Result", "" + response)
        // The colon is stripped from the localized label, so a label like "Service ID:" becomes
        // "Service ID". The same title variable is reused for each row that follows.
        var title = getStringForDeviceLocale(context, R.string.service_id).replace(":", "").trim()
        list.add(TitleDescriptionModel(title, serviceNo))

        // The created date is shown as the display date, a space, and the time text, all taken
        // from the same normalized string.
        var desc = ApiClient.INSTANCE.normalizeString(response.optString("CreatedDate", ""))
        if (desc.trim().length > 0) {
            desc = desc.toDisplayDate() + " " + desc.toTimeText()
            title = getStringForDeviceLocale(context, R.string.created_date)
            list.add(factory.create(title, desc))
        }

        // Types "0", "1" and "2" are vehicle complaints, "Suggestion" and "Complaint" share one
        // layout, and the seven permit or refund types share a third layout.
        when (type) {
            "0", "1", "2" -> {
                /*Vehicle Complaint*/
                val regTaxiBus = ApiClient.INSTANCE.normalizeString(response.optString("RegisterNo", ""))
                val shortCode = ApiClient.INSTANCE.normalizeString(response.optString("ShortCode", ""))
                val codeNo = ApiClient.INSTANCE.normalizeString(response.optString("CodeNo", ""))
                val vehicleTypeName = ApiClient.INSTANCE.normalizeString(response.optString("VehicleTypeName", ""))
                val incidentPlace = ApiClient.INSTANCE.normalizeString(response.optString("IncidentPlace", ""))
                val detail = ApiClient.INSTANCE.normalizeString(response.optString("Detail", ""))
                var complaintDate = response.optString("IncidentDateTime", "").toDisplayDate()
                var complaintTime = response.optString("IncidentDateTime", "").toTimeText()
                val pickupPlace = ApiClient.INSTANCE.normalizeString(response.optString("PickupPlace", ""))
                val dropPlace = ApiClient.INSTANCE.normalizeString(response.optString("DropPlace", ""))
                val taxiFare = ApiClient.INSTANCE.normalizeString(response.optString("TaxiFare", ""))
                // This defaults to "1" when the key is missing, and "1" selects the taxi labels;
                // any other value selects the bus labels.
                val vehicleFlag = ApiClient.INSTANCE.normalizeString(response.optString("VehicleFlag", "1"))
                var callBack = ApiClient.INSTANCE.normalizeString(response.optString("CallBack", ""))

                if (vehicleTypeName.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.vehicle_type)
                    list.add(factory.create(title, vehicleTypeName))
                }

                // Only one vehicle identifier row is shown. The registration number wins when it
                // is present, and the code row is used only when no registration number is given.
                if (regTaxiBus.trim().length > 0) {
                    title = if (vehicleFlag == "1") {
                        getStringForDeviceLocale(context, R.string.complaint_taxi_number)
                    } else {
                        getStringForDeviceLocale(context, R.string.complaint_bus_number)
                    }
                    list.add(factory.create(title, regTaxiBus))

                } else if (codeNo.trim().length > 0) {
                    title = if (vehicleFlag == "1") {
                        getStringForDeviceLocale(context, R.string.complaint_taxi_code)
                    } else {
                        getStringForDeviceLocale(context, R.string.complaint_bus_code)
                    }
                    // The short code and the number are joined with no separator, so ShortCode "A"
                    // and CodeNo "123" display as "A123".
                    list.add(factory.create(title, shortCode + codeNo))
                }

                if (complaintDate.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.complaint_date)
                    list.add(factory.create(title, complaintDate))
                }

                if (complaintTime.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.complaint_incident_time)
                    list.add(factory.create(title, complaintTime))
                }

                if (incidentPlace.trim().length > 0) {
                    // Besides adding a row, this posts the trimmed place as the request's map
                    // location.
                    location.postValue(MyLocationModel.getDefaultLocationModel(incidentPlace.trim()))
                    title = getStringForDeviceLocale(context, R.string.complaint_incident_place)
                    list.add(factory.create(title, incidentPlace))
                }

                if (pickupPlace.trim().length > 0) {
                    location.postValue(MyLocationModel.getDefaultLocationModel(pickupPlace.trim()))
                    title = getStringForDeviceLocale(context, R.string.lost_items_departure_location)
                    list.add(factory.create(title, pickupPlace))
                }

                if (dropPlace.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.lost_items_destination_location)
                    list.add(factory.create(title, dropPlace))
                }

                if (taxiFare.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.lost_items_taxi_fare)
                    list.add(factory.create(title, taxiFare))
                }

                if (detail.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.complaint_details)
                    list.add(factory.create(title, detail))
                }

                // The call-back row appears only for type "2". A value of "true" in any letter
                // case shows the localized yes, and any other non-blank value, such as "false" or
                // "0", shows no.
                if (callBack.trim().length > 0 && type == "2") {
                    val yes = getStringForDeviceLocale(context, R.string.yes)
                    val no = getStringForDeviceLocale(context, R.string.no)
                    title = getStringForDeviceLocale(context, R.string.suggestion_call_back)
                    callBack = if (callBack.trim().equals("true", ignoreCase = true)) {
                        yes
                    } else {
                        no
                    }
                    list.add(factory.create(title, callBack))
                }

                // Vehicle complaints never carry attachments here, so a null is posted to clear
                // any list left from a request viewed earlier.
                attachments.postValue(null)
            }

            "Suggestion", "Complaint" -> {
                val catName = ApiClient.INSTANCE.normalizeString(response.optString("CategoryName", ""))
                val comment = ApiClient.INSTANCE.normalizeString(response.optString("Remarks", ""))
                var callBack = ApiClient.INSTANCE.normalizeString(response.optString("CallBack", ""))

                if (catName.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.category)
                    list.add(factory.create(title, catName))
                }

                if (comment.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.complaint_details)
                    list.add(factory.create(title, comment.trim()))
                }

                // Call-back is read for both types, but it is shown only for "Suggestion".
                if (callBack.trim().length > 0 && type == "Suggestion") {
                    val yes = getStringForDeviceLocale(context, R.string.yes)
                    val no = getStringForDeviceLocale(context, R.string.no)
                    title = getStringForDeviceLocale(context, R.string.suggestion_call_back)
                    callBack = if (callBack.trim().equals("true", ignoreCase = true)) {
                        yes
                    } else {
                        no
                    }
                    list.add(factory.create(title, callBack))
                }

                // When the key is missing or is not an array, null is posted so that the
                // attachments of an earlier request do not stay on screen.
                if (response.optJSONArray("Attachments") != null) {
                    attachmentHandler.handleAttachments(response.optJSONArray("Attachments"))

                } else {
                    attachments.postValue(null)
                }

                // This runs after the rows are built, and it gets the whole response object.
                locationHandler.publishLocation(response)
            }

            "Accident", "NOC_Occ_RW", "NOC_Service", "Handicapped", "NOC_Const_RW", "Comp_Certificate", "Ins_Refund" -> {
                /*Refund*/
                val comment = ApiClient.INSTANCE.normalizeString(response.optString("Remarks", ""))
                val roadCloser = ApiClient.INSTANCE.normalizeString(response.optString("RoadCloser", ""))
                var isCommentAdded = false

                val plotNo = ApiClient.INSTANCE.normalizeString(response.optString("PlotNo", ""))
                val streetName = ApiClient.INSTANCE.normalizeString(response.optString("StreetName", ""))
                val companyName = ApiClient.INSTANCE.normalizeString(response.optString("CompanyName", ""))

                // The plot, street and company rows are checked for all seven types in this
                // branch, and they always come before any rows that are specific to one type.
                if (plotNo.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.completion_certificate_plot_no)
                    list.add(factory.create(title, plotNo.trim()))
                }
                if (streetName.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.refund_request_street_name)
                    list.add(factory.create(title, streetName.trim()))
                }
                if (companyName.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.refund_request_company_name)
                    list.add(factory.create(title, companyName.trim()))
                }

                when (type) {
                    "Handicapped" -> {
                        // Only Handicapped requests show the request name, and only when
                        // RequestType is a nested object.
                        if (response.optJSONObject("RequestType") != null) {
                            val reqType = response.optJSONObject("RequestType")
                            val reqName = ApiClient.INSTANCE.normalizeString(reqType.optString("RequestName", ""))
                            if (reqName.trim().length > 0) {
                                title = getStringForDeviceLocale(context, R.string.request_type)
                                list.add(factory.create(title, reqName.trim()))
                            }
                        }
                    }

                    "NOC_Service" -> {
                        /*Service Type*/
                        try {
                            // The try block wraps both the service and the scope parts, so an
                            // exception partway through keeps the rows already added and skips the
                            // rest of this block.
                            if (response.optJSONObject("ServiceType") != null) {
                                val serviceType = response.optJSONObject("ServiceType")
                                val sName = ApiClient.INSTANCE.normalizeString(serviceType.optString("ServiceName", ""))
                                val sOther = ApiClient.INSTANCE.normalizeString(serviceType.optString("ServiceOther", ""))
                                if (sName.trim().isNotEmpty()) {
                                    title = getStringForDeviceLocale(context, R.string.service_required)
                                    list.add(factory.create(title, sName.trim()))
                                }
                                if (sOther.trim().isNotEmpty()) {
                                    title = getStringForDeviceLocale(context, R.string.nav_option_other)
                                    list.add(factory.create(title, sOther.trim()))
                                }
                            }
                            /*Scope of work*/
                            if (response.optJSONArray("ScopeofWork") != null) {
                                val scopeOfWorks = response.optJSONArray("ScopeofWork")
                                // Each non-blank name is appended with a leading ", ". For
                                // example, the names "Dig" and "Pave" build ", Dig, Pave".
                                var scopeOfWorkDesc = StringBuilder("")
                                var scopeOfWorkOtherDesc = StringBuilder("")
                                val len = scopeOfWorks.length()
                                for (k in 0 until len) {
                                    val scopeOfWork = scopeOfWorks.getJSONObject(k)
                                    val scopeName = ApiClient.INSTANCE.normalizeString(scopeOfWork.optString("ScopeName", ""))
                                    if (scopeName.trim().isNotEmpty()) {
                                        scopeOfWorkDesc.append(", " + scopeName.trim())
                                    }
                                    val scopeNotes = ApiClient.INSTANCE.normalizeString(scopeOfWork.optString("Notes", ""))
                                    if (scopeNotes.trim().isNotEmpty()) {
                                        scopeOfWorkOtherDesc.append(", " + scopeNotes.trim())
                                    }
                                }
                                // The length check above 1 means at least one name was appended.
                                // For ", Dig, Pave", substring(1) gives " Dig, Pave", and the trim
                                // that follows gives "Dig, Pave".
                                if (scopeOfWorkDesc.trim().length > 1) {
                                    title = getStringForDeviceLocale(context, R.string.scope_of_work)
                                    desc = scopeOfWorkDesc.toString().trim().substring(1)
                                    list.add(factory.create(title, desc.trim()))
                                }
                                // Notes are collected in the same way as scope names, and they go
                                // into a separate row.
                                if (scopeOfWorkOtherDesc.trim().length > 1) {
                                    title = getStringForDeviceLocale(context, R.string.other_scope_of_work)
                                    desc = scopeOfWorkOtherDesc.toString().trim().substring(1)
                                    try {
                                        list.add(factory.create(title, desc.trim()))
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "NOC_Occ_RW", "NOC_Const_RW" -> {
                        try {
                            // The transaction names are joined with the same leading-separator
                            // method. For example, "Sale" and "Lease" build ", Sale, Lease", which
                            // displays as "Sale, Lease".
                            if (response.optJSONArray("TransactionType") != null) {
                                val tTypes = response.optJSONArray("TransactionType")
                                var tTypeDesc = StringBuilder("")
                                val len = tTypes.length()
                                for (k in 0 until len) {
                                    // optJSONObject returns null for an element that is not an
                                    // object. The call on it then throws, and the enclosing catch
                                    // drops this row.
                                    val tcode = tTypes.optJSONObject(k)
                                    val tName = ApiClient.INSTANCE.normalizeString(tcode.optString("TransactionName", ""))
                                    if (tName.trim().isNotEmpty()) {
                                        tTypeDesc.append(", " + tName.trim())
                                    }
                                }
                                if (tTypeDesc.length > 1) {
                                    title = getStringForDeviceLocale(context, R.string.type_of_transaction)
                                    // drop the leading separator comma
                                    val trimmedDesc = tTypeDesc.trim()
                                    desc = trimmedDesc.subSequence(1, trimmedDesc.length).toString()
                                    list.add(factory.create(title, desc.trim()))
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                // The road closure and comment rows come after the rows that are specific to one
                // type, for every type in this branch.
                if (roadCloser.trim().length > 0) {
                    title = getStringForDeviceLocale(context, R.string.road_closer)
                    list.add(factory.create(title, roadCloser.trim()))
                }

                if (comment.trim().length > 0 && !isCommentAdded) {
                    title = getStringForDeviceLocale(context, R.string.comments)
                    list.add(factory.create(title, comment))
                }

                // As in the Suggestion and Complaint branch, a missing Attachments array posts
                // null, so that old attachments are cleared.
                if (response.optJSONArray("Attachments") != null) {
                    attachmentHandler.handleAttachments(response.optJSONArray("Attachments"))
                } else {
                    attachments.postValue(null)
                }

                locationHandler.publishLocation(response)
            }

            else -> {
                // For an unknown type, the method returns the service id row and, if present, the
                // created-date row; attachments and location are not changed.
                return list
            }
        }
        return list
    }

    /**
     * Fills the given model in place and returns that same reference. With a null model nothing is
     * set and null is returned, although the JSON is still read.
     */
    fun parseRequest(json: JSONObject, model: MyRequestModel?): MyRequestModel? {
        try {
            // getString throws when a key is missing. The catch then logs the error, so any fields
            // set before the missing key keep their new values and the later fields are skipped.
            model?.ticketType = json.getString("TicketType")
            model?.requestTypeTitle = json.getString("RequestTypeTitle")
            model?.status = json.getString("FinalStatus")
            val action = json.optJSONArray("MyrequestActionModel")
            // The action list on the model is replaced only when the array exists. If any element
            // is not an object, the exception stops parsing, and the list is left as it was.
            if (action != null) {
                val actions = ArrayList<MyRequestActionStatusModel>()
                for (k in 0 until action.length()) {
                    val innerJson = action.getJSONObject(k)
                    actions.add(
                        MyRequestActionStatusModel(
                            innerJson.optString("ActionStatus", ""),
                            innerJson.optString("ActionDate", "")
                        )
                    )
                }
                model?.arrayRequestActionStatusModel = actions
            }
        } catch (e: Exception) {
            Log.d("ReqModelParseExc", "" + e)
        }
        return model
    }

    /**
     * Requests one page of the user's requests. The coroutine only builds and subscribes to the Rx
     * chain, and the chain itself runs on the Rx io scheduler. Results arrive through requests,
     * hasMorePages and errorMessage, and not through a return value.
     */
    fun fastFetchMyRequests(compositeDisposable: CompositeDisposable?, context: Context, userId: String, pageNo: Int) {
        viewModelScope.launch(Dispatchers.IO) {

            // The page number is part of the tag, for example "FetchMyRequests_3", so log lines
            // from pages that run at the same time can be told apart.
            val tag = "FetchMyRequests_$pageNo"

            val hashParams = HashMap<String, String>()
            hashParams["UserID"] = userId
            hashParams["PageNo"] = "" + pageNo

            // This clears any old error before the request starts, so a banner from an earlier
            // failure disappears.
            errorMessage.postValue("")

            ApiClient.INSTANCE.makeCallPost("https://api.example/Live/V1/MyRequest",
                tag, hashParams, true, context)
                .map { response ->
                    try {
                        Log.d("RxResp-${tag}", "" + response)
                        // When ApiClient.isStatusCode accepts the response, the Result object is
                        // parsed; otherwise the server's status description is used as the error.
                        if (ApiClient.INSTANCE.isStatusCode(tag, response)) {
                            val result = response.getJSONObject("Result")

                            try {
                                if (result.has("Metadata")) {
                                    val metaData = result.getJSONArray("Metadata")
                                    if (metaData.length() > 0) {
                                        val obj = metaData.getJSONObject(0)

                                        // A missing value counts as 0. A value of 1 or more means
                                        // more pages exist, so 1 posts true and 0 posts false.
                                        val morePagesStatus = obj.optInt("MORERECORDPRESENT", 0)
                                        hasMorePages.postValue(morePagesStatus >= 1)
                                    }
                                }
                            } catch (e: Exception) {
                                Log.d("Exc_Paging", "" + e)
                            }

                            val aList = ArrayList<MyRequestModel>()
                            val aRequests = result.getJSONArray("Data")
                            // The Data array is turned back into text and parsed by the list
                            // adapter for MyRequestModel.
                            val models = ModelParser.instance.listAdapter(MyRequestModel::class.java).fromJson("" + aRequests)

                            // When the adapter returns null, nothing is posted to requests, so
                            // observers keep the previous list.
                            if (models != null) {
                                aList.addAll(models as ArrayList<MyRequestModel>)
                                requests.postValue(aList)
                            }

                        } else {
                            // Errors are shown only for the first page. A failure while loading a
                            // later page leaves the list already on screen without an error
                            // message.
                            if (pageNo == 1)
                                errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, response))
                        }

                    } catch (e: Exception) {
                        Log.d("Exc_$tag", "" + e)
                        if (pageNo == 1)
                            errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, response))
                    }

                    // The response passes through unchanged, because all the parsing and posting
                    // happen inside map.
                    response
                }
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        // Adding the disposable lets the caller cancel the request through its
                        // CompositeDisposable. When null is passed, the subscription is not
                        // tracked anywhere.
                        compositeDisposable?.add(d)
                    }

                    override fun onError(e: Throwable) {
                        ApiClient.INSTANCE.logError(tag, e)
                        // Network or stream failures show the general error message, but only on
                        // page 1, for the same reason as the server-error case.
                        if (pageNo == 1) errorMessage.postValue(getStringForDeviceLocale(context, R.string.err_general_msg))
                    }

                    // onNext has nothing to do, because map has already handled the response.
                    override fun onNext(t: JSONObject) {}
                    override fun onComplete() {
                        Log.i("Rx-Complete", tag)
                    }
                })
        }
    }

    /**
     * Sends the caller's rating parameters unchanged. The outcome appears in either rateMessage or
     * rateError, and each of them is reset to empty at the start of every call.
     */
    fun fastRateService(compositeDisposable: CompositeDisposable?, context: Context, hashParams: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {

            val tag = "RateService"

            rateError.postValue("")
            rateMessage.postValue("")

            ApiClient.INSTANCE.makeCallPost("https://api.example/Live/V1/SaveServiceRating",
                tag, hashParams, true, context)
                .map { response ->

                    try {
                        Log.d("RxResp-${tag}", "" + response)

                        if (ApiClient.INSTANCE.isStatusCode(tag, response)) {
                            // The server's StatusDescription is used as the success text. The
                            // localized success message is used only when that key is missing.
                            rateMessage.postValue(response.optString("StatusDescription",
                                getStringForDeviceLocale(context, R.string.msg_success_rating_submitted)))
                        } else {
                            rateError.postValue(ApiClient.INSTANCE.getStatusDescription(context, response))
                        }

                    } catch (e: Exception) {
                        Log.d("Exc_$tag", "" + e)
                        // A parsing exception is reported as a rating error, using the status
                        // description taken from the same response.
                        rateError.postValue(ApiClient.INSTANCE.getStatusDescription(context, response))
                    }

                    response
                }
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable?.add(d)
                    }

                    override fun onError(e: Throwable) {
                        ApiClient.INSTANCE.logError(tag, e)
                        // A transport failure sets only rateError, so rateMessage stays empty
                        // after the reset earlier in the call.
                        rateError.postValue(getStringForDeviceLocale(context, R.string.err_general_msg))
                    }

                    override fun onNext(t: JSONObject) {}
                    override fun onComplete() {
                        Log.i("Rx-Complete", tag)
                    }
                })
        }
    }

    companion object {
        /**
         * This is a single flag shared by every instance of the view model, because it lives in
         * the companion object rather than in each instance.
         */
        var isRefreshing = false
    }
}
