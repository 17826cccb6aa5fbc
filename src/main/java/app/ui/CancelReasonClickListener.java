/*
 * Handles the confirm click in a taxi booking's cancel-reason dialog. If no reason is marked
 * selected, it shows a localized toast and the dialog stays open. Otherwise it closes the dialog.
 * When the network is up, it shows the progress dialog and builds a CancelBookingTask from the
 * view model, job number, chosen reason id, context and the activity's disposables. Without a
 * network it shows the connection error dialog instead.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quasarex.R;
import com.quasarex.model.CancelReasonModel;
import com.quasarex.view.TaxiBookingActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.viewmodel.CancelBookingTask;
import app.viewmodel.TaxiBookingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CancelReasonClickListener implements View.OnClickListener {
    public final TaxiBookingActivity activity;
    public final ArrayList reasons;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // select stays true only when no reason's isSelected is TRUE; a null flag counts as
        // unselected. A null list makes the click do nothing at all.
        boolean select = true;
        ArrayList reasons = this.reasons;
        if (reasons != null) {
            Iterator iterator;
            if (!reasons.isEmpty()) {
                iterator = reasons.iterator();

                while (iterator.hasNext()) {
                    CancelReasonModel it = (CancelReasonModel) iterator.next();
                    if (Intrinsics.areEqual(it.isSelected(), Boolean.TRUE)) {
                        select = false;
                        break;
                    }
                }
            }

            if (select) {
                Activity act = activity;
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Context applicationContext = act.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                String message = localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_select_one_option);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast toast = Toast.makeText(act, message, 0);
                toast.show();
                Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
            } else {
                // The dialog closes before the network check, so it is gone on both the online and
                // the offline paths.
                dialog.dismiss();

                if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
                    // the selected reason, or null unless exactly one reason is selected
                    boolean found = false;
                    Object selected = null;
                    iterator = this.reasons.iterator();

                    // Example: for reasons A(true), B(false), C(true), A is taken first. On C,
                    // found is already set, so control falls through to the null assignment. A
                    // list with no selected reason ends with found false and also gives null.
                    while (true) {
                        if (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (!Intrinsics.areEqual(((CancelReasonModel) item).isSelected(), Boolean.TRUE)) {
                                continue;
                            }
                            if (!found) {
                                found = true;
                                selected = item;
                                continue;
                            }
                        } else if (found) {
                            break;
                        }
                        selected = null;
                        break;
                    }

                    CancelReasonModel selectedReason = (CancelReasonModel) selected;
                    // The id is logged and handed to the task as is, null included.
                    Integer reasonId = selectedReason != null ? selectedReason.getReasonId() : null;

                    Log.d("SelectedReasonId", "" + reasonId);

                    ProgressDialogs.showProgress(activity);

                    TaxiBookingViewModel viewModel = TaxiBookingActivity.getViewModel(activity);

                    io.reactivex.disposables.CompositeDisposable disposables = activity.disposables;

                    Context context = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                    String jobNo = activity.jobNo;
                    // The view model must be non-null here; a null one throws a
                    // NullPointerException.
                    if (viewModel == null)
                        throw null;
                    else {

                        Intrinsics.checkNotNullParameter(context, "context");
                        // A null job number fails this check and throws before any task is
                        // created.
                        Intrinsics.checkNotNullParameter(jobNo, "jobNo");
                        // The view model's scope, the IO dispatcher and the new task are passed to
                        // the helper, and the click handler returns.
                        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), null,
                                new CancelBookingTask(viewModel, jobNo, reasonId, context, disposables, null), 2, null);
                        return;
                    }
                } else {
                    MessageDialogs.instance.showConnectionError(activity, (View.OnClickListener) null);
                }
            }
        }

    }

    public CancelReasonClickListener(TaxiBookingActivity activity, ArrayList<CancelReasonModel> reasons, Dialog dialog) {

        this.activity = activity;
        this.reasons = reasons;
        this.dialog = dialog;
    }
}
