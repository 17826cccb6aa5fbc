/*
 * Holds a registration form's state: reference lists for issuing states, company activities,
 * mobile codes and telephone codes, plus the outcomes of the email and traffic-code availability
 * checks and of the permit registration. Each request is an Rx chain whose map step parses the
 * JSON response and posts the outcome to a LiveData, so the screen observes fields and never
 * receives a return value. A caller's CompositeDisposable, when passed, receives each subscription
 * so pending requests can be cancelled.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.places.LocaleUtils
import app.reference.ReferenceDataRepository
import app.ui.util.UiHelper
import com.quasarex.R
import com.quasarex.model.CompanyActivityModel
import com.quasarex.model.StateModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

class OtherEmiratesRegistrationViewModel: ViewModel() {

    @JvmField
    val disposables = ReferenceDataRepository()

    @JvmField
    val states       = MutableLiveData<List<StateModel>>()
    @JvmField
    val activities   = MutableLiveData<List<CompanyActivityModel>>()
    @JvmField
    val countryCodes = MutableLiveData<List<String>>()
    @JvmField
    val areaCodes    = MutableLiveData<List<String>>()
    val emailError      = MutableLiveData<String>()
    val trafficCodeError= MutableLiveData<String>()
    val permitResult    = MutableLiveData<String>()

    /**
     * Starts the reference-list requests in turn, 200 ms apart: company activities only when
     * companyType is true, then issuing states, mobile codes and telephone codes. The first gap is
     * waited even when companyType is false, so the telephone-code request starts about 600 ms
     * after the call either way.
     */
    fun initFetchLists(callback: io.reactivex.disposables.CompositeDisposable?, context: Context, companyType: Boolean) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            // Each fetcher runs as a scoped block in its own IO launch, so a wait inside one does
            // not hold up the steps that follow.
            if (companyType) viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { (CompanyActivitiesFetcher(this@OtherEmiratesRegistrationViewModel,context, callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }
            delay(200)
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { (IssuedStatesFetch(this@OtherEmiratesRegistrationViewModel,context, callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }
            delay(200)
            fetchCodes(callback,context,1)
            delay(200)
            fetchCodes(callback,context,2)
        }
    }

    /** typeFlag 1 = mobile codes, otherwise telephone codes. */
    private fun fetchCodes(callback: io.reactivex.disposables.CompositeDisposable?, context: Context, typeFlag: Int) {
        val tag = if (typeFlag == 1) "Mobile_Codes" else "Tel_Codes"
        val url = if (typeFlag == 1) "https://api.transport.example/Live/V1/MobileCode" else "https://api.transport.example/Live/V1/PhoneCode"
        ApiClient.INSTANCE.makeCallGet(url, tag, HashMap(), false, context)
            .map(object : Function<Any, Any>{
            override fun apply(o: Any): Any {
                val rObj = o as JSONObject
                try {
                    Log.d("Rx-Resp-$tag", rObj.toString())
                    if (ApiClient.INSTANCE.isStatusCode(tag, rObj)) {
                        val result = rObj.getJSONArray("Result")
                        if (typeFlag == 1) {
                            val codes = ArrayList<String>()
                            // Each Result element must be an object with a MobileCode string. For
                            // example, [{"MobileCode":"50"},{"MobileCode":"55"}] posts
                            // ["50","55"]. A missing key throws, the catch below only logs it, and
                            // countryCodes keeps its earlier value.
                            if (result != null) { for (i in 0 until result.length()) codes.add(result.getJSONObject(i).getString("MobileCode")) }
                            countryCodes.postValue(codes)
                        } else {
                            val codes = ArrayList<String>(result.length())
                            for (i in 0 until result.length()) codes.add(result.getJSONObject(i).getString("PhoneCode"))
                            areaCodes.postValue(codes)
                        }
                    }
                } catch (e: Exception) { UiHelper.logDebugException("", e, "Rx-Exc-$tag") }
                // The response object passes on unchanged to ResponseObserver2, which gets the
                // same tag, callback and typeFlag as this request.
                return rObj }
        })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(ResponseObserver2(this,tag,callback,typeFlag))
    }

    /** UserEmailExist. emailError = "" (ok) or a message. */
    fun fastCheckEmailExists(callback: io.reactivex.disposables.CompositeDisposable?, context: Context, hashParams: HashMap<String, String>) {
        val tag = "EmailExists"
        // The coroutine only builds and subscribes the Rx chain and then ends. Cancelling
        // viewModelScope does not dispose the request; the Disposable goes only to callback.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/UserEmailExist", tag, hashParams, true, context)
                .map(Function<Any, Any> { o ->
                    val rObj = o as JSONObject
                    try {
                        Log.d("Rx-Resp-$tag", rObj.toString())
                        // A success posts "" and a rejection posts the server's text. For example,
                        // a StatusDescription of "Taken" posts "Taken", and a rejection without
                        // that field posts "Email already exists!".
                        if (ApiClient.INSTANCE.isStatusCode(tag, rObj)) emailError.postValue("")
                        else emailError.postValue(rObj.optString("StatusDescription", "Email already exists!"))
                    } catch (e: Exception) { UiHelper.logDebugException("", e, "Rx-Exc-$tag") }
                    rObj
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) { callback?.add(d) }
                    override fun onNext(o: Any) {}
                    // A network or HTTP failure posts the fixed text "Error" rather than any
                    // server message.
                    override fun onError(e: Throwable) { emailError.postValue("Error"); ApiClient.INSTANCE.logError(tag, e) }
                    override fun onComplete() { Log.i("Rx-Complete", tag) }
                })
        }
    }

    /** TrafficCodeExist. trafficCodeError = "" (ok) or a message. */
    fun fastCheckTrafficCodeExists(callback: io.reactivex.disposables.CompositeDisposable?, context: Context, hashParams: HashMap<String, String>) {
        val tag = "TrafficCodeExi"
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
        ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/TrafficCodeExist", tag, hashParams, true, context)
            .map(Function<Any, Any> { o ->
                val rObj = o as JSONObject
                try {
                    Log.d("Rx-Resp-$tag", rObj.toString())
                    // Reports the same way as the email check: blank on success, otherwise
                    // StatusDescription or "Traffic Code already exists!".
                    if (ApiClient.INSTANCE.isStatusCode(tag, rObj)) trafficCodeError.postValue("")
                    else trafficCodeError.postValue(rObj.optString("StatusDescription", "Traffic Code already exists!"))
                } catch (e: Exception) { UiHelper.logDebugException("", e, "Rx-Exc-$tag") }
                rObj
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) { callback?.add(d) }
                override fun onNext(o: Any) {}
                override fun onError(e: Throwable) { trafficCodeError.postValue("Error"); ApiClient.INSTANCE.logError(tag, e) }
                override fun onComplete() { Log.i("Rx-Complete", tag) }
            })
        }
    }

    /** RegisterPermitLicense. permitResult = "Success_<Result>_<emailOrPhone>" or a message. */
    fun registerPermitLicense(callback: io.reactivex.disposables.CompositeDisposable?, context: Context, hashMap: HashMap<String, String>,
                              emailOrPhone: String, attachment: File?, token: String?) {
        // Unlike the availability checks, this chain is built and subscribed directly by the
        // caller rather than inside a viewModelScope coroutine.
        val tag = "RegPermitLic"
        ApiClient.INSTANCE.makeCallUpload("https://api.transport.example/Live/V1/RegisterPermitLicense", tag, hashMap, true, context, attachment, token)
            .map(Function<Any, Any> { o ->
                val rObj = o as JSONObject
                try {
                    Log.d("Rx-Resp-$tag", rObj.toString())
                    // A throw anywhere in this try is caught and answered by posting the server's
                    // status description instead.
                    if (ApiClient.INSTANCE.isStatusCode(tag, rObj))
                        // For example, Result "8841" with emailOrPhone "abc" posts
                        // "Success_8841_abc". A missing Result gives "Success_?_abc".
                        permitResult.postValue("Success_" + rObj.optString("Result", "?") + "_" + emailOrPhone)
                    else permitResult.postValue(ApiClient.INSTANCE.getStatusDescription(context, rObj))
                } catch (e: Exception) { UiHelper.logDebugException("", e, "Rx-Exc-$tag"); permitResult.postValue(ApiClient.INSTANCE.getStatusDescription(context, rObj)) }
                permitResult
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) { callback?.add(d) }
                override fun onNext(o: Any) {}
                // A transport failure posts the general error string in the device locale, read
                // through LocaleUtils rather than context.getString.
                override fun onError(e: Throwable) { permitResult.postValue(LocaleUtils.getStringForDeviceLocale(context,R.string.err_general_msg)); ApiClient.INSTANCE.logError(tag, e) }
                override fun onComplete() { Log.i("Rx-Complete", tag) }
            })
    }


    /**
     * The form's submit: the model and the attached document (its part named docType). The values
     * are sent as text; phoneNumber is where the company OTP goes, as permitResult reports it.
     */
    @JvmName("registerPermitLicenseForm")
    fun registerPermitLicense(disposables: io.reactivex.disposables.CompositeDisposable?, applicationContext: Context,
                              params: HashMap<String, Any>, phoneNumber: String, attachedFile: File?, docType: String) {
        // @JvmName is required here. HashMap<String, Any> and HashMap<String, String> erase to the
        // same JVM type, so without it both overloads would have one signature.
        val textParams = HashMap<String, String>()
        // Each value becomes its toString() form, so an Int 3 becomes "3" and a Boolean true
        // becomes "true".
        for ((key, value) in params) textParams[key] = value.toString()
        // docType goes into the token slot of the String-map overload, which passes it to
        // makeCallUpload together with the file.
        registerPermitLicense(disposables, applicationContext, textParams, phoneNumber, attachedFile, docType)
    }

}
