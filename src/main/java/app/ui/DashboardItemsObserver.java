/*
 * Turns the dashboard option list into the grid shown by the rvDashItems AnimatedRecyclerView. It
 * trims the list to a length that depends on whether the user model has a user id, appends a
 * localized "more" option, and installs a DashboardAdapter only when the view has no adapter yet.
 * The list is held in a Kotlin ObjectRef passed to DashboardOptionClickLambda, so the click
 * handler sees the final, trimmed list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.DashboardOptionModel;
import com.quasarex.view.DashboardActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.adapter.DashboardAdapter;

public final class DashboardItemsObserver<T> implements androidx.lifecycle.Observer<T> {
    public final DashboardActivity activity;

    public DashboardItemsObserver(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onChanged(T t) {
        List list = (List) t;
        // A null or empty list changes nothing, and no "more" item is added.
        if (list != null && !list.isEmpty()) {
            DashboardOptionModel dashboardOptionModel;
            kotlin.jvm.internal.Ref.ObjectRef xVar = new kotlin.jvm.internal.Ref.ObjectRef();
            xVar.element = (ArrayList) list;
            // Without a user id the list keeps up to 11 items, otherwise up to 7; a "more" item is always appended
            int i = 1;
            // i stays 1 when the user id is empty and becomes 0 otherwise; it picks which pair of
            // limits applies below.
            if (this.activity.getUserModel().getUserId().length() != 0) {
                i = 0;
            }
            if (i != 0) {
                // With twelve or more items only the first 11 are copied into a new list before
                // "more" is added; example: 15 items become 11 plus "more", 12 in all.
                if (((ArrayList) xVar.element).size() >= 12) {
                    ArrayList shortened = (ArrayList) new ArrayList<>(CollectionsKt.take((ArrayList) xVar.element, 11));
                    xVar.element = shortened;
                    dashboardOptionModel = new DashboardOptionModel(LocaleUtils.INSTANCE.getStringForDeviceLocale(this.activity.getApplicationContext(), R.string.dash_more), R.drawable.ic_dashboard_more, null, null, 12, null);
                    dashboardOptionModel.setMoreIcon(true);
                    shortened.add(dashboardOptionModel);
                } else {
                    // Below the threshold "more" is appended to the emitted list itself, so the
                    // list the LiveData holds grows by one.
                    ArrayList items = (ArrayList) xVar.element;
                    dashboardOptionModel = new DashboardOptionModel(LocaleUtils.INSTANCE.getStringForDeviceLocale(this.activity.getApplicationContext(), R.string.dash_more), R.drawable.ic_dashboard_more, null, null, 12, null);
                    dashboardOptionModel.setMoreIcon(true);
                    items.add(dashboardOptionModel);
                }
            } else if (((ArrayList) xVar.element).size() >= 8) {
                ArrayList shortened = (ArrayList) new ArrayList<>(CollectionsKt.take((ArrayList) xVar.element, 7));
                xVar.element = shortened;
                dashboardOptionModel = new DashboardOptionModel(LocaleUtils.INSTANCE.getStringForDeviceLocale(this.activity.getApplicationContext(), R.string.dash_more), R.drawable.ic_dashboard_more, null, null, 12, null);
                dashboardOptionModel.setMoreIcon(true);
                shortened.add(dashboardOptionModel);
            } else {
                ArrayList items = (ArrayList) xVar.element;
                dashboardOptionModel = new DashboardOptionModel(LocaleUtils.INSTANCE.getStringForDeviceLocale(this.activity.getApplicationContext(), R.string.dash_more), R.drawable.ic_dashboard_more, null, null, 12, null);
                dashboardOptionModel.setMoreIcon(true);
                items.add(dashboardOptionModel);
            }
            // The adapter is created only on the first emission; later emissions still trim or
            // append but leave the installed adapter in place.
            RecyclerView recyclerView = (AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvDashItems);
            if (recyclerView.getAdapter() == null) {
                // The click lambda receives the ObjectRef rather than the list, so it reads the
                // list as reassigned above.
                DashboardAdapter dashboardAdapter = new DashboardAdapter(this.activity, (ArrayList) xVar.element, new DashboardOptionClickLambda(this, xVar));
                RecyclerView recyclerView2 = (AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvDashItems);
                recyclerView2.setAdapter(dashboardAdapter);
                ((AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvDashItems)).scheduleLayoutAnimation();
            }
        }
    }
}
