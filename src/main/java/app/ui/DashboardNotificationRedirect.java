/*
 * Runnable run on DashboardActivity that picks the next screen once a non-blank USER_ID is stored.
 * A NotificationModel extra in the activity's intent takes priority and is routed by its type ID.
 * Without one, AppSession flags left by earlier screens are tested in a fixed order, and only the
 * first set flag is cleared and acted on. Missing preferences raise an uninitialized-property
 * exception which, like any other Exception in run, is swallowed by the outer catch, so nothing
 * opens.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.R;
import com.quasarex.model.MyRequestModel;
import com.quasarex.model.NotificationModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.MyRequestDetailActivity;
import com.quasarex.view.PermitLicenseActivity;

import app.ResourceIds;
import app.places.ActivityNavigator;
import app.places.AppSession;
import app.places.LocaleUtils;
import app.places.PrefsHelper;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.anko.internals.AnkoInternals;

public final class DashboardNotificationRedirect implements Runnable {
    public final DashboardActivity activity;

    public DashboardNotificationRedirect(DashboardActivity act) {
        this.activity=act;
    }

    public final  void run() {
        String str;
        Serializable serializable = null;
        try {
            boolean z = false;
            String userID=null;
            UserModel value = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
            Intrinsics.checkParameterIsNotNull("USER_ID", "key");
            SharedPreferences sharedPreferences = PrefsHelper.prefs;
            if (sharedPreferences != null) {
                String str2 = "";
                // A missing key yields the empty default, and the null check covers a null return;
                // after trimming, a blank or whitespace-only ID means no redirect of any kind
                // happens.
                userID =sharedPreferences.getString("USER_ID", str2);
                if (userID !=null) {
                    str2 = userID;
                }
                String obj = StringsKt.trim((CharSequence) str2).toString();
                if (obj != null && obj.length() > 0)
                    z = true;
                if (z) {
                    Intent intent = this.activity.getIntent();
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // The extra is looked up only after the user check; a value of another
                            // type makes the cast below throw, which the outer catch absorbs.
                            serializable = extras.getSerializable("NotificationModel");
                        }
                    }
                    NotificationModel notificationModel = (NotificationModel) serializable;
                    if (notificationModel != null) {
                        // Reset runs before any notification branch, so it happens for every type,
                        // including types that end up opening nothing.
                        AppSession.instance.reset();
                        Integer typeID = notificationModel.getTypeId();
                        // Type 1 opens taxi booking with a title string in the device locale and
                        // the follow-up ID, or an empty string when that ID is null; the trailing
                        // null, null and 24 are passed as given.
                        if (typeID != null && typeID.intValue() == 1) {
                            ActivityNavigator navigator = ActivityNavigator.instance;
                            DashboardActivity dashboard = this.activity;
                            Context applicationContext = this.activity.getApplicationContext();
                            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");

                            String string=LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.dash_taxi_booking);

                            String followUpId = notificationModel.getFollowUpId();
                            if (followUpId == null) {
                                str = "";
                            } else {
                                str = followUpId;
                            }
                            ActivityNavigator.openTaxiBooking(navigator, dashboard, string, str,null,null,24);
                        } else if ((typeID == null || typeID.intValue() != 14)
                                && ((typeID == null || typeID.intValue() != 15)
                                && (typeID == null || typeID.intValue() != 16))) {
                            String followUpId2 = notificationModel.getFollowUpId();
                            if (followUpId2 != null) {
                                String obj2 = StringsKt.trim((CharSequence) followUpId2).toString();
                                // A null or blank follow-up ID ends this branch without opening
                                // anything.
                                z = obj2 != null && obj2.length() > 0;
                                if (z) {
                                    try {
                                        String followUpId3 = notificationModel.getFollowUpId();
                                        String ticketId = notificationModel.getTicketId();
                                        // A null ticket ID gives 0 and "42" gives 42; non-numeric
                                        // text throws NumberFormatException, which the inner catch
                                        // only logs, so no screen opens.
                                        Integer num = ticketId != null ? Integer.parseInt(ticketId) : 0;
                                        String status = notificationModel.getStatus();

                                        // Only the ticket number, follow-up ID and status are
                                        // filled; the other fields are null or false.
                                        MyRequestModel model = new MyRequestModel(num, followUpId3, null, null, null, null, null, status, null, false);
                                        DashboardActivity dashboard = this.activity;
                                        Intrinsics.checkParameterIsNotNull(dashboard, "act");
                                        Intrinsics.checkParameterIsNotNull(model, "requestModel");
                                        // Starts MyRequestDetailActivity with the model under the
                                        // MyRequestModel key.
                                        AnkoInternals.internalStartActivity(dashboard, MyRequestDetailActivity.class, new Pair[]{new Pair<>("MyRequestModel", model)});
                                    } catch (Exception e) {
                                        Log.d("NotificationRedirectExc", "" + e);
                                    }
                                }
                            }
                        } else {
                            // Types 14, 15 and 16 read USER_ID again and require it to be
                            // non-blank before opening PermitLicenseActivity with the whole
                            // notification as its NotificationModel extra.
                            DashboardActivity dashboard = this.activity;
                            Intrinsics.checkParameterIsNotNull(dashboard, "act");
                            UserModel model = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
                            Intrinsics.checkParameterIsNotNull("USER_ID", "key");

                            SharedPreferences sharedPreferences2 = PrefsHelper.prefs;
                            if (sharedPreferences2 != null) {
                                String str3 = "";
                                userID =sharedPreferences2.getString("USER_ID", str3);
                                if (userID !=null) {
                                    str3 = userID;
                                }
                                String obj3 = StringsKt.trim((CharSequence) str3).toString();
                                z = obj3 != null && obj3.length() > 0;
                                if (z) {
                                    AnkoInternals.internalStartActivity(dashboard, PermitLicenseActivity.class, new Pair[]{new Pair<>("NotificationModel", notificationModel)});
                                }
                            } else {
                                // throwUninitializedPropertyAccessException always throws, so
                                // throw null is never reached; it only ends the branch for the
                                // compiler.
                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                throw null;
                            }
                        }
                    } else if (AppSession.sessionActive) {
                        Log.d("GoToCompletion", "Yes");
                        AppSession.sessionActive = false;
                        ActivityNavigator navigator2 = ActivityNavigator.instance;
                        DashboardActivity dashboard2 = this.activity;
                        AppSession session = AppSession.instance;
                        String d1 = AppSession.lastQuery;
                        AppSession session2 = AppSession.instance;
                        int b = AppSession.retryLimit;
                        AppSession session3 = AppSession.instance;
                        int i = AppSession.attemptCount;
                        navigator2.openCompletionCertificate(dashboard2, d1, b, i);
                        AppSession.instance.reset();
                    } else {
                        // The remaining flags form an else-if chain checked in the order
                        // pendingSelect, searchOpen, locationSet, permissionAsked, resultShown.
                        // When several are set, only the first is consumed per run and the rest
                        // wait for a later run.
                        if (AppSession.pendingSelect) {
                            AppSession.pendingSelect = false;
                            Context applicationContext = this.activity.getApplicationContext();
                            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                            ActivityNavigator.openTaxiBooking(ActivityNavigator.instance, this.activity, LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.dash_taxi_booking), null, null, null, 28);
                        } else if (AppSession.searchOpen) {
                            AppSession.searchOpen = false;
                            // searchOpen starts no activity; it switches the bottom navigation to
                            // the My Requests tab.
                            BottomNavigationView bottomNavView = (BottomNavigationView) activity.getCachedView(ResourceIds.bottomNavView);
                            Intrinsics.checkExpressionValueIsNotNull(bottomNavView, "bottomNavView");
                            bottomNavView.setSelectedItemId(R.id.itemMyRequests);
                        } else if (AppSession.locationSet) {
                            AppSession.locationSet = false;
                            // The null and 2 are passed as given.
                            ActivityNavigator.openMyTrips$default(ActivityNavigator.instance, this.activity, null, 2);
                        } else if (AppSession.permissionAsked) {
                            AppSession.permissionAsked = false;
                            ActivityNavigator.instance.openNotificationListing(this.activity);
                        } else if (AppSession.resultShown) {
                            AppSession.resultShown = false;
                            ActivityNavigator navigator5 = ActivityNavigator.instance;
                            DashboardActivity dashboard5 = this.activity;
                            AppSession session7 = AppSession.instance;
                            int i2 = AppSession.pageIndex;
                            AppSession session8 = AppSession.instance;
                            navigator5.openPermitLicense(dashboard5, i2, AppSession.permitModel);
                            // pageIndex goes back to 0 after use, while permitModel is left as it
                            // was.
                            AppSession.pageIndex = 0;
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        } catch (Exception unused) {
        }
    }
}
