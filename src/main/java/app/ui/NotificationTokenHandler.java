/*
 * Receives a notification token and uses it to send a taxi booking. The token is stored under
 * notificationToken in the caller's params map. A BookTaxiTask holding the view model, application
 * context, that same map and the activity's disposables is then passed with the view model's scope
 * and the IO dispatcher to a helper.
 */
package app.ui;

import android.content.Context;

import com.quasarex.view.TaxiBookingActivity;

import java.util.HashMap;

import app.viewmodel.BookTaxiTask;
import app.viewmodel.TaxiBookingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationTokenHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final TaxiBookingActivity activity;

    public final HashMap params;

    public NotificationTokenHandler(TaxiBookingActivity activity, HashMap params) {
        super(1);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public Unit invoke(String token) {
        // Concatenating with an empty string turns a null token into the text "null" rather than
        // failing; the map is the caller's own, so the key remains in it afterwards.
        params.put("notificationToken", "" + token);
        TaxiBookingViewModel viewModel = TaxiBookingActivity.getViewModel(activity);
        io.reactivex.disposables.CompositeDisposable disposables = activity.disposables;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        HashMap hashMap = params;
        // A null view model throws NullPointerException before any task is created.
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(applicationContext, "context");
        Intrinsics.checkParameterIsNotNull(hashMap, "hashParams");
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new BookTaxiTask(viewModel, applicationContext, hashMap, disposables, null), 2, null);
        return Unit.INSTANCE;
    }

}
