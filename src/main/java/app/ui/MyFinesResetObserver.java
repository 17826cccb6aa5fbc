/*
 * Resets the My Fines screen when the observed string equals "1". It closes the shared progress
 * dialog and sets three labels to "0": the fine count, the pending payment count and the payment
 * voucher count. Any other value is ignored.
 */
package app.ui;

import android.app.Dialog;

import com.quasarex.view.MyFinesActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import androidx.lifecycle.Observer;
import p3.y.c.j;

public final class MyFinesResetObserver<T> implements Observer {
    public final MyFinesActivity activity;

    public MyFinesResetObserver(MyFinesActivity myFinesActivity) {
        this.activity = myFinesActivity;
    }

    @Override
    public void onChanged(Object o) {
        // equals is called on the emitted value, so a null emission throws a NullPointerException,
        // and a value that is not a String fails the cast.
        if (((String) o).equals("1")) {
            // If dismiss throws, the static reference is still cleared, and the counters below are
            // still zeroed.
            try {
                if (ProgressDialogs.progressDialog != null) {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
            // Each counter view is looked up by id on the activity. Only the displayed text is
            // reset here; nothing is fetched again.
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.myFineCount);
            j.c(myTextViewRegular, "myFineCount");
            myTextViewRegular.setText("0");
            myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.pendingPaymentCount);
            j.c(myTextViewRegular, "pendingPaymentCount");
            myTextViewRegular.setText("0");
            myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.paymentVoucherCount);
            j.c(myTextViewRegular, "paymentVoucherCount");
            myTextViewRegular.setText("0");
        }
    }
}
