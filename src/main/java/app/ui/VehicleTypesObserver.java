/*
 * Observes the list of vehicle types for taxi booking and, when it is non-empty, resets the
 * confirm button, shows the vehicle type card, binds a VehicleTypeAdapter with a
 * VehicleTypeSelectHandler over the same list, and scrolls toward the type whose id matches the
 * activity's pageNumber. The slide-in animation plays only while readyToBook is true, and this
 * observer clears that flag. Last, the first model flagged as selected, if any, is reported to the
 * activity through onVehicleTypeSelected.
 */
package app.ui;

import android.util.Log;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.adapter.VehicleTypeAdapter;
import app.ui.util.UiHelper;

import com.quasarex.model.VehicleTypeModel;
import com.quasarex.view.TaxiBookingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VehicleTypesObserver<T> implements androidx.lifecycle.Observer {
    public final TaxiBookingActivity activity;

    public VehicleTypesObserver(final TaxiBookingActivity taxiBookingActivity) {
        this.activity = taxiBookingActivity;
    }

    @Override
    public void onChanged(Object o) {
        List vehicleTypes = (List) o;
        if (vehicleTypes != null && !vehicleTypes.isEmpty()) {
            TaxiBookingActivity.setConfirmButtonState$default(this.activity, false, false, false, 2);
            CardView cardVehicleTypes = (CardView) this.activity.findViewById(ResourceIds.cardVehicleTypes);
            p3.y.c.j.c(cardVehicleTypes, "cardVehicleTypes");
            // 0 is View.VISIBLE.
            cardVehicleTypes.setVisibility(0);
            // readyToBook is cleared before the animation starts, so the card slides in only once
            // until something sets the flag again.
            if (this.activity.readyToBook) {
                this.activity.readyToBook = false;
                CardView animatedCard = (CardView) this.activity.findViewById(ResourceIds.cardVehicleTypes);
                Animation slideIn = this.activity.slideInAnimation;
                // Without slideInAnimation the method does not go on to bind the adapter or select
                // a type.
                if (slideIn != null) {
                    animatedCard.startAnimation(slideIn);
                } else {
                    p3.y.c.j.m("animSlideInBottom");
                    throw null;
                }
            }

            // The observed list must be an ArrayList for this cast; the handler gets the same list
            // object, so flags it changes are what the adapter shows.
            final ArrayList vehicleList = (ArrayList) vehicleTypes;
            VehicleTypeAdapter adapter = new VehicleTypeAdapter(this.activity, vehicleList, new VehicleTypeSelectHandler(this, vehicleTypes));
            RecyclerView rvVehicleTypes = (RecyclerView) this.activity.findViewById(ResourceIds.rvVehicleTypes);
            p3.y.c.j.c(rvVehicleTypes, "rvVehicleTypes");
            rvVehicleTypes.setAdapter(adapter);
            try {
                // the single vehicle type with the stored id; null when none or several match
                Iterator iterator = vehicleTypes.iterator();
                // Example: ids 3, 5, 7 with pageNumber 5 give a match at index 1; ids 5, 5 break
                // on the second 5 with match still null.
                boolean found = false;
                Object match = null;
                Object candidate = null;

                while(true) {
                    if (!iterator.hasNext()) {
                        if (found) {
                            match = candidate;
                        }
                        break;
                    }

                    Object item = iterator.next();
                    if (p3.y.c.j.b(((VehicleTypeModel) item).getVehicleId(), this.activity.pageNumber)) {
                        if (found) {
                            break;
                        }

                        found = true;
                        candidate = item;
                    }
                }

                p3.y.c.j.f(vehicleTypes, "$this$indexOf");
                // indexOf(null) gives -1 unless the list holds a null element, so no match means
                // no scroll.
                int position = vehicleTypes.indexOf(match);
                Log.d("ScrollActualPos", "" + position);
                // Positions 0 and 1 are not scrolled to; a match at index 4 scrolls there, one at
                // index 1 leaves the list where it is.
                if (position >= 2) {
                    ((RecyclerView) this.activity.findViewById(ResourceIds.rvVehicleTypes)).scrollToPosition(position);
                }
            } catch (Exception ex) {
                // Any failure in the lookup or scroll is logged and ignored, so the selection step
                // below still runs.
                UiHelper.logDebugException("", ex, "ScrollExc");
            }

            // Only the first model whose isSelected passes the check against TRUE is reported,
            // then the loop stops; if none is flagged, the activity is told of no type.
            Iterator selectedIterator = vehicleList.iterator();

            while(selectedIterator.hasNext()) {
                VehicleTypeModel vehicleTypeModel = (VehicleTypeModel) selectedIterator.next();
                if (p3.y.c.j.b(vehicleTypeModel.isSelected(), Boolean.TRUE)) {
                    p3.y.c.j.c(vehicleTypeModel, "vehicleTypeModel");
                    TaxiBookingActivity.onVehicleTypeSelected(this.activity, vehicleTypeModel);
                    break;
                }
            }
        }
    }
}
