/*
 * Runs one add-my-fine request as a coroutine body. invokeSuspend clears the view model's
 * errorMessage, posts the JSON params to the AddMyFineOption endpoint through ApiClient, and
 * passes the reply through a mapper and then an observer. Both write back into
 * FineEnquiryViewModel. invoke works on a fresh copy made by create, which carries the same view
 * model, params, context and disposables. The mapper fills selectedState or errorMessage from the
 * reply. The observer tracks the subscription in the shared CompositeDisposable and reports
 * transport errors.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Add my fine route
 */
@SuppressWarnings({"ClassCanBeRecord", "ClassEscapesDefinedScope"})
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.FineEnquiryViewModel$addMyFine$1", f = "FineEnquiryViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddMyFineRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set only in create, on the new copy; the constructor leaves it null.
    public kotlinx.coroutines.CoroutineScope scope;
    public final FineEnquiryViewModel viewModel;
    public final JSONObject params;
    public final Context context;
    // May be null; then the subscription is not tracked and cannot be disposed through this set.
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public AddMyFineRoutine(FineEnquiryViewModel viewModel, JSONObject params, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation completion) {
        // 2 is the arity, matching the two parameters of invoke.
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Makes a copy bound to completion and runs its body with kotlin.Unit.INSTANCE. The result is kotlin.Unit.INSTANCE
        // once the request chain is set up.
        return ((AddMyFineRoutine) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Each call builds a new instance that shares the captured references; the receiver itself
        // is not changed.
        AddMyFineRoutine fastAddMyFine = new AddMyFineRoutine(this.viewModel, params, context, disposables, completion);
        // The cast requires object to be a CoroutineScope; any other type throws
        // ClassCastException.
        fastAddMyFine.scope = (kotlinx.coroutines.CoroutineScope) object;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastAddMyFine;
    }

    @Override
    public Object invokeSuspend(Object object) {
        d4.v.w.i3(object);
        // errorMessage is given an empty string before the request. After this, only the status
        // check and the failure callback below give it text.
        this.viewModel.errorMessage.postValue("");
        final String tag = "PaymentReference";
        // Uses the JSON variant of the post call, so params goes in as a JSONObject rather than a
        // key-value map; the same tag labels the status check, the exception log and the error
        // log.
        ApiClient.INSTANCE.makeCallPostJson("https://mobileapp.transport.example/Live/V2/AddMyFineOption",
                        tag, this.params, true, this.context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object userModel) {
                        JSONObject json = (JSONObject) userModel;
                        p3.y.c.j.g(json, "json");
                        try {
                            // selectedState is written only when the status check passes. On any
                            // other status it keeps its earlier value, and the general error text is set.
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                // The posted text is the reply's StatusDescription; optString
                                // yields an empty string when that key is absent.
                                viewModel.selectedState.postValue(json.optString("StatusDescription"));
                            } else {
                                viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg));
                            }
                        } catch (Exception ex) {
                            // Exceptions are only logged here; neither selectedState nor
                            // errorMessage is posted for them.
                            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                        }

                        // The map result is the selectedState LiveData itself, not the JSON;
                        // onNext casts its value to LiveData, so returning anything else would
                        // make that cast throw.
                        return viewModel.selectedState;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        p3.y.c.j.g(disposable, "d");
                        if (disposables != null) disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // A transport or upstream failure sets the general error text and posts
                        // TRUE to listLoading before logging.
                        viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg));
                        viewModel.listLoading.postValue(Boolean.TRUE);
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void onNext(Object userModel) {
                        // Only checks the value; the work was already done in the mapper.
                        p3.y.c.j.g((LiveData) userModel, "userModel");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        // Outcomes reach the view model through the mapper and observer callbacks, not through
        // this return value.
        return kotlin.Unit.INSTANCE;
    }
}
