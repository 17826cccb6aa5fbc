package app.ui.screens

import androidx.appcompat.app.AppCompatActivity
import app.places.PlacesHelper

class DialogShowAction(
    private val host: ExecuteAction
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws unless the host activity is an AppCompatActivity.
        val hostInner = host.viewModel.requireActivity() as AppCompatActivity
        PlacesHelper.findCurrentPlace(
            hostInner,
            PlaceSelectionHandler(this)
        )
    }
}
