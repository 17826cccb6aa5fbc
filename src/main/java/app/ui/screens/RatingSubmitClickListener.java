/*
 * RxJava consumer that, on each emission, opens the rating dialog for the job held by
 * TripDetailFragment, with RatingSubmitAction as the submit callback. On submit, the action checks
 * connectivity and builds four request parameters from the fragment's user and job plus the chosen
 * rating and note. It records the rating on the fragment and hands the request to the trip view
 * model. When offline, it only shows a connection error.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.ConnectivityLiveData;
import app.places.ScreenHelper;
import app.viewmodel.TaxiBookingViewModel;

import com.quasarex.model.JobModel;
import com.quasarex.model.UserModel;

import java.util.HashMap;

public final class RatingSubmitClickListener<T> implements io.reactivex.functions.Consumer<Object> {
    public final TripDetailFragment host;

    public RatingSubmitClickListener(TripDetailFragment tripDetailFragment) {
        this.host = tripDetailFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ScreenHelper.instance.showRatingDialog(TripDetailFragment.getActivityOf(this.host), this.host.job, new RatingSubmitAction());
    }

    /**
     * Declared as an inner class so it can reach the enclosing listener's host fragment. Kotlin
     * calls the boxed invoke, which unboxes the rating and forwards it to the typed overload.
     */
    public final class RatingSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<String, Integer, com.orhanobut.dialogplus.DialogPlus, kotlin.Unit> {
        public RatingSubmitAction() {
            super(3);
        }

        @Override // kotlin.jvm.functions.Function3
        public kotlin.Unit invoke(String str, Integer num, com.orhanobut.dialogplus.DialogPlus aVar) {
            invoke(str, num.intValue(), aVar);
            return kotlin.Unit.INSTANCE;
        }

        public final void invoke(String str, int i, com.orhanobut.dialogplus.DialogPlus aVar) {
            p3.y.c.j.g(str, "strRateMsg");
            p3.y.c.j.g(aVar, "dialogPlus");
            // When offline, the rating dialog is not dismissed, so the user can submit again from
            // it.
            if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                // The rating dialog is closed and a progress indicator is shown before the request
                // is built.
                aVar.dismiss();
                ProgressDialogs.showProgress(TripDetailFragment.getActivityOf(RatingSubmitClickListener.this.host));
                kotlin.Pair[] jVarArr = new kotlin.Pair[4];
                String str2 = "";
                UserModel userModel = RatingSubmitClickListener.this.host.user;
                // A missing user or user id sends an empty UserID instead of failing; the same
                // rule applies to JobNumber below.
                String userIdText = "";
                if (userModel != null) {
                    String userId = userModel.getUserId();
                    if (userId != null) {
                        userIdText = kotlin.text.StringsKt.trim(userId).toString();
                    }
                }
                jVarArr[0] = new kotlin.Pair("UserID", userIdText);
                JobModel jobModel = RatingSubmitClickListener.this.host.job;
                if (jobModel != null) {
                    String jobNo = jobModel.getJobNo();
                    if (jobNo != null) {
                        str2 = kotlin.text.StringsKt.trim(jobNo).toString();
                    }
                }
                jVarArr[1] = new kotlin.Pair("JobNumber", str2);
                // The rating is sent as text, so a rating of 4 becomes "4", and the note is
                // trimmed of surrounding whitespace.
                jVarArr[2] = new kotlin.Pair("Rating", String.valueOf(i));
                jVarArr[3] = new kotlin.Pair("RatingNotes", kotlin.text.StringsKt.trim(str).toString());
                HashMap ratingParams = d4.v.w.k1(jVarArr);
                // Stored on the fragment before the request is sent, so it holds the chosen value
                // even if the call later fails.
                RatingSubmitClickListener.this.host.rating = i;
                TaxiBookingViewModel taxiBookingViewModel = RatingSubmitClickListener.this.host.tripViewModel;
                if (taxiBookingViewModel != null) {
                    io.reactivex.disposables.CompositeDisposable aVar2 = RatingSubmitClickListener.this.host.disposables;
                    Activity activity = RatingSubmitClickListener.this.host.activity;
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        p3.y.c.j.c(applicationContext, "act.applicationContext");
                        // The request receives the fragment's CompositeDisposable and the
                        // application context, not the activity.
                        taxiBookingViewModel.rateTrip(aVar2, applicationContext, ratingParams);
                    } else {
                        // If the fragment's activity or view model field is unset, this throws
                        // after the dialog has already been closed and the progress indicator
                        // shown.
                        p3.y.c.j.m("act");
                        throw null;
                    }
                } else {
                    p3.y.c.j.m("viewModel");
                    throw null;
                }
            } else {
                MessageDialogs.instance.showConnectionError(TripDetailFragment.getActivityOf(RatingSubmitClickListener.this.host), null);
            }
        }
    }
}
