/*
 * Fills in the three count badges on the my-fines screen from a JSON result. It closes the shared
 * progress dialog, makes the fine, pending-payment and voucher count views visible, then writes
 * the MyFinesCount, PaymentPendingCount and PaymentVoucherCount values into them. Any failure
 * propagates unchanged through rethrow, including a missing key or a view that cannot be found.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import com.quasarex.view.MyFinesActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MyFinesCountObserver<T> implements Observer<JSONObject> {
    public final MyFinesActivity activity;

    public MyFinesCountObserver(MyFinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(JSONObject jObjResults) {
        // The outer catch covers the whole update, so JSON errors leave the method without being
        // wrapped.
        try {
            try {
                // The dialog is closed before any view changes, and its reference is cleared
                // whether or not dismiss succeeds.
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.myFineCount);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "myFineCount");
            // Visibility 0 is View.VISIBLE. All three badges are shown before any text is set, so
            // if the second key is missing, the first badge gets its new count and the other two
            // stay visible with their previous text.
            myTextViewRegular.setVisibility(0);
            myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.pendingPaymentCount);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "pendingPaymentCount");
            myTextViewRegular.setVisibility(0);
            myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.paymentVoucherCount);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "paymentVoucherCount");
            myTextViewRegular.setVisibility(0);
            // Each view is looked up again by id; the not-null check throws if the layout lacks
            // that view.
            myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.myFineCount);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "myFineCount");
            // JSONObject.getString throws JSONException for a missing key and coerces a number to
            // text, e.g. 3 becomes "3". A null result object throws here, after the badges are
            // already visible.
            myTextViewRegular.setText(jObjResults.getString("MyFinesCount"));
            myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.pendingPaymentCount);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "pendingPaymentCount");
            myTextViewRegular.setText(jObjResults.getString("PaymentPendingCount"));
            myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.paymentVoucherCount);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "paymentVoucherCount");
            myTextViewRegular.setText(jObjResults.getString("PaymentVoucherCount"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including the checked JSONException, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
