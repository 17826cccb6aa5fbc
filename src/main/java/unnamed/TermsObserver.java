/*
 * Observes String LiveData for a TermsActivity, and kind chooses what a new value triggers. Kind 0
 * starts a terms fetch through the dashboard view model, using the activity's disposables and
 * application context. Kind 1 hides the shimmer and shows the string as an error. Kind 2 logs
 * comingFrom and opens the terms with the string after a delay. Each kind acts only on a non-null
 * value that is not empty.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.quasarex.view.TermsActivity;

import app.dialog.MessageDialogs;
import app.ui.screens.AboutUsFragment;
import app.viewmodel.DashboardActivityViewModel;
import kotlin.text.StringsKt;

public final class TermsObserver<T> implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public TermsObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        Context applicationContext;
        String str;
        DashboardActivityViewModel dashViewModel;
        io.reactivex.disposables.CompositeDisposable apiRequest;
        switch (this.kind) {
            case 0:
                String str2 = (String) obj;
                // The string's content is not passed on here; any non-empty value simply triggers
                // the fetch.
                if (str2 != null) {
                    if (str2.length() > 0) {
                        z = true;
                    }
                    if (z) {
                        dashViewModel = TermsActivity.getDashViewModel((TermsActivity) this.target);
                        apiRequest = ((TermsActivity) this.target).disposables;
                        applicationContext = ((TermsActivity) this.target).getApplicationContext();
                        p3.y.c.j.c(applicationContext, "applicationContext");
                        // The result of getTagTerms is not kept. The literal "Terms" set below is
                        // the key passed to fastFetchAboutUsOrTerms.
                        AboutUsFragment.getTagTerms();
                        str = "Terms";
                        dashViewModel.fastFetchAboutUsOrTerms(apiRequest, applicationContext, str);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                str2 = (String) obj;
                if (str2 != null) {
                    if (str2.length() > 0) {
                        z = true;
                    }
                    if (z) {
                        // Unlike kind 0, here the string itself is shown as the error text, after
                        // the shimmer has been hidden.
                        TermsActivity.hideShimmerStatic((TermsActivity) this.target);
                        MessageDialogs.instance.showGeneralError((TermsActivity) this.target, str2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                str2 = (String) obj;
                if (str2 != null) {
                    // Unlike kinds 0 and 1, the value is trimmed first. A string of two spaces
                    // passes there but is ignored here.
                    if (StringsKt.trim(str2).toString().length() > 0) {
                        z = true;
                    }
                    if (z) {
                        str = "ComingFrom";
                        // The log uses the tag ComingFrom and contains the activity's comingFrom
                        // value. The received string is what goes to openTermsDelayed.
                        Log.d(str, ((TermsActivity) this.target).comingFrom + " - SayerCard");
                        TermsActivity.openTermsDelayed((TermsActivity) this.target, str2);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kinds other than 0 to 2 throw a NullPointerException.
                throw null;
        }
    }
}
