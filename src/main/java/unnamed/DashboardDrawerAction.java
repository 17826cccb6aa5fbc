/*
 * Carries out one dashboard drawer action, chosen by kind. Kinds 0 to 2 highlight the transport,
 * road or other drawer entry. Kind 3 opens or closes the services drop-down with an animation.
 * Each highlight case looks up the entry's row, icon and label inside the navigation drawer and
 * passes all three to highlightDrawerItem, with shouldScroll set around that call. The value
 * passed to accept is never read; only the activity given at construction is used. Any other kind
 * throws a NullPointerException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ResourceIds;
import app.main.places.CollapseAnimatorListener;
import app.main.places.ExpandAnimatorListener;
import com.google.android.material.navigation.NavigationView;
import com.quasarex.R;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import p3.y.c.j;

public final class DashboardDrawerAction<T> implements io.reactivex.functions.Consumer<Object> {
    // 0: transport, 1: road, 2: other, 3: toggle the services drop-down
    public final int kind;
    /**
     * The DashboardActivity whose drawer views and flags this consumer reads and writes; it is
     * cast on every call.
     */
    public final Object activity;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                DashboardActivity dashboardActivity = (DashboardActivity) this.activity;
                // shouldScroll is true only while highlightDrawerItem runs and is set back to
                // false after it returns. If highlightDrawerItem throws, the reset is skipped and
                // the flag stays true.
                dashboardActivity.shouldScroll = true;
                // The drawer is fetched with getCachedView, using the same id, before each of the
                // three lookups for the row, icon and label.
                View cachedView = (NavigationView) dashboardActivity.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView, "navigationDrawer");
                RelativeLayout relativeLayout = (RelativeLayout) cachedView.findViewById(ResourceIds.relTransportDrawer);
                j.c(relativeLayout, "navigationDrawer.relTransportDrawer");
                View cachedView2 = (NavigationView) dashboardActivity.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView2, "navigationDrawer");
                ImageView imageView = (ImageView) cachedView2.findViewById(ResourceIds.imgTransportDrawer);
                j.c(imageView, "navigationDrawer.imgTransportDrawer");
                View cachedView3 = (NavigationView) dashboardActivity.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView3, "navigationDrawer");
                MyTextViewRegular myTextViewRegular = (MyTextViewRegular) cachedView3.findViewById(ResourceIds.txtTransportDrawer);
                j.c(myTextViewRegular, "navigationDrawer.txtTransportDrawer");
                dashboardActivity.highlightDrawerItem(relativeLayout, imageView, myTextViewRegular);
                dashboardActivity.shouldScroll = false;
                return;
            case 1:
                DashboardActivity dashboardActivity2 = (DashboardActivity) this.activity;
                // Same steps as kind 0, using the road entry's row, icon and label ids.
                dashboardActivity2.shouldScroll = true;
                View cachedView4 = (NavigationView) dashboardActivity2.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView4, "navigationDrawer");
                RelativeLayout relativeLayout2 = (RelativeLayout) cachedView4.findViewById(ResourceIds.relRoadDrawer);
                j.c(relativeLayout2, "navigationDrawer.relRoadDrawer");
                View cachedView5 = (NavigationView) dashboardActivity2.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView5, "navigationDrawer");
                ImageView imageView2 = (ImageView) cachedView5.findViewById(ResourceIds.imgRoadDrawer);
                j.c(imageView2, "navigationDrawer.imgRoadDrawer");
                View cachedView6 = (NavigationView) dashboardActivity2.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView6, "navigationDrawer");
                MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) cachedView6.findViewById(ResourceIds.txtRoadDrawer);
                j.c(myTextViewRegular2, "navigationDrawer.txtRoadDrawer");
                dashboardActivity2.highlightDrawerItem(relativeLayout2, imageView2, myTextViewRegular2);
                dashboardActivity2.shouldScroll = false;
                return;
            case 2:
                DashboardActivity dashboardActivity3 = (DashboardActivity) this.activity;
                // Same steps as kind 0, using the other entry's row, icon and label ids.
                dashboardActivity3.shouldScroll = true;
                View cachedView7 = (NavigationView) dashboardActivity3.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView7, "navigationDrawer");
                RelativeLayout relativeLayout3 = (RelativeLayout) cachedView7.findViewById(ResourceIds.relOtherDrawer);
                j.c(relativeLayout3, "navigationDrawer.relOtherDrawer");
                View cachedView8 = (NavigationView) dashboardActivity3.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView8, "navigationDrawer");
                ImageView imageView3 = (ImageView) cachedView8.findViewById(ResourceIds.imgOtherDrawer);
                j.c(imageView3, "navigationDrawer.imgOtherDrawer");
                View cachedView9 = (NavigationView) dashboardActivity3.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView9, "navigationDrawer");
                MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) cachedView9.findViewById(ResourceIds.txtOtherDrawer);
                j.c(myTextViewRegular3, "navigationDrawer.txtOtherDrawer");
                dashboardActivity3.highlightDrawerItem(relativeLayout3, imageView3, myTextViewRegular3);
                dashboardActivity3.shouldScroll = false;
                return;
            case 3:
                DashboardActivity dashboardActivity4 = (DashboardActivity) this.activity;
                // XOR with true flips isNavigating, so each emission alternates between opening
                // and closing. The new value picks both the arrow rotation and the animation that
                // runs.
                dashboardActivity4.isNavigating ^= true;
                View cachedView10 = (NavigationView) dashboardActivity4.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView10, "navigationDrawer");
                ImageView dropDownView = (ImageView) cachedView10.findViewById(ResourceIds.imgOurServicesDropDown);
                j.c(dropDownView, "navigationDrawer.imgOurServicesDropDown");
                dropDownView.setRotation(dashboardActivity4.isNavigating ? 180.0F : 0.0F);
                if (dashboardActivity4.isNavigating) {
                    View cachedView11 = (NavigationView) dashboardActivity4.getCachedView(ResourceIds.navigationDrawer);
                    j.c(cachedView11, "navigationDrawer");
                    LinearLayout linearLayout = (LinearLayout) cachedView11.findViewById(ResourceIds.linExpandableDrawer);
                    // The open height is the dim_280 dimension in pixels. Expanding animates from
                    // 1 up to this height; collapsing animates from it down to 0.
                    final int dimensionPixelSize = dashboardActivity4.getResources().getDimensionPixelSize(R.dimen.dim_280);
                    // Before the animation starts, the height is set to 1 and the container is
                    // made visible (0 is View.VISIBLE), so it grows from an almost flat but
                    // visible state.
                    linearLayout.getLayoutParams().height = 1;
                    linearLayout.setVisibility(0);
                    // The animator yields ints from 1 to the open height over 400 ms with
                    // decelerating speed. Each frame goes to the update callback together with the
                    // container, and ExpandAnimatorListener receives the container and the target
                    // height.
                    ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{1, dimensionPixelSize});
                    ofInt.addUpdateListener(animation -> d4.v.w.M1(linearLayout, animation));
                    ofInt.addListener(new ExpandAnimatorListener(linearLayout, dimensionPixelSize));
                    ofInt.setDuration(400);
                    ofInt.setInterpolator(new DecelerateInterpolator());
                    ofInt.start();
                    return;
                }
                View cachedView12 = (NavigationView) dashboardActivity4.getCachedView(ResourceIds.navigationDrawer);
                j.c(cachedView12, "navigationDrawer");
                LinearLayout linearLayout2 = (LinearLayout) cachedView12.findViewById(ResourceIds.linExpandableDrawer);
                // Collapse starts from the dim_280 height rather than the container's current
                // height. It runs to 0 over the same 400 ms, with CollapseAnimatorListener
                // attached.
                ValueAnimator ofInt2 = ValueAnimator.ofInt(new int[]{dashboardActivity4.getResources().getDimensionPixelSize(R.dimen.dim_280), 0});
                ofInt2.addUpdateListener(animation -> d4.v.w.L1(linearLayout2, animation));
                ofInt2.addListener(new CollapseAnimatorListener(linearLayout2));
                ofInt2.setDuration(400);
                ofInt2.setInterpolator(new DecelerateInterpolator());
                ofInt2.start();
                return;
            default:
                throw null;
        }
    }

    public DashboardDrawerAction(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
