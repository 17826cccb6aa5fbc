/*
 * Function0 that, when invoked, passes the host's viewModel activity to
 * PlacesHelper.findCurrentPlace, along with a PlaceSelectionHandler that wraps this action.
 */
package app.ui.screens

import androidx.appcompat.app.AppCompatActivity
import app.places.PlacesApi as PlacesHelper

class DialogShowAction(
    private val host: ExecuteAction
) : Function0<Unit> {
    /** The host under the name Java callbacks (PlaceSelectionHandler) read. */
    @JvmField
    val fragment: ExecuteAction = host

    override fun invoke() {
        val hostInner = host.viewModel.requireActivity() as AppCompatActivity
        PlacesHelper.findCurrentPlace(
            hostInner,
            PlaceSelectionHandler(this)
        )
    }
}
