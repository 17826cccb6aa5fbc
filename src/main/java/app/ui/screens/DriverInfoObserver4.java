/*
 * Shows a list emitted by LiveData in PermitInfoFragment's rvDriverInfo recycler view through a
 * PermissionListAdapter. The shimmer is hidden on every emission, and a null list stops there. A
 * non-empty list first hides the empty layout. Any non-null list gets a new adapter, and if that
 * adapter reports no items the generic error message, in the device locale, is shown in the empty
 * layout. The fragment's act and vi must both be set, or the method throws.
 */
package app.ui.screens;

import android.content.Context;
import android.view.View;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.ScreenHelper;
import app.ui.adapter.PermissionListAdapter;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;

import java.util.ArrayList;
import java.util.List;

public final class DriverInfoObserver4<T> implements androidx.lifecycle.Observer {
    public final PermitInfoFragment this$0;

    public DriverInfoObserver4(PermitInfoFragment permitInfoFragment) {
        this.this$0 = permitInfoFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        // The shimmer is hidden before the null check, so the loading placeholder goes away even
        // when no list arrives.
        PermitInfoFragment.hideShimmer(this.this$0);
        if (list != null) {
            PermitInfoFragment permitInfoFragment = this.this$0;
            // An empty list skips hiding the empty layout, because the branch below shows a
            // message in it.
            if (!list.isEmpty()) {
                ScreenHelper screenHelper = ScreenHelper.instance;
                androidx.appcompat.app.AppCompatActivity act = permitInfoFragment.act;
                if (act != null) {
                    View vi = permitInfoFragment.vi;
                    if (vi != null) {
                        screenHelper.hideEmptyLayout(act, vi);
                    } else {
                        p3.y.c.j.m("vi");
                        throw null;
                    }
                } else {
                    p3.y.c.j.m("act");
                    throw null;
                }
            }
            androidx.appcompat.app.AppCompatActivity act2 = permitInfoFragment.act;
            if (act2 != null) {
                // The cast requires the emitted List to be an ArrayList; any other List type
                // throws ClassCastException.
                ArrayList arrayList = (ArrayList) list;
                PermissionListAdapter permissionListAdapter = new PermissionListAdapter(act2, arrayList);
                View vi2 = permitInfoFragment.vi;
                if (vi2 != null) {
                    AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) vi2.findViewById(ResourceIds.rvDriverInfo);
                    p3.y.c.j.c(animatedRecyclerView, "vi.rvDriverInfo");
                    animatedRecyclerView.setAdapter(permissionListAdapter);
                    // Tests the adapter's count rather than the list. For example, a list of size
                    // 0 gives a count of 0, which is below 1, so err_general_msg is shown; a list
                    // with items returns without a message.
                    if (permissionListAdapter.getItemCount() < 1) {
                        ScreenHelper screenHelper2 = ScreenHelper.instance;
                        androidx.appcompat.app.AppCompatActivity act3 = permitInfoFragment.act;
                        if (act3 != null) {
                            View vi3 = permitInfoFragment.vi;
                            if (vi3 != null) {
                                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                                Context applicationContext = act3.getApplicationContext();
                                p3.y.c.j.c(applicationContext, "act.applicationContext");
                                ScreenHelper.showEmptyMessage$default(screenHelper2, act3, vi3, localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_general_msg), false, 8);
                                return;
                            }
                            p3.y.c.j.m("vi");
                            throw null;
                        }
                        p3.y.c.j.m("act");
                        throw null;
                    }
                    return;
                }
                p3.y.c.j.m("vi");
                throw null;
            }
            p3.y.c.j.m("act");
            throw null;
        }
    }
}
