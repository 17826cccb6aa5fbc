package app.ui.screens

import androidx.appcompat.app.AppCompatActivity
import app.places.PlacesHelper

class ActivityDialogAction(private val owner: ReloadAction) : Function0<Unit> {
    override fun invoke() {
        // Throws ClassCastException unless the returned activity is an AppCompatActivity.
        val activity = getActivity(owner.owner) as AppCompatActivity
        PlacesHelper.findCurrentPlace(activity, PlaceSelectionHandler3(this))
    }
}
