/*
 * Called with a favourites-list position. It records that position as the owning
 * TripFavouriteFragment's selectedPosition, then opens a confirmation dialog asking whether to
 * delete the route. The message and button label are localized for the device locale, a
 * FavouriteRouteClickListener built on this object handles the confirm button, and a shared
 * dismiss listener handles the other.
 */
package app.ui.screens;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.places.LocaleUtils;
import app.dialog.MessageDialogs;
import com.quasarex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavouriteDeleteConfirm extends Lambda implements Function1 {
    public final PlaceSelectionHandler2 parent;

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public FavouriteDeleteConfirm(PlaceSelectionHandler2 placeSelectionHandler2) {
        super(1);
        this.parent = placeSelectionHandler2;
    }

    public final void invoke(int i) {
        TripFavouriteFragment tripFavouriteFragment = this.parent.owner;
        // The position is stored before the dialog opens, so it is already set when either dialog
        // button is pressed.
        tripFavouriteFragment.selectedPosition = i;
        MessageDialogs instance = MessageDialogs.instance;
        FragmentActivity activity = tripFavouriteFragment.getHostActivity();
        Activity hostActivity = this.parent.owner.getHostActivity();
        // Both strings are resolved through LocaleUtils with the host activity, so they follow the
        // device locale rather than the app's resource configuration.
        MessageDialogs.showConfirmDialog$default(instance, activity, LocaleUtils.getStringForDeviceLocale(hostActivity, R.string.delete_route_from_your_favourite_list), R.drawable.ic_confirm_delete, "", new FavouriteRouteClickListener(this), DismissDialogClickListener2.INSTANCE, true, LocaleUtils.getStringForDeviceLocale(this.parent.owner.getHostActivity(), R.string.delete), null, 256);
    }
}
