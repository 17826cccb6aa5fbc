/*
 * Rating callback for a taxi trip that receives the note text, a star value and the rating dialog.
 * Without a network it shows a connection error. Otherwise it closes the dialog, shows progress
 * and sends UserID, JobNumber, Rating and RatingNotes, trimming the text values and using empty
 * strings when the user or job number is missing. The four pairs go to the taxi booking view
 * model's rateTrip together with the activity's disposables and application context.
 */
package app.ui;

import android.content.Context;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.ConnectivityLiveData;
import app.viewmodel.TaxiBookingViewModel;
import com.quasarex.model.JobModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.TaxiBookingActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TaxiRatingSubmitter extends Lambda<Unit> implements Function3<String, Integer, com.orhanobut.dialogplus.DialogPlus, Unit> {
    public final TaxiBookingActivity activity;
    public final JobModel jobModel;

    public TaxiRatingSubmitter(TaxiBookingActivity activity, JobModel jobModel) {
        super(3);
        this.activity = activity;
        this.jobModel = jobModel;
    }

    @Override
    public final Unit invoke(String strRateMsg, Integer ratingValue, com.orhanobut.dialogplus.DialogPlus dialogPlus) {
        // The rating is unboxed before the parameter checks, so a null rating throws
        // NullPointerException first.
        int rating = ratingValue.intValue();
        Intrinsics.checkParameterIsNotNull(strRateMsg, "strRateMsg");
        Intrinsics.checkParameterIsNotNull(dialogPlus, "dialogPlus");
        // Without a network the rating dialog stays open, so the user can submit again later.
        if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
            dialogPlus.dismiss();
            ProgressDialogs.showProgress(this.activity);
            Pair[] params = new Pair[4];
            UserModel userModel = this.activity.userModel;
            String jobNumber = "";
            String userId;
            String trimmedUserId;
            // Falls back to an empty id when the activity has no user model or its id is null; a
            // stored id " 42 " is sent as "42".
            if (userModel == null || (userId = userModel.getUserId()) == null || (trimmedUserId = StringsKt.trim(userId).toString()) == null) {
                trimmedUserId = "";
            }
            params[0] = new Pair<>("UserID", trimmedUserId);
            JobModel jobModel = this.jobModel;
            // A null job model or job number leaves JobNumber as the empty string set above.
            if (jobModel != null) {
                String jobNo = jobModel.getJobNo();
                if (jobNo != null) {
                    String trimmedJobNo = StringsKt.trim(jobNo).toString();
                    if (trimmedJobNo != null) {
                        jobNumber = trimmedJobNo;
                    }
                }
            }
            params[1] = new Pair<>("JobNumber", jobNumber);
            // The rating is sent as text, e.g. 4 becomes "4".
            params[2] = new Pair<>("Rating", String.valueOf(rating));
            // Surrounding whitespace is removed from the note, so a note of only spaces is sent as
            // an empty string.
            params[3] = new Pair<>("RatingNotes", StringsKt.trim(strRateMsg).toString());
            HashMap map = d4.v.w.k1(params);
            TaxiBookingViewModel viewModel = TaxiBookingActivity.getViewModel(this.activity);
            TaxiBookingActivity activity = this.activity;
            io.reactivex.disposables.CompositeDisposable disposables = activity.disposables;
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            // The progress dialog shown above stays open here; this callback does not close it.
            viewModel.rateTrip(disposables, applicationContext, map);
        } else {
            MessageDialogs.INSTANCE.showConnectionError(this.activity, null);
        }
        return Unit.INSTANCE;
    }
}
