/*
 * Holds the LiveData state for complaint screens and sends complaint create and edit requests,
 * plus two lookup requests. Each of the four submit methods resets messageLiveData and
 * loadingLiveData on the calling thread, builds the request parameters, and starts an upload or
 * post call through ApiClient. A map step on a new thread then turns the JSON reply into a message
 * string and posts it to messageLiveData. The value that map returns is ignored by onNext, so
 * observers see results only through the fields, and stream failures post a general error text.
 * When the caller passes a CompositeDisposable, each subscription is added to it, so the caller
 * controls cancelling.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.places.LocaleUtils
import app.ui.util.UiHelper
import com.quasarex.R
import com.quasarex.model.ComplaintModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.math.roundToLong
import org.json.JSONObject

class ComplaintSubmitViewModel : ViewModel() {

    @JvmField
    val listLiveData = MutableLiveData<List<String>>()
    @JvmField
    val answerArrivedLiveData = MutableLiveData<Boolean>()
    /**
     * Outcome channel for the four submit methods: "" when a call starts, "Success_" plus the
     * Result text when the status check passes, and otherwise the server's status description or
     * the general error string.
     */
    @JvmField
    val messageLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val complaintsLiveData = MutableLiveData<List<ComplaintModel>>()
    /**
     * postValue in the initializer is queued to the main thread, so the value reads null until
     * that task runs and false after it.
     */
    @JvmField
    val isSuccessLiveData = MutableLiveData<Boolean>().apply { postValue(false) }
    @JvmField
    val errorLiveData = MutableLiveData<String>()
    @JvmField
    val locationLiveData = MutableLiveData<String>()


    /**
     * Sends hashParams as form fields to UpdateMyRequestForm with no files. A numeric Result is
     * turned into a whole number before it is posted.
     */
    fun editComplaint(
        disposable: CompositeDisposable?,
        context: Context,
        hashParams: HashMap<String, String>
    ) {
        // setValue must run on the main thread, so this method must be called there. The empty
        // message clears any earlier result before this call's posted outcome arrives.
        messageLiveData.value = ""
        loadingLiveData.value = false
        // Same endpoint as editRoadComplaint, but with a null file list and false as the last
        // flag, where that method passes images and true.
        ApiClient.INSTANCE.makeCallUploadFileList(
            "https://api.service.example/Live/V1/UpdateMyRequestForm",
            "EditComplaint",
            hashParams,
            true,
            context,
            null, false
        )
            .map { json: JSONObject ->
                try {
                    // This runs on the newThread scheduler, so only postValue may be used here.
                    // The flag turns true before the status is checked, even if reading the reply
                    // fails later.
                    loadingLiveData.postValue(true)
                    Log.d(
                        "Rx-Resp-" + "EditComplaint",
                        "" + json
                    )
                    // On a failed status, the message is the description ApiClient derives from
                    // the reply instead of a Success_ string.
                    if (ApiClient.INSTANCE.isStatusCode("EditComplaint", json)) {
                        var result = json.optString("Result", "").toString().trim()
                        // Numeric results are rounded to a whole number
                        try {
                            // Example: Result "42.0" becomes "42" and "12.5" becomes "13". A
                            // non-number such as "abc", or an empty Result, throws
                            // NumberFormatException, which is swallowed, so the text stays as is
                            // and gives "Success_abc" or "Success_".
                            result = "" + result.toDouble().roundToLong()
                        } catch (e: Exception) {
                        }
                        messageLiveData.postValue("Success_" + result)
                    } else {
                        messageLiveData.postValue(
                            ApiClient.INSTANCE.getStatusDescription(
                                context,
                                json
                            )
                        )
                    }
                } catch (e: Exception) {
                    // If getStatusDescription below also throws, the exception leaves map and the
                    // stream ends in onError with the general message.
                    UiHelper.logDebugException(
                        "",
                        e,
                        "Rx-Exc-" + "EditComplaint"
                    )
                    messageLiveData.postValue(
                        ApiClient.INSTANCE.getStatusDescription(
                            context,
                            json
                        )
                    )
                }
                // The LiveData itself is returned only to fit the Observer type; onNext does
                // nothing with it.
                messageLiveData
            }
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : Observer<LiveData<String>> {
                // Adding the Disposable lets the caller cancel the request by clearing its
                // CompositeDisposable. When it is null, nothing outside keeps a handle to the
                // subscription.
                override fun onSubscribe(d: Disposable) {
                    if (disposable != null)
                        disposable.add(d)
                }

                override fun onNext(userModel: LiveData<String>) {

                }

                // Reached for errors from the call itself or thrown out of map. It sets loading
                // true, posts the general error text in the device locale and logs the throwable
                // under the request tag.
                override fun onError(e: Throwable) {
                    loadingLiveData.postValue(true)
                    messageLiveData.postValue(
                        LocaleUtils.getStringForDeviceLocale(
                            context,
                            R.string.err_general_msg
                        )
                    )
                    ApiClient.INSTANCE.logError("EditComplaint", e)
                }

                override fun onComplete() {
                    Log.i("Rx-Complete", "EditComplaint")
                }
            })
    }

    /**
     * Wraps the whole request model as one JSON string under UpdateMyRequestModel and uploads the
     * image files with it. Unlike editComplaint, the Result is posted without rounding.
     */
    fun editRoadComplaint(
        disposable: CompositeDisposable?,
        context: Context,
        jsonParams: JSONObject,
        arrayImageFiles: java.util.ArrayList<File>
    ) {
        messageLiveData.value = ""
        loadingLiveData.value = false

        val hashMapParams: HashMap<String, String> = HashMap()
        // String concatenation calls JSONObject.toString(), so this form field holds the model's
        // JSON text rather than separate fields.
        hashMapParams["UpdateMyRequestModel"] = "" + jsonParams

        ApiClient.INSTANCE.makeCallUploadFileList(
            "https://api.service.example/Live/V1/UpdateMyRequestForm",
            "EditRoad_Comp",
            hashMapParams,
            true,
            context,
            arrayImageFiles,
            true
        )
            .map { json: JSONObject ->
                try {
                    loadingLiveData.postValue(true)
                    Log.d(
                        "Rx-Resp-" + "EditRoad_Comp",
                        "" + json
                    )
                    if (ApiClient.INSTANCE.isStatusCode("EditRoad_Comp", json)) {
                        // No rounding here: a Result of "12.0" is posted as "Success_12.0".
                        val result = json.optString("Result", "")
                        messageLiveData.postValue("Success_" + result)
                    } else {
                        messageLiveData.postValue(
                            ApiClient.INSTANCE.getStatusDescription(
                                context,
                                json
                            )
                        )
                    }
                } catch (e: Exception) {
                    UiHelper.logDebugException(
                        "",
                        e,
                        "Rx-Exc-" + "EditRoad_Comp"
                    )
                    messageLiveData.postValue(
                        ApiClient.INSTANCE.getStatusDescription(
                            context,
                            json
                        )
                    )
                }
                messageLiveData
            }
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : Observer<LiveData<String>> {
                override fun onSubscribe(d: Disposable) {
                    if (disposable != null)
                        disposable.add(d)
                }

                override fun onNext(userModel: LiveData<String>) {

                }

                override fun onError(e: Throwable) {
                    loadingLiveData.postValue(true)
                    messageLiveData.postValue(
                        LocaleUtils.getStringForDeviceLocale(
                            context,
                            R.string.err_general_msg
                        )
                    )
                    ApiClient.INSTANCE.logError("EditRoad_Comp", e)
                }

                override fun onComplete() {
                    Log.i("Rx-Complete", "EditRoad_Comp")
                }
            })
    }

    /**
     * Posts hashParams as a plain form to SaveTaxiComplaint through makeCallPost, with no file
     * list. The reply is handled the same way as in editComplaint, including rounding of a numeric
     * Result.
     */
    fun registerComplaint(
        disposable: CompositeDisposable?,
        context: Context,
        hashParams: HashMap<String, String>
    ) {

        messageLiveData.value = ""
        loadingLiveData.value = false
        ApiClient.INSTANCE.makeCallPost(
            "https://api.service.example/Live/V1/SaveTaxiComplaint",
            "RegComplaint",
            hashParams,
            true,
            context
        )
            .map { json: JSONObject ->
                try {
                    loadingLiveData.postValue(true)
                    Log.d(
                        "Rx-Resp-" + "RegComplaint",
                        "" + json
                    )
                    if (ApiClient.INSTANCE.isStatusCode("RegComplaint", json)) {
                        var result = json.optString("Result", "").toString().trim()
                        // Numeric results are rounded to a whole number
                        try {
                            result = "" + result.toDouble().roundToLong()
                        } catch (e: Exception) {
                        }
                        messageLiveData.postValue("Success_" + result)
                    } else {
                        messageLiveData.postValue(
                            ApiClient.INSTANCE.getStatusDescription(
                                context,
                                json
                            )
                        )
                    }
                } catch (e: Exception) {
                    UiHelper.logDebugException(
                        "",
                        e,
                        "Rx-Exc-" + "RegComplaint"
                    )
                    messageLiveData.postValue(
                        ApiClient.INSTANCE.getStatusDescription(
                            context,
                            json
                        )
                    )
                }
                messageLiveData
            }
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : Observer<LiveData<String>> {
                override fun onSubscribe(d: Disposable) {
                    if (disposable != null) {
                        disposable.add(d)
                    }
                }

                override fun onNext(userModel: LiveData<String>) {

                }

                override fun onError(e: Throwable) {
                    loadingLiveData.postValue(true)
                    messageLiveData.postValue(
                        LocaleUtils.getStringForDeviceLocale(
                            context,
                            R.string.err_general_msg
                        )
                    )
                    ApiClient.INSTANCE.logError("RegComplaint", e)
                }

                override fun onComplete() {
                    Log.i("Rx-Complete", "RegComplaint")
                }
            })
    }

    /**
     * Converts the flat string parameters into one JSON object, sent under RoadModel together with
     * the image files, to SaveRoad.
     */
    fun registerRoadComplaint(
        disposable: CompositeDisposable?,
        context: Context,
        hashParams: HashMap<String, String>,
        arrayImageFiles: java.util.ArrayList<File>
    ) {
        messageLiveData.value = ""
        loadingLiveData.value = false

        val hashMapParams: HashMap<String, String> = HashMap()

        // toMap copies the HashMap before JSONObject wraps it, so every value starts out as a
        // string.
        val submitModelJson = JSONObject(hashParams.toMap())
        // Only CallBack is retyped: "1" becomes JSON true, and any other text, such as "0" or
        // "yes", becomes false. Without the key, nothing is added.
        if (submitModelJson.has("CallBack"))
            submitModelJson.put(
                "CallBack",
                submitModelJson.optString("CallBack", "0") == "1"
            )

        // The road model is sent as its JSON text; for example, a CallBack of "1" appears as
        // "CallBack":true rather than "1".
        hashMapParams["RoadModel"] = "" + submitModelJson

        ApiClient.INSTANCE.makeCallUploadFileList(
            "https://api.service.example/Live/V1/SaveRoad",
            "RegComplaintRo",
            hashMapParams,
            true,
            context,
            arrayImageFiles, false
        )
            .map { json: JSONObject ->
                try {
                    loadingLiveData.postValue(true)
                    Log.d(
                        "Rx-Resp-" + "RegComplaintRo",
                        "" + json
                    )
                    if (ApiClient.INSTANCE.isStatusCode("RegComplaintRo", json)) {
                        // The Result is posted unrounded, as in editRoadComplaint.
                        val result = json.optString("Result", "")
                        messageLiveData.postValue("Success_" + result)
                    } else {
                        messageLiveData.postValue(
                            ApiClient.INSTANCE.getStatusDescription(
                                context,
                                json
                            )
                        )
                    }
                } catch (e: Exception) {
                    UiHelper.logDebugException(
                        "",
                        e,
                        "Rx-Exc-" + "RegComplaintRo"
                    )
                    messageLiveData.postValue(
                        ApiClient.INSTANCE.getStatusDescription(
                            context,
                            json
                        )
                    )
                }
                messageLiveData
            }
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : Observer<LiveData<String>> {
                override fun onSubscribe(d: Disposable) {
                    if (disposable != null) {
                        disposable.add(d)
                    }
                }

                override fun onNext(userModel: LiveData<String>) {
                }

                override fun onError(e: Throwable) {
                    loadingLiveData.postValue(true)
                    messageLiveData.postValue(
                        LocaleUtils.getStringForDeviceLocale(
                            context,
                            R.string.err_general_msg
                        )
                    )
                    ApiClient.INSTANCE.logError("RegComplaintRo", e)
                }

                override fun onComplete() {
                    Log.i("Rx-Complete", "RegComplaintRo")
                }
            })
    }

    /**
     * The short codes of the picked vehicle type (TaxiShortCode); the list goes to listLiveData,
     * and answerArrivedLiveData turns true when the answer or an error arrives.
     */
    fun fetchTaxiCodes(context: Context, vehicleTypeId: String, disposables: io.reactivex.disposables.CompositeDisposable?) {
        // There is no subscribeOn here, unlike the submit methods. observeOn moves only the
        // observer's callbacks to the io scheduler, while map runs on whichever thread the call
        // emits on.
        ApiClient.INSTANCE.makeCallPost(
            "https://api.service.example/Live/V1/TaxiShortCode",
            "TaxiShortCode",
            hashMapOf("VehicleTypeId" to vehicleTypeId),
            true,
            context
        )
            .map(StringListResponseHandler<JSONObject, Any>(this, "TaxiShortCode"))
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(RequestObserver2(this, "TaxiShortCode", disposables))
    }

    /**
     * Checks a plate or code number for vehicle type mode (1 taxi, 2 bus) (ValidateVehicle): the
     * vehicle type id goes to errorLiveData, a refusal or an error text to locationLiveData.
     */
    fun validateVehicleNumber(disposables: io.reactivex.disposables.CompositeDisposable?, context: Context, mode: Int, plateNumber: String) {
        // Mode is sent as its decimal text and the plate text under RegisterNo. The same observeOn
        // pattern as fetchTaxiCodes applies.
        ApiClient.INSTANCE.makeCallPost(
            "https://api.service.example/Live/V1/ValidateVehicle",
            "ValidateVehicle",
            hashMapOf("Mode" to mode.toString(), "RegisterNo" to plateNumber),
            true,
            context
        )
            .map(VehicleTypeMapper<JSONObject, Any>(this, "ValidateVehicle", context))
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(RequestErrorObserver(this, "ValidateVehicle", disposables, context))
    }
}
