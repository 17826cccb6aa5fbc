/*
 * Reacts to String results for a TripDetailFragment held in target, with the int type choosing the
 * behaviour. Null or blank strings are ignored. Otherwise the shared progress dialog is dismissed
 * and cleared first. Type 0 shows a rating success dialog, copies the fragment's rating into its
 * job and refreshes the rating views. Type 1 treats a message beginning with "Success" as a
 * go-ahead to open the OTP entry screen and finish the current activity, and shows any other
 * message as an error.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.places.ActivityNavigator;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.screens.TripDetailFragment;

import com.quasarex.model.JobModel;
import com.quasarex.model.UserModel;
import kotlin.text.StringsKt;

public final class ApiResponseObserver<T> implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public ApiResponseObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                String str7 = (String) obj;
                // Trimming first means a value such as "   " counts as empty and changes nothing
                // on screen.
                if (str7 != null && StringsKt.trim(str7).toString().length() > 0) {
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        // The field is nulled on both the normal and the exception path, so a
                        // failed dismiss still leaves no stale dialog reference.
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused2) {
                        ProgressDialogs.progressDialog = null;
                    }
                    MessageDialogs.showRatingSuccess$default(MessageDialogs.instance, TripDetailFragment.getActivityOf((TripDetailFragment) this.target), str7, null, 4);
                    TripDetailFragment tripDetailFragment2 = (TripDetailFragment) this.target;
                    JobModel jobModel = tripDetailFragment2.job;
                    if (jobModel != null) {
                        // The job keeps the fragment's current rating as text; nothing is stored
                        // when the fragment has no job.
                        jobModel.setJobRating(String.valueOf(tripDetailFragment2.rating));
                    }
                    TripDetailFragment.updateRatingVisibility((TripDetailFragment) this.target);
                }
                return;
            case 1:
                String str2 = (String) obj;
                if (str2 != null && StringsKt.trim(str2).toString().length() > 0) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused) {
                        ProgressDialogs.progressDialog = null;
                    }
                    // The prefix test is case-sensitive, so a message like "success_12" is shown
                    // as an error.
                    if (StringsKt.startsWith(str2, "Success", false)) {
                        Log.d("ApiResponse", str2);
                        // the part after the first "_" is handed to the OTP screen
                        String str3 = (String) StringsKt.split(str2, new String[]{"_"}, false, 0).get(1);
                        TripDetailFragment tripDetailFragment = (TripDetailFragment) this.target;
                        UserModel userModel = tripDetailFragment.user;
                        if (userModel != null) {
                            String userId = userModel.getUserId();
                            if (userId != null) {
                                String str5 = StringsKt.trim(userId).toString();
                                // With no user or a blank user id, the dialog is dismissed but no
                                // screen opens and no message is shown.
                                if (str5 != null && str5.length() > 0) {
                                    ActivityNavigator activityNavigator = ActivityNavigator.instance;
                                    Activity activityOf = TripDetailFragment.getActivityOf(tripDetailFragment);
                                    UserModel userModel2 = tripDetailFragment.user;
                                    String mobileNumber;
                                    // A missing user or mobile number falls back to an empty
                                    // string instead of null.
                                    if (userModel2 == null || (mobileNumber = userModel2.getUserMobileNumber()) == null) {
                                        mobileNumber = "";
                                    }
                                    ActivityNavigator.openEnterOtp$default(activityNavigator, activityOf, mobileNumber, true, str3, null, 0, 0, 0, false, null, 976);
                                    // The hosting activity is finished right after the OTP screen
                                    // is launched, so the OTP screen takes its place.
                                    TripDetailFragment.getActivityOf(tripDetailFragment).finish();
                                }
                            }
                        }
                    } else {
                        MessageDialogs.instance.showGeneralError(TripDetailFragment.getActivityOf((TripDetailFragment) this.target), str2);
                    }
                }
                return;
            default:
                // Only types 0 and 1 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
