/*
 * Opens a payment's voucher path with an ACTION_VIEW intent from the PaymentsListObserver's
 * activity, letting the system pick an app for the URI.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.quasarex.model.MyPaymentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VoucherOpenLambda extends Lambda<Unit> implements Function1<MyPaymentModel, Unit> {
    public final PaymentsListObserver holder;

    public VoucherOpenLambda(PaymentsListObserver paymentsListObserver) {
        super(1);
        this.holder = paymentsListObserver;
    }

    @Override
    public Unit invoke(MyPaymentModel it) {
        try {
            this.holder.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(it.getPaymentVoucherPath())));
        } catch (Exception e) {
            // Any failure, such as no app being able to handle the URI, shows a short "Path
            // invalid" toast instead of crashing; 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(this.holder.activity, "Path invalid", 0);
            toast.show();
            e.getStackTrace();
        }
        return Unit.INSTANCE;
    }
}
