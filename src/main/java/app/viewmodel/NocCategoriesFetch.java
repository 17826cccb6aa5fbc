/*
 * Coroutine body that loads the category list for NocViewModel and sets mode values on known
 * categories before publishing. create makes a fresh copy bound to the coroutine scope, and invoke
 * runs create and then invokeSuspend. invokeSuspend clears the view model's error, sends a POST
 * with an empty parameter map and subscribes. It returns Unit right away, so the coroutine
 * finishes before the response arrives. The adjusted list reaches viewModel.categories, while a
 * server error, parse exception or transport failure lands in viewModel.errorMessage.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;

import com.quasarex.R;
import com.quasarex.model.NocCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.NocViewModel$fastFetchNocCategories$1", f = "NocViewModel.kt", l = {}, m = "invokeSuspend")
public final class NocCategoriesFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set only by create; the request itself never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final NocViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public NocCategoriesFetch(NocViewModel nocViewModel, Context context, io.reactivex.disposables.CompositeDisposable apiRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = nocViewModel;
        this.context = context;
        this.disposables = apiRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // The copy carries the same view model, context and disposable container, so every run
        // works on its own instance with the same inputs.
        NocCategoriesFetch nocCategoriesFetch = new NocCategoriesFetch(viewModel, context, disposables, completion);
        nocCategoriesFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) nocCategoriesFetch;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // Builds a new instance through create and runs it with Unit as the resumed value, leaving
        // this instance untouched.
        return ((NocCategoriesFetch) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clears any earlier error with null before the new request starts.
        viewModel.errorMessage.postValue(null);
        HashMap<String, String> map = new HashMap();
        String TAG = "NOC_Categories";

        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/NOCCategory", TAG, map, true, context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o1) {
                        JSONObject json = (JSONObject) o1;
                        try {
                            Log.d("Rx-Resp-" + TAG, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(TAG, json)) {
                                ArrayList<NocCategoryModel> list = new ArrayList();
                                // Result is read directly as an array. A missing key or a value of
                                // another type throws, which ends in the generic error message.
                                JSONArray result = json.getJSONArray("Result");
                                List<NocCategoryModel> categories = (List) ModelParser.instance.listAdapter(NocCategoryModel.class).fromJson("" + result);
                                // The parsed items are copied into a fresh ArrayList so the mode
                                // setters below work on a list this code owns. A null parse result
                                // leaves the list empty, and an empty list is still posted.
                                if (null != categories) list.addAll((ArrayList<NocCategoryModel>) categories);

                                // map known category ids to their submit/attachment and option modes
                                Iterator<NocCategoryModel> it = list.iterator();
                                while (true) {
                                    int catId;
                                    if (!it.hasNext()) break;

                                    NocCategoryModel categoryModel = it.next();
                                    Integer id = categoryModel.getId();
                                    // Only four ids get modes: 46 sets submit-and-attachment mode
                                    // 2 and option 1, 47 sets 3 and 2, 48 sets 4 and 3, and 49
                                    // sets 7 and 5. A null id or any other id is left unchanged.
                                    if (!(null != id && id == Integer.parseInt("46"))) {
                                        if (!(null != id && id == Integer.parseInt("47"))) {
                                            if (!(null != id && id == Integer.parseInt("48"))) {
                                                catId = Integer.parseInt("49");
                                                if (null != id && id == catId) {
                                                    categoryModel.setNocModeToSubmitAndAttachment(7);
                                                    categoryModel.setNocModeOption(5);
                                                }
                                            } else {
                                                categoryModel.setNocModeToSubmitAndAttachment(4);
                                                categoryModel.setNocModeOption(3);
                                            }
                                        } else {
                                            categoryModel.setNocModeToSubmitAndAttachment(3);
                                            categoryModel.setNocModeOption(2);
                                        }
                                    } else {
                                        categoryModel.setNocModeToSubmitAndAttachment(2);
                                        categoryModel.setNocModeOption(1);
                                    }
                                }
                                // Posted even when no category matched one of the four ids.
                                viewModel.categories.postValue(list);
                            } else {
                                viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(TAG).toString());
                            // Parse exceptions show the generic localized message rather than the
                            // server's description.
                            viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                        }
                        return json;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        if (null != disposables) disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // the result is not used
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiClient.INSTANCE.logError(TAG, e);
                        // Transport failures also end in the generic message, so a failed request
                        // still surfaces error text.
                        viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", TAG);
                    }
                });
        // Returns before the network call completes, so callers must observe the LiveData fields
        // for the outcome.
        return kotlin.Unit.INSTANCE;
    }
}
