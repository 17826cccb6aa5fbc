/*
 * Toggles the favourite state of a route in the trip history when it is invoked with a history
 * item. It shows a progress dialog on the fragment's activity and then sends either an add or a
 * delete request through the fragment's journey planner view model. Both requests carry the
 * language, the user id and the journey mode, and they share the fragment's pending-request
 * holder.
 */
package app.ui.screens

import app.dialog.ProgressDialogs
import app.places.AppSession
import app.places.LocaleUtils
import com.quasarex.model.JourneyPlannerRouteHistoryResult
import com.quasarex.model.UserModel
import java.util.Locale

internal class RouteFavouriteAction(private val fragment: TripHistoryFragment) : Function2<JourneyPlannerRouteHistoryResult, Int, Unit> {

    override fun invoke(model: JourneyPlannerRouteHistoryResult, position: Int) {
        ProgressDialogs.showProgress(fragment.act)
        // A route that is not yet a favourite is added by its from/to stop ids; a route that
        // already is one is removed by its favouriteId.
        if (!model.isFavouriteRoute) {

            val params = HashMap<String, String>()

            params["Mode"] = AppSession.journeyMode.toString()
            params["Lang"] = LocaleUtils.getLanguageCode().toLowerCase(Locale.ENGLISH)
            // guests without a user id are sent as "0"
            params["UserID"] = if (UserModel.liveDataUserModel.value?.userId != "")
                UserModel.liveDataUserModel.value?.userId ?: ""
            else "0"
            params["StopFromID"] = model.stopFromID.toString()
            params["StopToID"] = model.stopToID.toString()
            // The two requests are tagged differently: "AddRouteFav" here and "AddRemoveFav" for
            // the delete.
            fragment.journeyPlannerVM.addFavourite(fragment.pendingRequests, fragment.act, params, "AddRouteFav")
        } else {

            val params = HashMap<String, String>()

            params["Lang"] = LocaleUtils.getLanguageCode().toLowerCase(Locale.ENGLISH)
            params["UserID"] = if (UserModel.liveDataUserModel.value?.userId != "")
                UserModel.liveDataUserModel.value?.userId ?: ""
            else "0"
            params["FavouriteId"] = model.favouriteId.toString()
            params["Mode"] = AppSession.journeyMode.toString()
            fragment.journeyPlannerVM.deleteFavourite(fragment.pendingRequests, fragment.act, params, "AddRemoveFav")
        }
    }

}
