/*
 * Tests for the fines enquiry against the server's store. Helpers open the enquiry from the
 * signed-in dashboard, open a search panel by tapping its title, and search. The search helper
 * waits until the first tab shows either a list or its empty state. pay ticks rows and continues,
 * and payment waits until the payment screen has its selected-fines list. payPage fetches the
 * payment page outside the WebView, pulls the redirect target from its HTML and reports it to the
 * screen's WebViewClient as a finished load. Tests then check payment references, the fines' Paid
 * flags and the vouchers in the store.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.FineEnquiryActivity;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.PaymentVoucherActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;
import stubserver.StubRouting;

/** Fines enquiry by each panel, the payment reference, its payment page and the voucher. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FineEnquiryTest extends ServedTest {

    /** The signed-in user's dashboard, its "Fines enquiry" tile tapped. */
    FineEnquiryActivity enquiry() {
        // Seeds a remembered user, so the dashboard the start leads to is signed in.
        Host.rememberUser(server, "Passw0rd!");
        return enquiry(Host.next(Host.start()));
    }

    /** The dashboard's "Fines enquiry" tile tapped. */
    static FineEnquiryActivity enquiry(Activity dashboard) {
        // Relies on the tile at position 6 being Fines enquiry. Any change to the grid's order
        // breaks every test here.
        Ui.tap(DashboardTest.tile(dashboard, R.id.rvDashItems, 6).findViewById(R.id.txtDashItem));
        return (FineEnquiryActivity) Host.next(dashboard);
    }

    /** Searches by the seeded driving licence 778899 (its place of issue the first offered). */
    static void licenceSearch(FineEnquiryActivity enquiry) {
        // The second panel holds the licence field. Its place of issue comes from a list, and the
        // first entry is picked.
        panel(enquiry, R.id.txtFineEnquiryTitle2);
        Ui.type(enquiry, R.id.etLicenseNo, "778899");
        Ui.click(enquiry, R.id.relPlaceOfIssueLicense);
        Ui.pick(0);
        search(enquiry);
    }

    /** Taps the title of a search panel (1 to 4), whose head opens it. */
    static void panel(Activity activity, int titleId) {
        // The run after the tap lets the panel open before its fields are typed into or read.
        Ui.tap(activity.findViewById(titleId));
        Host.run(4);
    }

    /** What a fines row shows under the given title (the view after it; "" when hidden). */
    static String under(View row, int titleId) {
        // Relies on layout order: the value is the sibling right after the title in the same
        // parent. For example, a title at child index 2 reads index 3.
        View title = row.findViewById(titleId);
        ViewGroup parent = (ViewGroup) title.getParent();
        TextView value = (TextView) parent.getChildAt(parent.indexOfChild(title) + 1);
        // A hidden value reads as "", so a test can tell a hidden value from a shown one.
        return value.getVisibility() == View.VISIBLE ? value.getText().toString() : "";
    }

    static RecyclerView list(Activity activity, int tab) {
        // Selecting the tab first and running the host makes its page exist. The list is then
        // taken from the pager's child at that same index, which assumes the pager's children
        // follow tab order.
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        Host.run(4);
        return (RecyclerView) pager.getChildAt(tab).findViewById(R.id.rvFineEnquiryList);
    }

    /** The payment page loaded in the dialog, followed as a browser would to its status page. */
    static void payPage(FinePaymentActivity payment) throws Exception {
        // The WebView sits inside the payment screen's dialog, and its last loaded URL is the
        // payment page.
        WebView web = payment.getPaymentDialog().findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        // Fetches that page with the StubRouting client, as a browser would, and reads its HTML
        // body.
        try (okhttp3.Response r = StubRouting.client().newCall(new Request.Builder().url(url).build()).execute()) {
            html = r.body().string();
        }
        // Captures what follows url= up to the next double quote. For
        // content="0;url=/s?a=1&amp;b=2" it yields /s?a=1&amp;b=2, and the entity is turned back
        // into & before use.
        Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(html, m.find());
        // The screen learns the payment's outcome from this finished load, then shows a result
        // dialog whose confirm button the wait looks for.
        shadowOf(web).getWebViewClient().onPageFinished(web, m.group(1).replace("&amp;", "&"));
        Host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnYesSureConfirm) != null);
    }

    /** Search, and wait for the transport tab's answer. */
    static void search(FineEnquiryActivity enquiry) {
        Ui.click(enquiry, R.id.btnSearch);
        // Each poll calls list, which switches the pager back to tab 0. It stops once that tab has
        // an adapter (results) or shows its empty view (no results or a message).
        Host.waitFor(() -> enquiry.findViewById(R.id.rvFineEnquiryList) != null
                && (list(enquiry, 0).getAdapter() != null || ((View) list(enquiry, 0).getParent()).findViewById(R.id.linParentEmpty).getVisibility() == View.VISIBLE));
    }

    /** Chooses the first two transport fines and pays: the payment screen with its details. */
    static FinePaymentActivity pay(Activity enquiry) {
        RecyclerView rows = list(enquiry, 0);
        // Ticks the first two rows, runs the host so the selection registers, then taps Continue,
        // which is looked up from the root because it sits outside the list.
        Ui.tap(Host.row(rows, 0).findViewById(R.id.chkPay));
        Ui.tap(Host.row(rows, 1).findViewById(R.id.chkPay));
        Host.run(4);
        Ui.tap(rows.getRootView().findViewById(R.id.btnContune));
        return payment(enquiry);
    }

    /** The payment screen that the enquiry opened, with its details. */
    static FinePaymentActivity payment(Activity enquiry) {
        // peekNextStartedActivity only looks, leaving the start queued for Host.next to take.
        Host.waitFor(() -> shadowOf(enquiry).peekNextStartedActivity() != null);
        FinePaymentActivity payment = (FinePaymentActivity) Host.next(enquiry);
        // The payment screen fills its selected-fines list from a server answer, so an adapter
        // being set marks it ready.
        Host.waitFor(() -> ((RecyclerView) payment.findViewById(R.id.totalSelectedFineRecyclerView)).getAdapter() != null);
        return payment;
    }

    @Test
    public void aPlateSearchListsTheFinesAndAPaidReferenceIssuesAVoucher() throws Exception {
        FineEnquiryActivity enquiry = enquiry();
        // The third panel searches by plate, which needs a place of issue and a plate code, each
        // picked as the first entry of its list.
        panel(enquiry, R.id.txtFineEnquiryTitle3);
        Ui.type(enquiry, R.id.etPlateNo, "12345");
        Ui.click(enquiry, R.id.relPlaceOfIssuePlate);
        Ui.pick(0);
        Ui.click(enquiry, R.id.relPlateCode);
        Ui.pick(0);
        assertEquals("Sharjah", Ui.text(enquiry, R.id.txtPlaceOfIssuePlate));
        search(enquiry);
        RecyclerView transport = list(enquiry, 0);
        // The seeded plate has two transport fines on the first tab and one fine on the second
        // tab.
        assertEquals(2, transport.getAdapter().getItemCount());
        assertEquals("AED 500", under(Host.row(transport, 0), R.id.txtFineAmountTitle));
        assertEquals("Al Wahda Street", under(Host.row(transport, 0), R.id.txtFineEnquiryPlaceTitle));
        // The second tab's answer arrives on its own, so it is waited for separately.
        Host.waitFor(() -> list(enquiry, 1).getAdapter() != null);
        assertEquals(1, list(enquiry, 1).getAdapter().getItemCount());

        RecyclerView rows = list(enquiry, 0);
        // Tapping a fine's number opens its details, which are ready once the owner's name is
        // filled in.
        Ui.tap(Host.row(rows, 0).findViewById(R.id.txtFineNumberTitle));
        Host.waitFor(() -> Ui.text(enquiry, R.id.txtVehicleOwnerNameValueDetail).length() > 0);
        assertEquals("Sara Ahmed", Ui.text(enquiry, R.id.txtVehicleOwnerNameValueDetail));
        // Pay, below the details' rows, pays this fine alone
        Ui.tap(enquiry.findViewById(R.id.btnPay));
        FinePaymentActivity payment = payment(enquiry);
        // Pay from the details makes a single reference holding only this fine.
        JSONObject ref = server.store().paymentReferences().get(0);
        assertEquals(1, ref.getJSONArray("FineIDs").length());
        assertEquals(1, ((RecyclerView) payment.findViewById(R.id.totalSelectedFineRecyclerView)).getAdapter().getItemCount());
        assertEquals("AED 396.0", Ui.text(payment, R.id.finalPayment));

        // Tells the store to answer the next payment check for this reference as paid. This must
        // happen before Pay is pressed.
        server.store().payNextPayment(ref.getInt("PaymentRefId"));
        Ui.click(payment, R.id.btnPay);
        payPage(payment);
        // Index 2 is the voucher this payment adds after the two the data starts with, and the
        // dialog shows its number above OK.
        String voucherNumber = server.store().vouchers().get(2).getString("PaymentNumber");
        assertEquals(voucherNumber + "\n" + payment.getString(R.string.ok), Ui.dialog());
        Ui.clickInDialog(R.id.btnYesSureConfirm);
        Activity voucher = Host.next(payment);
        assertTrue(voucher instanceof PaymentVoucherActivity);
        Host.waitFor(() -> ((RecyclerView) voucher.findViewById(R.id.paymentsRecyclerView)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) voucher.findViewById(R.id.paymentsRecyclerView)).getAdapter().getItemCount());
        // Only the fine that was paid is marked Paid; the second fine from the search stays
        // unpaid.
        assertTrue(server.store().fines().get(0).getBoolean("Paid"));
        assertFalse(server.store().fines().get(1).getBoolean("Paid"));
    }

    @Test
    public void aFineLeavesTheReferenceAndAnUnpaidAnswerKeepsTheRestUnpaid() throws Exception {
        FineEnquiryActivity enquiry = enquiry();
        licenceSearch(enquiry);
        FinePaymentActivity payment = pay(enquiry);
        RecyclerView selected = payment.findViewById(R.id.totalSelectedFineRecyclerView);
        assertEquals(2, selected.getAdapter().getItemCount());

        // Deleting a selected fine asks for confirmation in a dialog that starts with the fine's
        // number and amount.
        Ui.tap(Host.row(selected, 0).findViewById(R.id.imgDelete));
        Host.run(4);
        assertTrue(Ui.dialog(), Ui.dialog().startsWith("7001001\nAED 500"));
        Ui.clickInDialog(R.id.btnYesSureConfirm);
        // After confirmation the list shrinks to one row, and the reference on the server keeps
        // one fine.
        Host.waitFor(() -> selected.getAdapter().getItemCount() == 1);
        assertEquals(1, selected.getAdapter().getItemCount());
        assertEquals(1, server.store().paymentReferences().get(0).getJSONArray("FineIDs").length());
        assertEquals("AED 321.0", Ui.text(payment, R.id.finalPayment));

        // No payNextPayment this time, so the status page reports unpaid. The failure dialog
        // shows, the reference stays Pending, and the voucher count stays at the data's two.
        Ui.click(payment, R.id.btnPay);
        payPage(payment);
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(payment.getString(R.string.err_payment_failed) + "\n" + payment.getString(R.string.ok), Ui.dialog());
        assertEquals("Pending", server.store().paymentReferences().get(0).getString("Status"));
        assertFalse(server.store().fines().get(1).getBoolean("Paid"));
        assertEquals(2, server.store().vouchers().size());

        // Continue again on the list: 7001002 still waits in the open payment, so no second one is made
        View tab = (View) list(enquiry, 0).getParent();
        // Continue again while the reference is still open. The tab's empty view shows the
        // server's message naming the fine, and no second reference is made.
        Ui.tap(tab.getRootView().findViewById(R.id.btnContune));
        Host.until(() -> tab.findViewById(R.id.linParentEmpty).getVisibility() == View.VISIBLE);
        assertEquals("Fine 7001002 is already in an open payment.", ((android.widget.TextView) tab.findViewById(R.id.txtEmptyMsg)).getText().toString());
        assertEquals(1, server.store().paymentReferences().size());
    }

    @Test
    public void anEmptyFieldShowsThePanelsMessageAndANumberWithNoFineTheEmptyState() {
        FineEnquiryActivity enquiry = enquiry();
        // Searching with the field empty shows the traffic-file-number message and sends no
        // SearchFines call.
        Ui.click(enquiry, R.id.btnSearch);
        assertTrue(Ui.dialog().startsWith(enquiry.getString(R.string.err_enter_traffic_file_number)));
        assertFalse(server.store().calls().toString().contains("SearchFines"));

        // The fourth panel searches by fine number. 999 matches no fine, so the first tab shows
        // its empty state with the no-data text.
        panel(enquiry, R.id.txtFineEnquiryTitle4);
        Ui.type(enquiry, R.id.etFineNo, "999");
        search(enquiry);
        View tab = (View) list(enquiry, 0).getParent();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linParentEmpty).getVisibility());
        assertEquals(enquiry.getString(R.string.no_data_available), ((android.widget.TextView) tab.findViewById(R.id.txtEmptyMsg)).getText().toString());
    }
}
