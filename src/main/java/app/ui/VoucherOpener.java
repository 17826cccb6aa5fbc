/*
 * Opens a payment's voucher path with an ACTION_VIEW intent for that URI, started from the
 * activity of the given PaymentVoucherObserver.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.quasarex.model.MyPaymentModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import p3.y.c.j;
import kotlin.jvm.internal.Lambda;

public final class VoucherOpener extends Lambda<Unit> implements Function1<MyPaymentModel, Unit> {
    public final PaymentVoucherObserver voucherHost;

    public VoucherOpener(PaymentVoucherObserver paymentVoucherObserver) {
        super(1);
        this.voucherHost = paymentVoucherObserver;
    }

    @Override
    public Unit invoke(MyPaymentModel myPaymentModel) {
        j.g(myPaymentModel, "it");
        try {
            // Any exception here, such as ActivityNotFoundException when no app can view the URI,
            // shows a short "Path invalid" toast instead of crashing.
            this.voucherHost.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(myPaymentModel.getPaymentVoucherPath())));
        } catch (Exception e) {
            Toast makeText = Toast.makeText(this.voucherHost.activity, "Path invalid", 0);
            makeText.show();
            j.c(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
            e.getStackTrace();
        }
        return Unit.INSTANCE;
    }
}
