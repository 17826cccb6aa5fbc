/*
 * Loads the signed-in user's notification list, fills display fields on each entry and publishes
 * the list through NotificationViewModel. invokeSuspend builds the request map with UserID taken
 * from the current user LiveData, clears errorMessage and sends the request. An RxJava map step
 * parses NotificationLists and gives every model a day, a month-year, a time and a recent or
 * earlier heading before posting the list. A non-OK status posts the server's status description,
 * while exceptions and stream errors post the localized general error message.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.DateUtils;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.NotificationModel;
import com.quasarex.model.UserModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {

    public final Context               context;
    /**
     * May be null, in which case the subscription is not registered for disposal.
     */
    public final io.reactivex.disposables.CompositeDisposable              disposables;
    public kotlinx.coroutines.CoroutineScope                     scope;
    public final NotificationViewModel viewModel;

    public NotificationFetchJob(NotificationViewModel notificationListActivityViewModel, Context context,
                                io.reactivex.disposables.CompositeDisposable apiRequest, kotlin.coroutines.Continuation continuation)
    {
            super(2, continuation);
            viewModel       = notificationListActivityViewModel;
            this.context    = context;
            this.disposables= apiRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HashMap map = UiHelper.emptyMapFor(obj);
        String cat = "Notifications";
        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        String userId;
        // A missing user or user id sends an empty UserID instead of failing.
        if (userModel == null || (userId = userModel.getUserId()) == null) {
            userId = "";
        }
        map.put("UserID", userId);
        // Cleared before the request so that an earlier error text is not shown during the new
        // load.
        this.viewModel.errorMessage.postValue("");
        ApiClient.INSTANCE.makeCallPost("https://gateway.example/Live/V1/NotificationList",
                        cat, map, true, this.context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object obj2) {
                        int newCount;
                        JSONObject json = (JSONObject) obj2;
                        p3.y.c.j.g(json, "json");
                        try {
                            Log.d("RxResp-" + cat, "" + json);
                            if (app.api.ApiClient.INSTANCE.isStatusCode(cat, json)) {
                                JSONObject result = json.getJSONObject("Result");
                                // Defaults to 0 when the count is absent, which gives every entry
                                // the earlier heading.
                                newCount = 0;
                                try {
                                    newCount = result.optInt("NewNotificationCount", 0);
                                } catch (Exception ignore) {
                                }
                                // A missing NotificationLists throws into the outer catch, which
                                // posts the general error.
                                JSONArray jsonArray = result.getJSONArray("NotificationLists");
                                List<Object> excuteModels = (List) ModelParser.instance
                                        .listAdapter(com.quasarex.model.NotificationModel.class)
                                        .fromJson("" + jsonArray);
                                // A null parse posts nothing, leaving the previous list in place
                                // and errorMessage empty.
                                if (excuteModels != null) {
                                    // the first newCount entries are headed as recent
                                    int i = 0;
                                    // i follows list order, so the order sent by the server
                                    // decides which entries count as recent.
                                    ArrayList<NotificationModel> arrayList = (ArrayList) excuteModels;
                                    for (NotificationModel notificationModel : arrayList) {
                                        // A null date becomes an empty string. Parsing an empty
                                        // string throws ParseException, so the field derived from
                                        // it stays empty.
                                        String rawDate = notificationModel.getRawDate();
                                        if (rawDate == null) {
                                            rawDate = "";
                                        }
                                        p3.y.c.j.g(rawDate, "date");
                                        String dayNumber = "";
                                        try {
                                            // Parses the server timestamp pattern with English
                                            // rules and formats it as the two-digit day of the
                                            // month. Only ParseException is caught here; any other
                                            // failure reaches the outer catch.
                                            String formattedDay = new SimpleDateFormat("dd", Locale.ENGLISH)
                                                    .format(
                                                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                                                    Locale.ENGLISH
                                                            )
                                                            .parse(rawDate));
                                            p3.y.c.j.c(formattedDay, "sdf.format(da)");
                                            dayNumber = formattedDay;
                                        } catch (ParseException e) {
                                            Log.v("DateParse", "" + e);
                                        }
                                        notificationModel.setDayNumber(dayNumber);
                                        // The raw date is read again for each derived field, with
                                        // the same rule turning null into an empty string.
                                        String rawDate2 = notificationModel.getRawDate();
                                        if (rawDate2 == null) {
                                            rawDate2 = "";
                                        }
                                        p3.y.c.j.g(rawDate2, "date");
                                        String monthAndYear = "";
                                        try {
                                            // Formats the date as the English short month name, a
                                            // hyphen and the four-digit year.
                                            String formatted = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH)
                                                    .format(
                                                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                                                    Locale.ENGLISH
                                                            )
                                                            .parse(rawDate2));
                                            p3.y.c.j.c(formatted, "sdf.format(da)");
                                            monthAndYear = formatted;
                                        } catch (ParseException e) {
                                            Log.v("DateParse", "" + e);
                                        }
                                        notificationModel.setMonthAndYear(monthAndYear);
                                        String rawDate3 = notificationModel.getRawDate();
                                        if (rawDate3 == null) {
                                            rawDate3 = "";
                                        }
                                        // The time text comes from DateUtils, using the same raw
                                        // string.
                                        notificationModel.setTime(DateUtils.toTimeText(rawDate3));
                                        // Example: with newCount 2 and five entries, indices 0 and
                                        // 1 get the recent heading and indices 2 to 4 get the
                                        // earlier one. A newCount larger than the list marks every
                                        // entry recent.
                                        notificationModel.setHeadingTitle(LocaleUtils.getStringForDeviceLocale(context,
                                                i < newCount ? R.string.recent_notifications : R.string.earlier_notifications));
                                        i++;
                                        Log.d("Model_", "" + notificationModel);
                            }
                                    ((androidx.lifecycle.MutableLiveData) viewModel.notifications).postValue(arrayList);
                        }
                            } else {
                                // A non-OK status shows the server's own description, taken
                                // through ApiClient, instead of the general message.
                                viewModel.errorMessage.postValue(app.api.ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(cat).toString());
                            // A failure after a good status reports the general message.
                            viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                        }
                        // The JSON is passed on unchanged; onNext only null-checks it.
                        return json;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        p3.y.c.j.g(d, "d");
                        io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
                        if (apiRequest != null) {
                            apiRequest.add(d);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        p3.y.c.j.g(t, "e");
                        ApiClient.INSTANCE.logError(cat, t);
                        // Stream errors show the general message in the device locale.
                        viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                    }

                    @Override
                    public void onNext(Object t) {
                        p3.y.c.j.g((JSONObject) t, "t");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", cat);
                    }
                });
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // Unlike create, builds the fresh instance directly and calls invokeSuspend on it.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(continuation, "completion");
        NotificationFetchJob instance = new NotificationFetchJob(viewModel, this.context, this.disposables, continuation);
        instance.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return instance.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        NotificationFetchJob instance = new NotificationFetchJob(this.viewModel, this.context,
                this.disposables, completion);
        instance.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) instance;
    }
}
