/*
 * Keeps the navigation drawer's highlighted row in step with a scrolling list. On each scroll it
 * derives a position from the layout manager and stores it on the dashboard activity with
 * setCounter. It then compares that position against the activity's pending, first and last
 * indexes to pick one of three drawer rows. Each row is made of a layout, an icon and a label, and
 * the chosen trio goes to the activity's highlightDrawerItem. The bands come from the activity's
 * index getters, and the listener holds no state beyond the two references given at construction.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.quasarex.R;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardDrawerScrollListener extends RecyclerView.OnScrollListener
{

    public final DashboardActivity activity;

    public final LinearLayoutManager layoutManager;

    public DashboardDrawerScrollListener(DashboardActivity activity, LinearLayoutManager layoutManager)
    {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // Kotlin's null check throws at once if the callback arrives without a RecyclerView.
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Highlights the drawer section (transport, road or other) that matches the visible list position.
        int position = layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();
        // The position is the visible child count plus the first visible position, stored on every
        // scroll before a row is chosen; e.g. first visible 3 with 5 children attached gives 8,
        // while an empty list gives 0 + -1 = -1.
        activity.setCounter(position);
        // Indexes are shifted by one to compare with that sum, so positions 0 through
        // pendingIndex+1 form the transport band; e.g. pendingIndex 4 gives 5, and position 3
        // selects transport.
        int value = activity.getPendingIndex() + 1;
        // A negative position, or one past the transport band, moves on to the road test.
        if (position < 0 || value < position)
        {
            value = activity.getFirstIndex() + 1;
            int last = activity.getLastIndex() + 1;
            // The road band is the closed range firstIndex+1 to lastIndex+1; with firstIndex 5 and
            // lastIndex 9, position 7 is road and 12 is other. With both indexes at -1 the range
            // is 0 to 0, so position -1 still fails and falls to other.
            if (value <= position && last >= position)
            {
                // Each view is looked up inside the drawer on every scroll, and each null check
                // throws if the drawer has no view with that id.
                RelativeLayout layout = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.relRoadDrawer);
                Intrinsics.checkExpressionValueIsNotNull(layout, "navigationDrawer.relRoadDrawer");
                ImageView imageView = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.imgRoadDrawer);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "navigationDrawer.imgRoadDrawer");
                MyTextViewRegular textViewRegular = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.txtRoadDrawer);
                Intrinsics.checkExpressionValueIsNotNull(textViewRegular, "navigationDrawer.txtRoadDrawer");
                activity.highlightDrawerItem(layout, imageView, textViewRegular);
            } else
            {
                // Anything outside both bands, including the -1 position of an empty list,
                // highlights the other row.
                RelativeLayout layout = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.relOtherDrawer);
                Intrinsics.checkExpressionValueIsNotNull(layout, "navigationDrawer.relOtherDrawer");
                ImageView imageView = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.imgOtherDrawer);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "navigationDrawer.imgOtherDrawer");
                MyTextViewRegular textViewRegular = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.txtOtherDrawer);
                Intrinsics.checkExpressionValueIsNotNull(textViewRegular, "navigationDrawer.txtOtherDrawer");
                activity.highlightDrawerItem(layout, imageView, textViewRegular);
            }
        } else
        {
            // Positions from 0 up to the shifted pending index highlight the transport row.
            RelativeLayout layout = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.relTransportDrawer);
            Intrinsics.checkExpressionValueIsNotNull(layout, "navigationDrawer.relTransportDrawer");
            ImageView imageView = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.imgTransportDrawer);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "navigationDrawer.imgTransportDrawer");
            MyTextViewRegular textViewRegular = ((NavigationView) activity.findViewById(R.id.navigationDrawer)).findViewById(R.id.txtTransportDrawer);
            Intrinsics.checkExpressionValueIsNotNull(textViewRegular, "navigationDrawer.txtTransportDrawer");
            activity.highlightDrawerItem(layout, imageView, textViewRegular);
        }
    }
}
