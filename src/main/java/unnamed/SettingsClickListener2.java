/*
 * Click handlers tied to the Arabic and English radio buttons of a SettingsActivity, chosen by the
 * type code. Both types first dismiss MessageDialogs.currentDialog if it is showing, ignoring any
 * exception. Type 1 resets the two radio buttons to match the current locale. Type 0 clears
 * session LiveData and cached places state, records that a language was selected, applies Arabic
 * or English according to rbArabic, then starts SplashActivity and finishes the activities in this
 * task affinity. Other type codes throw a NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quasarex.view.SettingsActivity;
import com.quasarex.view.SplashActivity;
import com.quasarex.view.customViews.MyRadioButtonRegular;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.PlacesApi;
import app.places.SessionStore;
import app.dialog.MessageDialogs;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                try {
                    // The null check, the isShowing test and the empty catch together mean a
                    // missing or already-closed dialog causes no error.
                    if (MessageDialogs.currentDialog != null) {
                        Dialog dialog = MessageDialogs.currentDialog;
                        if (dialog == null) {
                            p3.y.c.j.l();
                            throw null;
                        }
                        if (dialog.isShowing()) {
                            Dialog dialog2 = MessageDialogs.currentDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                MyRadioButtonRegular myRadioButtonRegular = (MyRadioButtonRegular) ((SettingsActivity) this.target).findCachedViewById(ResourceIds.rbArabic);
                p3.y.c.j.c(myRadioButtonRegular, "rbArabic");
                // Both buttons are set from the same locale test as complements, so exactly one
                // ends up checked.
                myRadioButtonRegular.setChecked(LocaleUtils.INSTANCE.isArabicLocale());
                MyRadioButtonRegular myRadioButtonRegular2 = (MyRadioButtonRegular) ((SettingsActivity) this.target).findCachedViewById(ResourceIds.rbEnglish);
                p3.y.c.j.c(myRadioButtonRegular2, "rbEnglish");
                myRadioButtonRegular2.setChecked(!LocaleUtils.INSTANCE.isArabicLocale());
                return;
            }
            throw null;
        }
        try {
            if (MessageDialogs.currentDialog != null) {
                Dialog dialog3 = MessageDialogs.currentDialog;
                if (dialog3 == null) {
                    p3.y.c.j.l();
                    throw null;
                }
                if (dialog3.isShowing()) {
                    Dialog dialog4 = MessageDialogs.currentDialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                }
            }
        } catch (Exception e) {
        }
        SessionStore sessionStore = SessionStore.INSTANCE;
        // Shared state in SessionStore and PlacesApi is reset before the locale change and the
        // restart.
        SessionStore.clearLiveData();
        PlacesApi placesHelper = PlacesApi.INSTANCE;
        PlacesApi.INSTANCE.setDefaultMarkerIcon(null);
        PlacesApi.INSTANCE.setPlacesClient(null);
        LocaleUtils.INSTANCE.markLanguageSelected();
        MyRadioButtonRegular myRadioButtonRegular3 = (MyRadioButtonRegular) ((SettingsActivity) this.target).findCachedViewById(ResourceIds.rbArabic);
        p3.y.c.j.c(myRadioButtonRegular3, "rbArabic");
        // Only rbArabic is read: when it is unchecked, English is applied whatever rbEnglish
        // shows.
        if (myRadioButtonRegular3.isChecked()) {
            LocaleUtils.INSTANCE.wrapContextLocale((SettingsActivity) this.target, LocaleUtils.ARABIC);
        } else {
            LocaleUtils.INSTANCE.wrapContextLocale((SettingsActivity) this.target, LocaleUtils.ENGLISH);
        }
        // SplashActivity is started with the given flags, then finishAffinity closes this activity
        // and those below it in the task that share its affinity.
        Intent intent = new Intent((SettingsActivity) this.target, SplashActivity.class);
        intent.setFlags(268468224);
        ((SettingsActivity) this.target).startActivity(intent);
        ((SettingsActivity) this.target).finishAffinity();
    }
}
