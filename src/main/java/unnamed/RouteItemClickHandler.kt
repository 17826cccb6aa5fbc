/*
 * Reacts to a tapped item in the trip-route list. The actionId chosen at construction decides
 * whether the tap opens the route's detail screen or toggles the route as a favourite. The
 * position passed to invoke indexes the fragment's arrayofRoutes, and the target is cast to
 * TripRouteFragment on each use.
 */
package unnamed

import app.places.AppSession
import app.places.LocaleUtils
import app.dialog.ProgressDialogs
import app.ui.screens.TripRouteFragment
import com.quasarex.model.UserModel
import com.quasarex.view.TripRouteDetailActivity
import java.util.HashMap
import java.util.Locale
import org.jetbrains.anko.internals.AnkoInternals

// Referenced classes of package app.main.ui.screens:
//            TripRouteFragment

class RouteItemClickHandler(
    val actionId: Int,
    val target: Any
) : Function1<Int, Unit> {

    // 0: open the route details, 1: add or remove the route as a favourite
    @Override
    override fun invoke(position: Int) {
        // Any actionId other than 0 or 1 ignores the tap.
        when (actionId) {
            // Starts TripRouteDetailActivity with the route at position attached as the "MODEL"
            // extra.
            0 -> AnkoInternals.internalStartActivity(
                (target as TripRouteFragment).getHostActivity(),
                TripRouteDetailActivity::class.java,
                arrayOf(
                    Pair(
                        "MODEL",
                        (target as TripRouteFragment).arrayofRoutes[position]
                    )
                )
            )
            1 -> {
                ProgressDialogs.showProgress((target as TripRouteFragment).act)
                // The route's isFavouriteRoute flag picks the request: false adds the route with
                // its stop and route IDs, and true removes it by its favouriteId.
                if (!(target as TripRouteFragment).arrayofRoutes[position].isFavouriteRoute) {
                    val param: HashMap<String, String> = hashMapOf()
                    param["Mode"] = AppSession.journeyMode.toString()
                    // The language code is trimmed and lowercased with an English locale, so the
                    // result does not depend on the device's own casing rules.
                    param["Lang"] = LocaleUtils.getLanguageCode().trim().toLowerCase(Locale.ENGLISH)
                    // A blank userId sends "0". A missing user model makes the comparison null !=
                    // "" true, so the Elvis fallback sends an empty string instead.
                    param["UserID"] =
                        if (UserModel.liveDataUserModel.value?.userId != "") UserModel.liveDataUserModel.value?.userId ?: "".toString() else "0"
                    param["StopFromID"] = (target as TripRouteFragment).arrayofRoutes
                        .get(position).stopFromID.toString()
                    param["StopToID"] = (target as TripRouteFragment).arrayofRoutes
                        .get(position).stopToID.toString()
                    param["RouteId"] = (target as TripRouteFragment).arrayofRoutes
                        .get(position).routeId.toString()
                    (target as TripRouteFragment).journeyPlannerVM.addFavourite(
                        (target as TripRouteFragment).compositeDisposable, (target as TripRouteFragment).act, param, "AddRouteFav"
                    )
                } else {
                    val param: HashMap<String, String> = hashMapOf()
                    param["Lang"] = LocaleUtils.getLanguageCode().trim().toLowerCase(Locale.ENGLISH)
                    param["UserID"] =
                        if (UserModel.liveDataUserModel.value?.userId != "") UserModel.liveDataUserModel.value?.userId ?: "".toString() else "0"
                    param["FavouriteId"] = (target as TripRouteFragment).arrayofRoutes
                        .get(position).favouriteId.toString()
                    (target as TripRouteFragment).journeyPlannerVM.deleteFavourite(
                        (target as TripRouteFragment).compositeDisposable, (target as TripRouteFragment).act, param, "RemoveFav"
                    )
                }
            }
        }
    }
}
