/*
 * Holds the LiveData that the country, mobile-code, telephone-code and registration screens
 * observe, and starts the network calls that fill them. fetchMobileCodes and fetchTelCodes each
 * send a GET through ApiClient. A map step turns the JSON "Result" array into a list of normalized
 * strings, posts it to areaCodes or countryCodes, and isFetchFinished is raised when the stream
 * ends either way. register resets its status and message holders, then posts to the encryption
 * service and hands the reply to ResultTextMapper and UserModelObserver. Several public fields
 * alias the same holder objects, so a value posted under one name is seen under the other.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import com.quasarex.model.CountryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryCodesViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Single-entry property table; its one reference names isEncryptionApiResponseArrived and that
     * accessor's MutableLiveData return type, and it is indexed at 0 when the accessor runs.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CountryCodesViewModel.class), "isEncryptionApiResponseArrived", "isEncryptionApiResponseArrived()Landroidx/lifecycle/MutableLiveData;"))};
    public final androidx.lifecycle.MutableLiveData<List<String>> areaCodes = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData<List<String>> countryCodes = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData<List<CountryModel>> countries = new androidx.lifecycle.MutableLiveData();
    /**
     * Set to FALSE by the constructor and to TRUE at the end of either code fetch, on completion
     * or on error; both fetches share it, so it turns TRUE when the first of them ends.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> isFetchFinished;
    /**
     * Aliased as registerStatus and starts FALSE; ResultStringMapper posts TRUE here as soon as an
     * encryption response reaches its map step, before the status is checked.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> encryptionResponseArrived;
    /**
     * Receives the status description when a ResultStringMapper response fails its status check or
     * cannot be read; aliased as registerMessage.
     */
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData();
    /**
     * Receives the Result string of a successful ResultStringMapper response, or an empty string
     * when Result is absent.
     */
    public final androidx.lifecycle.MutableLiveData<String> encryptedResponse = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData<String> responseMessage = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData<String> errorDetails = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData<String> selectedValue = new androidx.lifecycle.MutableLiveData();
    /**
     * Assigned in the constructor and read only through isEncryptionApiResponseArrived, which
     * yields the same MutableLiveData on every call once the Lazy has produced it.
     */
    public final kotlin.Lazy encryptionApiResponseLiveData;
    /**
     * The screens that ask for mobile and telephone codes read the same two holders under these
     * names: mobileCodes is areaCodes (filled by fetchMobileCodes) and telCodes is countryCodes
     * (filled by fetchTelCodes).
     */
    public final androidx.lifecycle.MutableLiveData<List<String>> mobileCodes = areaCodes;
    public final androidx.lifecycle.MutableLiveData<List<String>> telCodes = countryCodes;
    /**
     * The register screen resets these before its Register and Encrypt requests. They are the
     * holders the responses report to: registerStatus is encryptionResponseArrived,
     * registerMessage is errorMessage, encryptStatus is isEncryptionApiResponseArrived() and
     * encryptMessage is responseMessage.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> registerStatus;
    public final androidx.lifecycle.MutableLiveData<String> registerMessage = errorMessage;
    public final androidx.lifecycle.MutableLiveData<Boolean> encryptStatus;
    public final androidx.lifecycle.MutableLiveData<String> encryptMessage = responseMessage;

    /**
     * Order matters here: the two Boolean holders and the Lazy must be assigned before the last
     * two lines, since registerStatus copies encryptionResponseArrived and encryptStatus calls
     * isEncryptionApiResponseArrived, which would read a null Lazy if it ran earlier.
     */
    public CountryCodesViewModel() {
        androidx.lifecycle.MutableLiveData<Boolean> fetchFinished = new androidx.lifecycle.MutableLiveData<>();
        // postValue only schedules FALSE for the main thread, so a getValue() made right after
        // construction, before the main looper runs that task, still returns null.
        fetchFinished.postValue(Boolean.FALSE);
        isFetchFinished = fetchFinished;
        androidx.lifecycle.MutableLiveData<Boolean> responseArrived = new androidx.lifecycle.MutableLiveData<>();
        responseArrived.postValue(Boolean.FALSE);
        encryptionResponseArrived = responseArrived;
        // Backing lazy for the isEncryptionApiResponseArrived property
        encryptionApiResponseLiveData = d4.v.w.R1(LiveDataInitializer.INSTANCE);
        registerStatus = encryptionResponseArrived;
        // Reading the Lazy here creates its holder during construction, so encryptStatus and every
        // later isEncryptionApiResponseArrived() call refer to one object.
        encryptStatus = isEncryptionApiResponseArrived();
    }

    /**
     * Static form of isEncryptionApiResponseArrived: returns the same lazily created holder for
     * the given view model.
     */
    public static final androidx.lifecycle.MutableLiveData accessEncryptionApiResponseArrived(CountryCodesViewModel viewModel) {
        return viewModel.isEncryptionApiResponseArrived();
    }

    /**
     * Returns the value kept by the Lazy; the first call fixes the instance and every later call
     * gets that same MutableLiveData.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> isEncryptionApiResponseArrived() {
        kotlin.Lazy lazyValue = this.encryptionApiResponseLiveData;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (androidx.lifecycle.MutableLiveData)lazyValue.getValue();
    }

    /**
     * Starts the mobile-code request and returns at once; results arrive later in areaCodes and
     * isFetchFinished. disposables may be null, in which case the subscription is not added to any
     * container.
     */
    public final void fetchMobileCodes(io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        p3.y.c.j.g(context, "context");
        ApiClient.getWithDefaults(ApiClient.INSTANCE, "https://api.transport.example/Live/V1/MobileCode", "Fetch_Mobile_Codes", null, false, context, 12).map(new io.reactivex.functions.Function() {
                @Override
                public Object apply(Object arg1) {
                        JSONObject jsonObject1 = (JSONObject) arg1;
                        p3.y.c.j.g(jsonObject1, "json");
                        try {
                            Log.d("RxResp-", "" + jsonObject1);
                            // A response that fails the status check posts nothing, so areaCodes
                            // keeps its previous list while isFetchFinished still turns TRUE on
                            // completion.
                            if (ApiClient.INSTANCE.isStatusCode("Fetch_Mobile_Codes", jsonObject1)) {
                                // The list is filled completely before the single postValue, so
                                // observers never see a partial list; for a Result of two entries
                                // with MobileCode "050" and "052" they get two normalized strings,
                                // and an empty array posts an empty list.
                                List<String> strList1 = new ArrayList<>();
                                JSONArray jsonArr1 = jsonObject1.getJSONArray("Result");
                                int count = jsonArr1.length();
                                for (int i1 = 0; i1 < count; i1++) {
                                    ApiClient apiClient = ApiClient.INSTANCE;
                                        String res1 = jsonArr1.getJSONObject(i1).getString("MobileCode");
                                        p3.y.c.j.c(res1, "jsonArr.getJSONObject(in\u2026).getString(\"MobileCode\")");
                                        strList1.add(apiClient.normalizeString(res1));
                                }
                                areaCodes.postValue(strList1);
                            }
                        }
                        catch (Exception exc1) {
                            // A missing Result array or MobileCode key throws JSONException, which
                            // is logged here and leaves areaCodes unchanged; the stream still
                            // completes normally because the exception does not leave apply.
                            UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Exc_").append("Fetch_Mobile_Codes").toString());
                        }
                        // The holder itself is emitted rather than the list, which is why onNext
                        // casts its value to LiveData.
                        return areaCodes;
                }
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                            @Override
                            public void onError(Throwable e) {
                                p3.y.c.j.g(e, "e");
                                // Raised on failure too, so isFetchFinished ends TRUE whether the
                                // stream errors or completes.
                                CountryCodesViewModel.this.isFetchFinished.postValue(Boolean.TRUE);
                                ApiClient.INSTANCE.logError("Fetch_Mobile_Codes", e);
                            }

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                p3.y.c.j.g(d, "d");
                                io.reactivex.disposables.CompositeDisposable disposables1 = disposables;
                                // Tracking is optional: with a null container the request still
                                // runs, but it is not added to any container.
                                if (disposables1 != null) {
                                    disposables1.add(d);
                                }
                            }

                            @Override
                            public void onNext(Object t) {
                                // The value is not stored here; the list was already posted in the
                                // map step.
                                p3.y.c.j.g((LiveData) t, "t");
                            }

                            @Override
                            public void onComplete() {
                                Log.i("Rx-Complete", "Fetch_Mobile_Codes");
                                CountryCodesViewModel.this.isFetchFinished.postValue(Boolean.TRUE);
                            }
                });

    }

    /**
     * Same flow as fetchMobileCodes, reading PhoneCode from each Result entry into countryCodes
     * and sharing isFetchFinished with it.
     */
    public final void fetchTelCodes(io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        p3.y.c.j.g(context, "context");
        ApiClient.getWithDefaults(ApiClient.INSTANCE, "https://api.transport.example/Live/V1/PhoneCode", "Fetch_Tel_Codes", null, false, context, 12).map(new io.reactivex.functions.Function() {
                @Override
                public Object apply(Object arg1) {
                    JSONObject jsonObject1 = (JSONObject) arg1;
                    p3.y.c.j.g(jsonObject1, "json");
                    try {
                            // A failed status check posts nothing; a missing PhoneCode key in any
                            // entry aborts the whole list through the catch below, so no partial
                            // list is posted.
                            if (ApiClient.INSTANCE.isStatusCode("Fetch_Tel_Codes", jsonObject1)) {
                                List<String> strList1 = new ArrayList<>();
                                JSONArray jsonArr1 = jsonObject1.getJSONArray("Result");
                                int count = jsonArr1.length();
                                for (int i1 = 0; i1 < count; i1++) {
                                    ApiClient apiClient = ApiClient.INSTANCE;
                                    String res1 = jsonArr1.getJSONObject(i1).getString("PhoneCode");
                                    p3.y.c.j.c(res1, "jsonArr.getJSONObject(in\u2026x).getString(\"PhoneCode\")");
                                    strList1.add(apiClient.normalizeString(res1));
                                }
                                    countryCodes.postValue(strList1);
                                }
                            }
                    catch(Exception exc1) {
                        UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Exc_").append("Fetch_Tel_Codes").toString());
                    }
                    // Emits the holder, matching the LiveData cast in onNext.
                    return (countryCodes);
                    }
                }

            ).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                @Override
                public void onError(Throwable e) {
                    p3.y.c.j.g(e, "e");
                    // The same shared flag as fetchMobileCodes, set here on error and below on
                    // completion.
                    CountryCodesViewModel.this.isFetchFinished.postValue(Boolean.TRUE);
                    ApiClient.INSTANCE.logError("Fetch_Tel_Codes", e);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    p3.y.c.j.g(d, "d");
                    io.reactivex.disposables.CompositeDisposable disposables1 = disposables;
                    if (disposables1 != null) {
                        disposables1.add(d);
                    }
                }

                @Override
                public void onNext(Object t) {
                    p3.y.c.j.g((LiveData) t, "t");
                }

                @Override
                public void onComplete() {
                    Log.i("Rx-Complete", "Fetch_Tel_Codes");
                    CountryCodesViewModel.this.isFetchFinished.postValue(Boolean.TRUE);
                }

                });
    }
    /**
     * First step of a registration: the e-mail (hashParams "Text") is encrypted. ResultTextMapper
     * puts the encrypted text in selectedValue, whose observer on the register screen then has the
     * password encrypted; UserModelObserver reports a failure in responseMessage.
     */
    public final void register(java.util.HashMap<String, String> hashParams, io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        p3.y.c.j.g(context, "context");
        // Both resets come before the request so observers of encryptStatus and encryptMessage
        // drop the previous attempt's result; LiveData delivers only the latest posted value, so a
        // reply posted before the main thread runs these can replace them.
        isEncryptionApiResponseArrived().postValue(Boolean.FALSE);
        responseMessage.postValue("");
        // Returns right after subscribing; the reply is handled later by the map step and
        // observer, and disposables is handed to UserModelObserver instead of being used here.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/Encrypt", "EmailEncryption", hashParams, false, context)
                .map(new ResultTextMapper<>(this, "EmailEncryption", context))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new UserModelObserver(this, "EmailEncryption", disposables, context));
    }
}
