/*
 * Kotlin-style callback that, when called with a list of address models, waits 700 ms and then
 * empties that list. It also turns off the fragment's isSearching flag and tells the search
 * results RecyclerView to redraw. invoke only forwards to clearAddresses, which posts the work to
 * a Handler so the caller returns at once.
 */
package app.ui.screens;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import com.quasarex.model.CustomAddressModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressClearCallback extends Lambda<Unit> implements Function1<ArrayList<CustomAddressModel>, Unit> {
    public AddressClearCallback(PlaceSearchFragment placeSearchFragment) {
        super(1);
        this.presenter = placeSearchFragment;
    }

    @Override
    public Unit invoke(ArrayList<CustomAddressModel> obj) {
        clearAddresses(obj);
        return Unit.INSTANCE;
    }

    public final void clearAddresses(final ArrayList<CustomAddressModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "arrayAddressModel");
        // new Handler() binds to the Looper of the calling thread, so clearAddresses must run on a
        // thread that has one, such as the main thread. The Runnable then runs on that thread
        // after 700 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Any exception in the deferred step, such as a missing root view, is caught and
                // dropped. The flag and list then stay as far as the step got.
                try {
                    AddressClearCallback.this.presenter.isSearching = false;
                    // The list is cleared in place rather than replaced, so anyone holding the
                    // same list object sees it empty.
                    arrayList.clear();
                    RecyclerView recyclerView = (RecyclerView) PlaceSearchFragment.getRootView(AddressClearCallback.this.presenter).findViewById(ResourceIds.rvTaxiBookingSearchLocations);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }, 700);
    }

    public final PlaceSearchFragment presenter;
}
