/*
 * Backs the fine enquiry and payment screens by running REST calls through ApiClient and
 * publishing the parsed results into LiveData fields that the screens observe. Each fetch written
 * out here launches a coroutine on the IO dispatcher and builds an RxJava stream from an ApiClient
 * call. All parsing and posting happens inside that stream's map step, so the observer callbacks
 * only log, report stream errors and hand their disposable to the caller's CompositeDisposable.
 * The two fine listings share the transportFines and tollgateFines buffers and the
 * moreRecordsAvailable flag, so page 1 has to be requested first for the buffers to start empty.
 * Some public names are aliases of the same LiveData instances, and two payment lookups are handed
 * to helper classes.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ModelParser
import com.quasarex.R
import com.quasarex.model.DriverInfoModel
import com.quasarex.model.FineModel
import com.quasarex.model.MyPaymentModel
import com.quasarex.model.PaymentDetailModel
import com.quasarex.model.PaymentReferenceModel
import com.quasarex.model.PendingPayment
import com.quasarex.model.PlateModel
import com.quasarex.model.StartPaymentModel
import com.quasarex.model.StateModel
import com.quasarex.model.VehicleInfoModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class FineEnquiryViewModel : ViewModel() {


    val startPayment = MutableLiveData<StartPaymentModel?>()
    @JvmField
    val selectedState = MutableLiveData<String?>()
    @JvmField
    val lookupResult = MutableLiveData<JSONObject>()
    val pendingResult = MutableLiveData<JSONObject>()
    val message = MutableLiveData<String?>()
    val statusMessage = MutableLiveData<String?>()

    /**
     * Within this class each flag is written only by its own fetches: statesLoading by
     * fastFetchIssuedStates, plateCodesLoading by fastFetchPlateCodes, detailsLoading by
     * fastFetchFineDetails, and listLoading by the fine listing, my-fines and payment reference
     * calls.
     */
    val statesLoading = MutableLiveData<Boolean?>()
    @JvmField
    val listLoading = MutableLiveData<Boolean?>()
    val plateCodesLoading = MutableLiveData<Boolean?>()
    val detailsLoading = MutableLiveData<Boolean>()

    @JvmField
    val issuedStates = MutableLiveData<List<StateModel>?>()
    val plateCodes = MutableLiveData<List<PlateModel>?>()
    /**
     * Paging buffer shared by fastFetchFineListing and fatchMyFines. It is cleared only when page
     * 1 arrives and appended to on every later page, so with 20 fines on page 1 and 15 on page 2
     * it holds 35 after both.
     */
    val transportFines = ArrayList<FineModel>()
    val tollgateFines = ArrayList<FineModel>()
    @JvmField
    val fineList = MutableLiveData<List<FineModel>?>()
    val paymentReference = MutableLiveData<PaymentReferenceModel?>()




    val pendingPayments = MutableLiveData<List<PendingPayment>?>()
    val myPayments = MutableLiveData<List<MyPaymentModel>?>()

    val paymentDetail = MutableLiveData<PaymentDetailModel?>()
    val tollgateFineList = MutableLiveData<List<FineModel>?>()
    /**
     * Starts false and changes only when a listing response carries a non-empty Metadata array.
     * Its first entry's MORERECORDPRESENT of 1 or more gives true, and 0 or a missing key gives
     * false.
     */
    @JvmField
    val moreRecordsAvailable = MutableLiveData<Boolean?>().apply { this.value = false }
    @JvmField
    val errorMessage = MutableLiveData<String?>()
    val warningMessage = MutableLiveData<String?>()
    /**
     * These three are filled together by fastFetchFineDetails from one response, and only when all
     * three sections parse.
     */
    val fineDetail = MutableLiveData<FineModel?>()
    val vehicleInfo = MutableLiveData<VehicleInfoModel?>()
    val driverInfo = MutableLiveData<DriverInfoModel?>()

    /*
     * The request classes written in Java post under these names: fineOptionDetails and
     * addFineOptionLiveData are pendingResult, paymentUrl and paymentResult are message (the
     * screen's success holder) and paymentFailure is statusMessage.
     */
    @JvmField
    val fineOptionDetails = pendingResult
    /**
     * These are references to the same instance, not copies, so a post under any of the three
     * names reaches every observer of all three. The same holds for the message and statusMessage
     * aliases below.
     */
    @JvmField
    val addFineOptionLiveData = pendingResult
    @JvmField
    val paymentUrl = message
    @JvmField
    val paymentResult = message
    @JvmField
    val paymentFailure = statusMessage

    /**
     * Fetches one fine with a GET that uses hashParams as the query. It splits the Result object
     * into its fine, vehicle and driver sections and posts each one to its own LiveData. The
     * caller must keep the CompositeDisposable to be able to cancel the request, because the
     * coroutine ends once subscribe returns.
     */
    fun fastFetchFineDetails(
        semaphores: io.reactivex.disposables.CompositeDisposable?,
        context: Context,
        strFineId: String,
        hashParams: HashMap<String, String>
    ) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val url = "https://api.fines-portal.example/Live/V2/FineDetails"
            val date = "FineDetails"
            ApiClient.INSTANCE.makeCallGet(url, date, hashParams, true, context)
                .map({ json: JSONObject ->
                    val tag = date
                    val s = "Rx-Exc-"
                    // Any exception in parsing is logged under Rx-Exc-FineDetails and swallowed
                    // here. This keeps the stream alive and means onError never sees parse
                    // failures.
                    try {
                        detailsLoading.postValue(true)
                        Log.d("Rx-Resp-$tag", "" + json)
                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            val resultObj = json.getJSONObject("Result")
                            val greekInfo = resultObj.optJSONObject("FineInformation")
                            val network =
                                resultObj.optJSONObject("VehicleInformation")
                            val rowParser =
                                resultObj.optJSONObject("DriverInformation")
                            val fine =
                                ModelParser.instance.adapter(
                                    FineModel::class.java
                                ).fromJson(greekInfo?.toString() ?: "")
                            val vehicle =
                                ModelParser.instance.adapter(
                                    VehicleInfoModel::class.java
                                ).fromJson(network?.toString() ?: "")
                            val driver =
                                ModelParser.instance.adapter(
                                    DriverInfoModel::class.java
                                ).fromJson(rowParser?.toString() ?: "")
                            // The posts run only after all three adapters have returned. A failure
                            // in any one section therefore leaves all three LiveData values
                            // unchanged rather than updating them partly.
                            fineDetail.postValue(fine as FineModel?)
                            vehicleInfo.postValue(vehicle as VehicleInfoModel?)
                            driverInfo.postValue(driver as DriverInfoModel?)
                        }
                    } catch (e2: Exception) {
                        val sb = StringBuilder()
                        sb.append(s)
                        sb.append(tag)
                        Log.d(sb.toString(), "" + e2)
                    }
                    // The map step emits the LiveData object itself as the stream item, which is
                    // why the observer is typed LiveData<*> and does nothing in onNext.
                    detailsLoading
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : io.reactivex.Observer<LiveData<*>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        // Registering the disposable lets the caller cancel the request by
                        // clearing its composite. With a null composite the subscription is not
                        // tracked anywhere.
                        semaphores?.add(d)
                    }

                    // Reached only for errors that the map step's try block does not catch, such
                    // as a failure raised by the ApiClient call itself.
                    override fun onError(e2: Throwable) {
                        detailsLoading.postValue(true)
                        ApiClient.INSTANCE.logError(date, e2)
                    }

                    // The result is delivered through the LiveData set in the mapper.
                    override fun onNext(userModel: LiveData<*>) {
                    }

                    override fun onComplete() {
                        Log.i("Rx-Complete", date)
                    }
                })
        }
    }



    /**
     * Loads one page of search results. The transport and tollgate sections are merged into the
     * shared buffers, and each whole buffer is posted after every page.
     */
    fun fastFetchFineListing(
        semaphores: io.reactivex.disposables.CompositeDisposable?,
        context: Context,
        hashParams: HashMap<String, String>
    ) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // Clears any earlier error first, so a message from a previous search is not left on
            // screen while this one runs.
            errorMessage.postValue("")
            ApiClient.INSTANCE.makeCallGet("https://api.fines-portal.example/Live/V2/SearchFines", "FineList", hashParams, true, context)
                .map({ json: JSONObject ->
                    val tag = "FineList"
                    try {
                        listLoading.postValue(true)
                        val sb = StringBuilder()
                        sb.append("Rx-Resp-")
                        sb.append(tag)
                        Log.d(sb.toString(), "" + json)
                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            // The buffers are reset only after a successful response whose
                            // PageNumber is exactly the string "1". A missing PageNumber, or a
                            // value such as "01", appends to whatever earlier searches left
                            // behind.
                            if (hashParams["PageNumber"] != null &&
                                hashParams["PageNumber"] == "1"
                            ) {
                                transportFines.clear()
                                tollgateFines.clear()
                            }
                            val resultObj = json.getJSONObject("Result")
                            val fineList = resultObj.getJSONObject("Data")
                            try {
                                // A bad or missing Metadata block is ignored on purpose, so the
                                // fines are still parsed and the paging flag keeps its previous
                                // value.
                                if (resultObj.has("Metadata")) {
                                    val metaDataArray = resultObj.getJSONArray("Metadata")
                                    if (metaDataArray.length() > 0) {
                                        val metaData = metaDataArray.getJSONObject(0)
                                        moreRecordsAvailable.postValue(
                                            metaData.optInt("MORERECORDPRESENT", 0) >= 1)
                                    }
                                }
                            } catch (e2: Exception) {
                            }

                            var transports: ArrayList<FineModel>? = null
                            var tollgate: ArrayList<FineModel>? = null

                            // Each section is parsed in its own try block. A missing or
                            // unparseable TransportSection leaves transports null and adds
                            // nothing, while the tollgate section is still read.
                            try {
                                transports = ModelParser.instance
                                    .listAdapter(FineModel::class.java)
                                    .fromJson(
                                        fineList.getJSONArray(
                                            "TransportSection"
                                        ).toString()
                                    ) as ArrayList<FineModel>
                            } catch (_: Exception) {
                            }

                            try {
                                tollgate = ModelParser.instance
                                    .listAdapter(FineModel::class.java)
                                    .fromJson(
                                        fineList.getJSONArray(
                                            "TollgateSection"
                                        ).toString()
                                    ) as ArrayList<FineModel>
                            } catch (_: Exception) {
                            }

                            if (transports != null) {
                                transportFines.addAll(transports)
                            }

                            if (tollgate != null) {
                                tollgateFines.addAll(tollgate)
                            }
                            // Both buffers are posted even when one section failed, so the screen
                            // still shows the fines that did parse.
                            this@FineEnquiryViewModel.fineList.postValue(transportFines)
                            tollgateFineList.postValue(tollgateFines)
                        } else {
                            // A non-success status does not touch the buffers, so earlier pages
                            // stay as they were while the status description is shown.
                            errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json))
                        }
                    } catch (e2: Exception) {
                        val sb2 = StringBuilder()
                        sb2.append("Rx-Exc-")
                        sb2.append(tag)
                        Log.d(sb2.toString(), "" + e2)
                    }
                    // This refers to the fineList property: the local JSONObject with the same
                    // name only exists inside the try block.
                    fineList
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : io.reactivex.Observer<LiveData<*>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        semaphores?.add(d)
                    }

                    // Posts the general error string before logging, so the user sees a message
                    // even when the request itself fails.
                    override fun onError(e3: Throwable) {
                        errorMessage.postValue(context.getString(R.string.err_general_msg))
                        listLoading.postValue(true)
                        ApiClient.INSTANCE.logError("FineList", e3)
                    }

                    override fun onNext(userModel: LiveData<*>) {
                    }

                    override fun onComplete() {
                        Log.i("Rx-Complete", "FineList")
                    }
                })
        }
    }



    /**
     * Loads the list of issuing states with no query parameters. Each successful call posts a new
     * list that replaces the old one, and nothing is appended.
     */
    fun fastFetchIssuedStates(semaphores: io.reactivex.disposables.CompositeDisposable?, context: Context) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val url = "https://api.fines-portal.example/Live/V1/IssuedStates"
            // This tag only labels the log lines, and the ApiClient calls receive it as their tag.
            val date = "IssuesStates"
            ApiClient.INSTANCE.makeCallGet(url, date, HashMap<String, String>(), true, context)
                .map({ json: JSONObject ->
                    val tag = date
                    val s = "Rx-Exc-"
                    try {
                        statesLoading.postValue(true)
                        Log.d("Rx-Resp-$tag", "" + json)
                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            val accountInfoModels: ArrayList<StateModel> = ArrayList<StateModel>()
                            val resultArray = json.getJSONArray("Result")
                            val plateCodes = ModelParser.instance
                                .listAdapter(StateModel::class.java)
                                .fromJson(resultArray.toString() + "")
                            // When the adapter returns null, an empty list is still posted, so
                            // observers get an empty list instead of keeping stale states.
                            if (plateCodes != null) {
                                accountInfoModels.addAll(plateCodes as List<StateModel>)
                            }
                            issuedStates.postValue(accountInfoModels)
                        }
                    } catch (e: Exception) {
                        val sb = StringBuilder()
                        sb.append(s)
                        sb.append(tag)
                        Log.d(sb.toString(), "" + e)
                    }
                    issuedStates
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : io.reactivex.Observer<LiveData<*>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        semaphores?.add(d)
                    }

                    override fun onError(e: Throwable) {
                        statesLoading.postValue(true)
                        ApiClient.INSTANCE.logError(date, e)
                    }

                    override fun onNext(userModel: LiveData<*>) {
                    }

                    override fun onComplete() {
                        Log.i("Rx-Complete", date)
                    }
                })
        }
    }



    /**
     * Loads the plate codes for one state, sending stateCode as the StateCode query parameter. The
     * resulting list replaces any earlier one, including the codes of a different state.
     */
    fun fastFetchPlateCodes(semaphores: io.reactivex.disposables.CompositeDisposable?, context: Context, stateCode: String) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val url = "https://api.fines-portal.example/Live/V1/PlateCode"
            val date = "PlateCodes"
            val hashParams = HashMap<String, String>()
            hashParams["StateCode"] = stateCode

            ApiClient.INSTANCE.makeCallGet(url, date, hashParams, true, context)
                .map({ json: JSONObject ->
                    val tag = date
                    val s = "Rx-Exc-"
                    try {
                        plateCodesLoading.postValue(true)
                        Log.d("Rx-Resp-$tag", "" + json)
                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            val plateModels: ArrayList<PlateModel> = ArrayList<PlateModel>()
                            val resultArray = json.getJSONArray("Result")
                            val subTypes = ModelParser.instance
                                .listAdapter(PlateModel::class.java)
                                .fromJson(resultArray.toString() + "")
                            if (subTypes != null) {
                                plateModels.addAll(subTypes as List<PlateModel>)
                            }
                            // The local plateModels list is posted here. plateCodes means the
                            // property in this line, because the local variable with that name
                            // lives inside the mapper.
                            plateCodes.postValue(plateModels)
                        }
                    } catch (e: Exception) {
                        val sb = StringBuilder()
                        sb.append(s)
                        sb.append(tag)
                        Log.d(sb.toString(), "" + e)
                    }
                    plateCodes
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : io.reactivex.Observer<LiveData<*>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        semaphores?.add(d)
                    }

                    override fun onError(e: Throwable) {
                        plateCodesLoading.postValue(true)
                        ApiClient.INSTANCE.logError(date, e)
                    }

                    override fun onNext(userModel: LiveData<*>) {
                    }

                    override fun onComplete() {
                        Log.i("Rx-Complete", date)
                    }
                })
        }
    }

    /**
     * Posts params as a JSON body and handles the answer the same way as the search listing,
     * writing into the same buffers and paging flag.
     */
    fun fatchMyFines(
        semaphores: io.reactivex.disposables.CompositeDisposable?,
        context: Context,
        params: JSONObject
    ) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            errorMessage.postValue("")
            ApiClient.INSTANCE.makeCallPostJson("https://api.fines-portal.example/Live/V2/MyFinesList", "MyFinesList", params, true, context)
                .map({ json: JSONObject ->
                    val tag = "MyFinesList"
                    try {
                        // PageNo must be present as an integer. Otherwise getInt throws, the outer
                        // catch only logs it, and nothing is cleared, posted or flagged.
                        val pageNo = params.getInt("PageNo")
                        // Unlike the search listing, the buffers are cleared before the status is
                        // checked. A failed page-1 response therefore leaves them empty without
                        // posting the empty lists.
                        if (pageNo == 1) {
                            transportFines.clear()
                            tollgateFines.clear()
                        }

                        listLoading.postValue(true)
                        val sb = StringBuilder()
                        sb.append("Rx-Resp-")
                        sb.append(tag)
                        Log.d(sb.toString(), "" + json)

                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            val resultObj = json.getJSONObject("Result")
                            val fineList = resultObj.getJSONObject("Data")
                            try {
                                if (resultObj.has("Metadata")) {
                                    val metaDataArray = resultObj.getJSONArray("Metadata")
                                    if (metaDataArray.length() > 0) {
                                        val metaData = metaDataArray.getJSONObject(0)
                                        moreRecordsAvailable.postValue(
                                            metaData.optInt("MORERECORDPRESENT", 0) >= 1)
                                    }
                                }
                            } catch (e2: Exception) {
                            }

                            var transports: ArrayList<FineModel>? = null
                            var tollgate: ArrayList<FineModel>? = null

                            try {
                                transports = ModelParser.instance
                                    .listAdapter(FineModel::class.java)
                                    .fromJson(
                                        fineList.getJSONArray(
                                            "TransportSection"
                                        ).toString()
                                    ) as ArrayList<FineModel>
                            } catch (_: Exception) {
                            }

                            try {
                                tollgate = ModelParser.instance
                                    .listAdapter(FineModel::class.java)
                                    .fromJson(
                                        fineList.getJSONArray(
                                            "TollgateSection"
                                        ).toString()
                                    ) as ArrayList<FineModel>
                            } catch (_: Exception) {
                            }

                            if (transports != null) {
                                transportFines.addAll(transports)
                            }

                            if (tollgate != null) {
                                tollgateFines.addAll(tollgate)
                            }
                            this@FineEnquiryViewModel.fineList.postValue(transportFines)
                            tollgateFineList.postValue(tollgateFines)
                        } else {
                            errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json))
                        }
                    } catch (e2: Exception) {
                        val sb2 = StringBuilder()
                        sb2.append("Rx-Exc-")
                        sb2.append(tag)
                        Log.d(sb2.toString(), "" + e2)
                    }
                    // As in the listing, this returns the fineList property, because the local
                    // JSONObject is scoped to the try block.
                    fineList
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : io.reactivex.Observer<LiveData<*>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        semaphores?.add(d)
                    }

                    override fun onError(e3: Throwable) {
                        errorMessage.postValue(context.getString(R.string.err_general_msg))
                        listLoading.postValue(true)
                        ApiClient.INSTANCE.logError("MyFinesList", e3)
                    }

                    override fun onNext(userModel: LiveData<*>) {
                    }

                    override fun onComplete() {
                        Log.i("Rx-Complete", "MyFinesList")
                    }
                })
        }
    }
    /**
     * Asks for a payment reference by posting params as a JSON body. On success the whole
     * response, not just its Result, is parsed into a PaymentReferenceModel.
     */
    fun submitFine(
        semaphores: io.reactivex.disposables.CompositeDisposable?,
        context: Context,
        params: JSONObject
    ) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            ApiClient.INSTANCE.makeCallPostJson("https://api.fines-portal.example/Live/V2/PaymentReference", "PaymentReference", params, true, context)
                .map({ json: JSONObject ->
                    val tag = "PaymentReference"
                    try {
                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            // If the adapter returns null, the non-null cast throws. The catch
                            // below only logs it, so neither paymentReference nor errorMessage is
                            // updated.
                            paymentReference.postValue(
                                ModelParser.instance.adapter(
                                    PaymentReferenceModel::class.java
                                ).fromJson(json.toString() + "") as PaymentReferenceModel)
                        } else {
                            errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json))
                        }
                    } catch (e2: Exception) {
                        val sb2 = StringBuilder()
                        sb2.append("Rx-Exc-")
                        sb2.append(tag)
                        Log.d(sb2.toString(), "" + e2)
                    }
                    paymentReference
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : io.reactivex.Observer<LiveData<*>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        semaphores?.add(d)
                    }

                    override fun onError(e3: Throwable) {
                        errorMessage.postValue(context.getString(R.string.err_general_msg))
                        listLoading.postValue(true)
                        ApiClient.INSTANCE.logError("PaymentReference", e3)
                    }

                    override fun onNext(userModel: LiveData<*>) {
                    }

                    override fun onComplete() {
                        Log.i("Rx-Complete", "PaymentReference")
                    }
                })
        }
    }

    /**
     * Looks up a payment reference (PaymentEnquiry, used by the payment enquiry search); the
     * matching pending payments are published through pendingPayments.
     */
    fun fastFetchPaymentEnquiry(
        params: JSONObject,
        context: Context,
        disposables: io.reactivex.disposables.CompositeDisposable?
    ) {
        // Unlike the other fetches, this one takes the request body first and the disposables
        // last. The helper receives this view model together with the other three arguments.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            PaymentEnquiryFetch(this@FineEnquiryViewModel, params, context, disposables).invokeSuspend()
        }
    }

    /** Loads the user's payment vouchers (PaymentVoucher); the list is published through myPayments. */
    fun fetchMyPayments(
        context: Context,
        params: JSONObject,
        disposables: io.reactivex.disposables.CompositeDisposable?
    ) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // The argument order here is context, params, disposables, which differs from
            // fastFetchPaymentEnquiry and from the helper's own constructor order.
            FetchPaymentVoucherCoroutine(this@FineEnquiryViewModel, params, context, disposables).run()
        }
    }
}
