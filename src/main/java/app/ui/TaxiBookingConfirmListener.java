/*
 * Reacts to a booking event by first checking sign-in. A missing or blank user id sends the user
 * to the login screen and sets a pending-selection flag in the session. Otherwise a localized
 * "sure to book" confirmation dialog is shown, and its confirm button closes the current dialog
 * and starts the booking through TaxiBookingActivity.bookTaxi. The emitted value is never read.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quasarex.R;
import com.quasarex.model.UserModel;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.TaxiBookingActivity;

import app.dialog.MessageDialogs;
import app.places.AppSession;
import app.places.LocaleUtils;
import io.reactivex.functions.Consumer;

public final class TaxiBookingConfirmListener<T> implements Consumer<Object> {
    public final TaxiBookingActivity activity;

    public TaxiBookingConfirmListener(TaxiBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        UserModel userModel = this.activity.userModel;
        String userId = userModel != null ? userModel.getUserId() : null;
        // valueOf is null when there is no user model or no id, false when the id is only
        // whitespace (for example "  " trims to length 0), and true otherwise.
        Boolean valueOf = userId != null ? Boolean.valueOf(kotlin.text.StringsKt.trim(userId).toString().length() > 0) : null;
        if (valueOf == null || !valueOf.booleanValue()) {
            // Not signed in: open the login screen instead of booking
            AppSession.pendingSelect = true;
            p3.y.c.j.g(this.activity, "act");
            // The only extra passed to the login screen is IS_FINISH set to false.
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this.activity, LoginActivity.class, new kotlin.Pair[]{new kotlin.Pair<>("IS_FINISH", Boolean.valueOf(false))});
            return;
        }
        MessageDialogs messageDialogs = MessageDialogs.instance;
        Activity activity = this.activity;
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        TaxiBookingActivity taxiBookingActivity = this.activity;
        Context applicationContext = taxiBookingActivity.getApplicationContext();
        p3.y.c.j.c(applicationContext, "applicationContext");
        String stringForDeviceLocale = localeUtils.getStringForDeviceLocale(applicationContext, R.string.taxi_booking_sure_book);
        LocaleUtils localeUtils2 = LocaleUtils.INSTANCE;
        taxiBookingActivity = this.activity;
        applicationContext = taxiBookingActivity.getApplicationContext();
        p3.y.c.j.c(applicationContext, "applicationContext");
        // The confirm button label is the btn_confirm string in the device locale, fetched just
        // above.
        MessageDialogs.showConfirmDialog(messageDialogs, activity, stringForDeviceLocale, 0, null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A failure while dismissing is ignored, so bookTaxi still runs after every
                // confirm tap.
                try {
                    Dialog dialog = MessageDialogs.currentDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                TaxiBookingActivity.bookTaxi(TaxiBookingConfirmListener.this.activity);
            }
        }, null, false, localeUtils2.getStringForDeviceLocale(applicationContext, R.string.btn_confirm), null, 364);
    }
}
