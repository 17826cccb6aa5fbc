/*
 * Walks the signed-in user's My fines hub. hub() taps the dashboard's fines tile and waits for the
 * counters to fill; counts() joins them for a single assertion. The first test saves a driver
 * search by licence number, checks its two result lists, starts a payment and follows its
 * reference into pending payments. The second test searches, filters and opens payment vouchers.
 * The expected counts and rows come from the served backend's data.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.MyFinesActivity;
import com.quasarex.view.MyFinesListActivity;
import com.quasarex.view.PaymentVoucherActivity;
import com.quasarex.view.PendingPaymentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** My fines: the counts, a saved driver search and its fines, pending payments, vouchers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyFinesTest extends ServedTest {

    /** The signed-in user's dashboard, its Fines tile tapped: the My fines hub with its counts. */
    static MyFinesActivity hub(Activity dashboard) {
        // The voucher counter having text is taken as the sign that the counts have loaded before
        // they are read.
        Ui.click(dashboard, R.id.finesDashboard);
        MyFinesActivity hub = (MyFinesActivity) Host.next(dashboard);
        Host.waitFor(() -> Ui.text(hub, R.id.paymentVoucherCount).length() > 0);
        return hub;
    }

    /**
     * Joins the counters in the order fines, pending payments, vouchers; for example "0 0 2" means
     * no fines, no pending payment and two vouchers.
     */
    static String counts(Activity hub) {
        return Ui.text(hub, R.id.myFineCount) + " " + Ui.text(hub, R.id.pendingPaymentCount) + " " + Ui.text(hub, R.id.paymentVoucherCount);
    }

    /**
     * Remembers a user and returns the screen that follows startup, which hub() then uses as the
     * dashboard.
     */
    static Activity dashboard(stubserver.StubServer server) {
        Host.rememberUser(server, "Passw0rd!");
        return Host.next(Host.start());
    }

    @Test
    public void aSavedDriverSearchListsItsFinesAndAReferenceWaitsInPendingPayments() {
        Activity dashboard = dashboard(server);
        MyFinesActivity hub = hub(dashboard);
        // Before any search has been saved, no fines or pending payments are counted, and two
        // vouchers are.
        assertEquals("0 0 2", counts(hub));

        Ui.click(hub, R.id.myFinesRelative);
        MyFinesListActivity mine = (MyFinesListActivity) Host.next(hub);
        Ui.click(mine, R.id.addMyTool);
        Ui.type(mine, R.id.etLicenseNo, "778899");
        Ui.click(mine, R.id.txtLicenceNumber);
        Ui.pick(0);
        Ui.click(mine, R.id.btnSubmit);
        // The search fills two lists, FineEnquiryTest.list 0 and 1, and each adapter is waited for
        // before it is counted: 2 rows in the first, 1 in the second.
        Host.waitFor(() -> FineEnquiryTest.list(mine, 0).getAdapter() != null);
        assertEquals(2, FineEnquiryTest.list(mine, 0).getAdapter().getItemCount());
        Host.waitFor(() -> FineEnquiryTest.list(mine, 1).getAdapter() != null);
        assertEquals(1, FineEnquiryTest.list(mine, 1).getAdapter().getItemCount());

        FinePaymentActivity payment = FineEnquiryTest.pay(mine);
        // Null means that pay() left no further started activity behind it.
        assertNull(shadowOf(mine).getNextStartedActivity()); // one Continue, one payment screen, after the search was added
        String reference = payment.getPaymentRefId();
        // Reopening the hub from the dashboard reloads the counts: 3 fines (the 2 + 1 rows above),
        // 1 pending payment from the started payment, and still 2 vouchers.
        assertEquals("3 1 2", counts(hub(dashboard)));

        Ui.click(hub, R.id.pendingPaymentsRelative);
        Activity pending = Host.next(hub);
        assertTrue(pending instanceof PendingPaymentsActivity);
        RecyclerView rows = pending.findViewById(R.id.paymentsRecyclerView);
        Host.waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Tapping the only row's reference must reopen the payment screen with the same reference
        // as an extra, which ties the pending payment back to the payment started above.
        Ui.tap(Host.row(rows, 0).findViewById(R.id.txtRefenceNumberTitle));
        Intent open = shadowOf(pending).getNextStartedActivity();
        assertEquals(FinePaymentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(reference, open.getSerializableExtra("PAYMENT_REFERENCE"));
    }

    @Test
    public void theVouchersAreSearchedFilteredAndOpened() {
        MyFinesActivity hub = hub(dashboard(server));
        Ui.click(hub, R.id.paymentsVoucherRelative);
        PaymentVoucherActivity vouchers = (PaymentVoucherActivity) Host.next(hub);
        RecyclerView rows = vouchers.findViewById(R.id.paymentsRecyclerView);
        Host.waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        Ui.click(vouchers, R.id.searchIcon);
        assertEquals(android.view.View.VISIBLE, vouchers.findViewById(R.id.linSearch).getVisibility());
        Ui.type(vouchers, R.id.etSearch, "377");
        // Searching "377" narrows the two vouchers down to the one whose number contains it.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("VCH-20377", Ui.text(vouchers, R.id.transactionNumber));
        // Clearing the search text keeps it from also narrowing the filter step that follows.
        Ui.type(vouchers, R.id.etSearch, "");

        Ui.click(vouchers, R.id.filterIcon);
        Ui.click(vouchers, R.id.tranportRadio);
        Ui.click(vouchers, R.id.btnApply);
        // The transport filter leaves one voucher, and tapping it opens that voucher's PDF address
        // as an ACTION_VIEW intent for another app.
        assertEquals(1, rows.getAdapter().getItemCount());
        Ui.tap(Host.row(rows, 0).findViewById(R.id.paymentVoucher));
        Intent open = shadowOf(vouchers).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://payments.example/vouchers/VCH-20191.pdf", open.getDataString());
    }
}
