/*
 * Exercises the payments history and the payment enquiry with the stub server. The history is
 * opened from the drawer's paid count, then narrowed by a text search and by section filters. The
 * enquiry finds payment references that were made on the fines screen. The tests rely on
 * MyFinesTest.dashboard for the signed-in user and its data, and on FineEnquiryTest's helpers to
 * create a reference.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.FineEnquiryActivity;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.PaymentEnquiryActivity;
import com.quasarex.view.PaymentsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The payments history with its search and filter, and the payment enquiry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentsTest extends ServedTest {

    @Test
    public void myPaymentsAreListedSearchedAndFiltered() {
        Activity dashboard = MyFinesTest.dashboard(server);
        // The drawer's count of 2 matches the two rows the history then lists.
        assertEquals("2", Ui.text(dashboard, R.id.txtNavDrawerSolved));
        DashboardTest.openDrawer(dashboard);
        Ui.tap(dashboard.findViewById(R.id.txtNavDrawerSolved));
        PaymentsActivity payments = (PaymentsActivity) Host.next(dashboard);
        RecyclerView rows = payments.findViewById(R.id.paymentsRecyclerView);
        // The adapter is only set once the payments arrive, so the test waits for it rather than
        // running a fixed number of steps.
        Host.waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        Ui.click(payments, R.id.searchIcon);
        // The search matches part of the transaction number: "191" keeps only VCH-20191.
        Ui.type(payments, R.id.etSearch, "191");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("VCH-20191", Ui.text(payments, R.id.transactionNumber));
        Ui.click(payments, R.id.imgClearSearch);
        // Clearing the search brings back the full list of two.
        assertEquals(2, rows.getAdapter().getItemCount());

        Ui.click(payments, R.id.filterIcon);
        Ui.click(payments, R.id.tollgateRadio);
        Ui.click(payments, R.id.btnApply);
        // The tollgate filter leaves VCH-20377, the other payment.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("VCH-20377", Ui.text(payments, R.id.transactionNumber));
        // another filter after it still finds the payments the first one hid
        Ui.click(payments, R.id.filterIcon);
        Ui.click(payments, R.id.tranportRadio);
        Ui.click(payments, R.id.btnApply);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("VCH-20191", Ui.text(payments, R.id.transactionNumber));
    }

    @Test
    public void searchingWhileOfflineBeforeThePaymentsCameKeepsTheScreen() {
        Activity dashboard = MyFinesTest.dashboard(server);
        DashboardTest.openDrawer(dashboard);
        // the connection drops before the payments are asked for
        shadowOf((android.net.ConnectivityManager) dashboard.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With no active network the payments may never arrive, so the adapter can remain unset.
        Ui.tap(dashboard.findViewById(R.id.txtNavDrawerSolved));
        PaymentsActivity payments = (PaymentsActivity) Host.next(dashboard);
        RecyclerView rows = payments.findViewById(R.id.paymentsRecyclerView);

        Ui.click(payments, R.id.searchIcon);
        Ui.type(payments, R.id.etSearch, "191");
        // Searching over payments that never arrived must neither close the screen nor show rows;
        // the adapter may not even exist yet.
        assertTrue(!payments.isFinishing());
        assertTrue(rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theEnquiryFindsAnOpenReferenceAndOpensIt() throws Exception {
        Activity dashboard = MyFinesTest.dashboard(server);
        // an open payment reference, made on the fines screen
        FineEnquiryActivity fines = FineEnquiryTest.enquiry(dashboard);
        FineEnquiryTest.licenceSearch(fines);
        FineEnquiryTest.pay(fines);
        // The reference made through the fines flow is the first one stored. Its PaymentRefId is
        // what the enquiry later passes on.
        JSONObject ref = server.store().paymentReferences().get(0);
        // and another user's, made straight on the server
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/Live/V2/PaymentReference").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write("{\"FineSection\":\"Transport\",\"UserID\":\"1002\",\"Fines\":[{\"FineId\":\"503\"}]}".getBytes());
        assertEquals(200, post.getResponseCode());
        // Two references are now stored, one for each user.
        assertEquals(2, server.store().paymentReferences().size());

        // Dashboard tile 7 opens More, and tile 13 there opens the payment enquiry.
        Ui.tap(DashboardTest.tile(dashboard, R.id.rvDashItems, 7).findViewById(R.id.txtDashItem));
        Activity more = Host.next(dashboard);
        Ui.tap(DashboardTest.tile(more, R.id.rvDashItemsMore, 13).findViewById(R.id.txtDashItem));
        PaymentEnquiryActivity enquiry = (PaymentEnquiryActivity) Host.next(more);
        RecyclerView rows = enquiry.findViewById(R.id.rvSearchResults);

        Ui.type(enquiry, R.id.etSearch, "PAY-1");
        // "PAY-1" matches no reference listed for this user, so the wait is on the empty-state
        // view becoming visible.
        Host.waitFor(() -> enquiry.findViewById(R.id.linParentEmpty).getVisibility() == android.view.View.VISIBLE);
        assertTrue(rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0);

        Ui.type(enquiry, R.id.etSearch, "PAY-");
        Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // With two references stored, a single row for "PAY-" means only the signed-in user's own
        // reference is listed.
        assertEquals(1, rows.getAdapter().getItemCount());
        Ui.tap(Host.row(rows, 0).findViewById(R.id.txtRefenceNumberTitle));
        Intent open = shadowOf(enquiry).getNextStartedActivity();
        assertEquals(FinePaymentActivity.class.getName(), open.getComponent().getClassName());
        // The extra carries the reference id as text, so the stored integer is converted before
        // the comparison.
        assertEquals(String.valueOf(ref.getInt("PaymentRefId")), open.getStringExtra("PAYMENT_REFERENCE"));
    }
}
