package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.LatestNewsRowBinding;

import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.ContactUsActivity;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.DashboardOptionActivity;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.MoreDashboardOptionsActivity;
import com.quasarex.view.NewsListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard: service grid, news strip, drawer lists and counters, "More", option tiles. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DashboardTest extends ServedTest {

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View tile(Activity screen, int list, int position) {
        return Host.row((RecyclerView) screen.findViewById(list), position);
    }

    /** The dashboard's drawer, opened as the toolbar's menu button does, but at once: the host draws no animation frames. */
    static void openDrawer(Activity dashboard) {
        ((DrawerLayout) dashboard.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        Host.run(4);
    }

    /** The start's dashboard, "More", and its tile at position tapped: the screen that tile opens. */
    static Activity moreTile(int position) {
        Activity dashboard = Host.next(Host.start());
        Ui.tap(tile(dashboard, R.id.rvDashItems, 7).findViewById(R.id.txtDashItem));
        Activity more = Host.next(dashboard);
        Ui.tap(tile(more, R.id.rvDashItemsMore, position).findViewById(R.id.txtDashItem));
        return Host.next(more);
    }

    @Test
    public void aGuestSeesElevenServicesMoreTheNewsAndTheDrawerLists() {
        Activity dashboard = Host.next(Host.start());
        View root = dashboard.getWindow().getDecorView();
        RecyclerView grid = dashboard.findViewById(R.id.rvDashItems);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("Transport complaint", text(tile(dashboard, R.id.rvDashItems, 0), R.id.txtDashItem));
        assertEquals("More", text(tile(dashboard, R.id.rvDashItems, 11), R.id.txtDashItem));
        ViewPager2 news = dashboard.findViewById(R.id.viewPagerLatestNews);
        assertEquals(2, news.getAdapter().getItemCount());
        View first = Host.row((RecyclerView) news.getChildAt(0), 0);
        assertEquals("New bus route 115 opens", DataBindingUtil.<LatestNewsRowBinding>getBinding(first).txtNewsTitle.getText().toString());
        assertEquals("Transport", text(root, R.id.txtTransportDrawer));
        assertEquals("Roads", text(root, R.id.txtRoadDrawer));
        // the drawer lists the sub-services of the three main services
        assertEquals(18, ((RecyclerView) dashboard.findViewById(R.id.rvSubMenu)).getAdapter().getItemCount());

        // a service tile goes through the app's service router
        Ui.tap(tile(dashboard, R.id.rvDashItems, 0).findViewById(R.id.txtDashItem));
        Intent complaint = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ComplaintListActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals("Transport complaint", complaint.getStringExtra("Title"));
        assertEquals(1, complaint.getIntExtra("SelectedMode", 0));
        // taxi booking asks a guest to log in first
        Ui.tap(tile(dashboard, R.id.rvDashItems, 3).findViewById(R.id.txtDashItem));
        Intent login = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Ui.tap(tile(dashboard, R.id.rvDashItems, 11).findViewById(R.id.txtDashItem));
        Activity more = Host.next(dashboard);
        assertTrue(more instanceof MoreDashboardOptionsActivity);
        assertEquals(15, ((RecyclerView) more.findViewById(R.id.rvDashItemsMore)).getAdapter().getItemCount());
        Ui.tap(tile(more, R.id.rvDashItemsMore, 14).findViewById(R.id.txtDashItem));
        assertEquals(ContactUsActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    /** Whether the list shows its row at position (in part at least). */
    static boolean shows(RecyclerView list, int position) {
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        return rows.findFirstVisibleItemPosition() <= position && position <= rows.findLastVisibleItemPosition();
    }

    @Test
    public void theDrawerTabsSelectTheirSection() throws Exception {
        Activity dashboard = Host.next(Host.start());
        View root = dashboard.getWindow().getDecorView();
        openDrawer(dashboard);
        RecyclerView subMenu = dashboard.findViewById(R.id.rvSubMenu);
        int road = (((DashboardActivity) dashboard).firstIndex + ((DashboardActivity) dashboard).lastIndex) / 2;
        // a tab's tap scrolls the sub-menu to its section; the tab then highlighted follows the list's
        // scroll (DashboardDrawerScrollListener: the section at the end of the rows shown), not the tap
        Ui.tap(root.findViewById(R.id.relRoadDrawer));
        assertTrue(shows(subMenu, road));
        assertFalse(shows(subMenu, 0));
        Ui.tap(root.findViewById(R.id.relTransportDrawer));
        assertTrue(shows(subMenu, 0));
        Thread.sleep(1100); // a pause past the tabs' one-second throttle
        // Roads still answers: its first tap scrolled to its section instead of crashing (no section found)
        Ui.tap(root.findViewById(R.id.relRoadDrawer));
        assertTrue(shows(subMenu, road));
        // on a phone-sized screen the guest's first row (Latest news) takes a finger's tap
        View news = Host.row((RecyclerView) dashboard.findViewById(R.id.rvNavDrawer), 0);
        assertEquals(dashboard.getString(R.string.nav_option_latest_news), text(news, R.id.txtNavDrawerItem));
        Ui.tap(news.findViewById(R.id.relItem));
        assertEquals(NewsListingActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserSeesSevenServicesTheCountersAndTheOptionTiles() {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        View root = dashboard.getWindow().getDecorView();
        assertEquals(8, ((RecyclerView) dashboard.findViewById(R.id.rvDashItems)).getAdapter().getItemCount());
        assertEquals("More", text(tile(dashboard, R.id.rvDashItems, 7), R.id.txtDashItem));
        assertEquals("0", text(root, R.id.txtNavDrawerMyRequests));
        assertEquals("2", text(root, R.id.txtNavDrawerSolved)); // the data file's two paid vouchers
        assertEquals("0", text(root, R.id.txtNavDrawerPending));
        // on a phone-sized screen the user's longer drawer still leaves its sub-menu and tabs a finger's room
        openDrawer(dashboard);
        Ui.tap(root.findViewById(R.id.relRoadDrawer));
        assertEquals(View.VISIBLE, root.findViewById(R.id.imgRoadSelected).getVisibility());
        Ui.tap(Host.row((RecyclerView) dashboard.findViewById(R.id.rvSubMenu), 0).findViewById(R.id.relItemSubMenu));
        Intent service = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ComplaintListActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("Transport complaint", service.getStringExtra("Title"));

        ((DrawerLayout) dashboard.findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START, false);
        Host.run(4);
        Ui.click(dashboard, R.id.nocDashboard);
        Activity options = Host.next(dashboard);
        assertTrue(options instanceof DashboardOptionActivity);
        Ui.click(options, R.id.pendingPaymentsRelative);
        assertEquals(options.getString(R.string.feature_will_be_avalable), ShadowToast.getTextOfLatestToast());
    }
}
