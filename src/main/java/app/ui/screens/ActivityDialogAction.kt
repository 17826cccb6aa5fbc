/*
 * Invoking it fetches the current place through PlacesHelper, using the activity of the owner's
 * fragment and a handler that wraps this action.
 */
package app.ui.screens

import androidx.appcompat.app.AppCompatActivity
import app.places.PlacesApi as PlacesHelper

class ActivityDialogAction(@JvmField val owner: ReloadAction) : Function0<Unit> {
    override fun invoke() {
        val activity = BusScheduleDetailFragment.getActivity(owner.fragment) as AppCompatActivity
        PlacesHelper.findCurrentPlace(activity, PlaceSelectionHandler3(this))
    }
}
