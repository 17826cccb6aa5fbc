/*
 * Reacts to error-message LiveData for the NOC and permit license screen. When a non-empty string
 * arrives, the target activity's shimmer is hidden and the text is shown in a general error
 * dialog. Kinds 0 and 1 run identical steps, so the two instances behave alike.
 */
package unnamed;

import com.quasarex.view.NOCAndPermitLicenseActivity;

import app.dialog.MessageDialogs;

public final class NocLicenseObserver<T> implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public NocLicenseObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Null and empty strings are both ignored, so resetting the message to "" never
                // opens a dialog.
                if (str != null) {
                    if (str.length() > 0) {
                        z = true;
                    }
                    if (z) {
                        // The shimmer is hidden before the dialog opens, so the loading
                        // placeholder is gone by the time the error shows.
                        NOCAndPermitLicenseActivity.hideShimmer((NOCAndPermitLicenseActivity) this.target);
                        MessageDialogs.instance.showGeneralError((NOCAndPermitLicenseActivity) this.target, str);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String str2 = (String) obj;
                if (str2 != null) {
                    if (str2.length() > 0) {
                        z = true;
                    }
                    if (z) {
                        NOCAndPermitLicenseActivity.hideShimmer((NOCAndPermitLicenseActivity) this.target);
                        MessageDialogs.instance.showGeneralError((NOCAndPermitLicenseActivity) this.target, str2);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
