/*
 * Rx consumer for the taxi booking screen that opens the place search. On each event it brings the
 * fragment container to the front, then asks the activity for the current source and destination
 * addresses through callWithAddresses. The local AddressCallback receives both addresses and
 * replaces the shown fragment with a PlaceSearchFragment created with the flag false.
 * TaxiAddressObserver is identical except that it passes true.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import app.ResourceIds;
import app.places.FragmentSwitcher;
import app.ui.screens.PlaceSearchFragment;
import com.quasarex.model.CustomAddressModel;
import com.quasarex.view.TaxiBookingActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaxiDropoffObserver<T> implements Consumer<Object> {
    public final TaxiBookingActivity activity;

    public TaxiDropoffObserver(TaxiBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) {
        ((FrameLayout) this.activity.findCachedView(ResourceIds.frameContainer)).bringToFront();
        // Declared inside accept so it can reach the enclosing observer's activity; a new instance
        // is made for each event.
        final class AddressCallback extends Lambda<Unit> implements Function2<CustomAddressModel, CustomAddressModel, Unit> {
            public AddressCallback() {
                super(2);
            }

            @Override
            public Unit invoke(CustomAddressModel source, CustomAddressModel dest) {
                FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(TaxiDropoffObserver.this.activity, "replace");
                // Both addresses are forwarded exactly as the activity passes them into this
                // callback.
                PlaceSearchFragment newInstance = PlaceSearchFragment.newInstance(false, source, dest);
                FragmentManager supportFragmentManager = TaxiDropoffObserver.this.activity.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                fragmentSwitcher.showFragment(newInstance, true, supportFragmentManager, null);
                return Unit.INSTANCE;
            }
        }
        // The fragment switch happens only when the activity invokes this callback, not directly
        // in accept.
        TaxiBookingActivity.callWithAddresses(this.activity, new AddressCallback());
    }
}
