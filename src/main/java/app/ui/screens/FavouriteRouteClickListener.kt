/*
 * On click, reads the route at the owner's selected position, shows a progress dialog, builds the
 * request map and hands it to the journey planner with the owner's disposables and tag, then
 * closes the current message dialog.
 */
package app.ui.screens

import android.view.View
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.LocaleUtils
import com.quasarex.model.MyFavouriteRoutesResult
import com.quasarex.model.UserModel
import java.util.HashMap
import java.util.Locale

/**
 * Sends the delete-favourite request for the selected route, then dismisses
 * the current message dialog if it is showing.
 */
internal class FavouriteRouteClickListener(private val owner: FavouriteDeleteConfirm) : View.OnClickListener {
    override fun onClick(v: View?) {
        // selectedPosition must be a valid index into favouriteRoutes, or this throws before the
        // progress dialog or any request.
        val fav: MyFavouriteRoutesResult =
            owner.parent.owner.favouriteRoutes[owner.parent.owner.selectedPosition]

        ProgressDialogs.showProgress(owner.parent.owner.getHostActivity())

        val reqBody = HashMap<String, String>()
        reqBody["Lang"] =
            (LocaleUtils.getLanguageCode().trim().toLowerCase(Locale.ENGLISH))
        // An empty user id is sent as "0", and a missing user model or null id as an empty string;
        // any other id is sent as it is.
        reqBody["UserID"] =
            if ((UserModel.liveDataUserModel.value as UserModel?)?.userId == "") "0"
            else (UserModel.liveDataUserModel.value as UserModel?)?.userId ?: ""

        reqBody["FavouriteId"] = fav.favouriteId.toString()

        owner.parent.owner.journeyPlanner.deleteFavourite(
            owner.parent.owner.compositeDisposable,
            owner.parent.owner.getHostActivity(),
            reqBody,
            owner.parent.owner.tag
        )

        // The dialog is dismissed as soon as the request is handed over, not when it completes,
        // and any exception here is swallowed.
        try {
            val dialog = MessageDialogs.currentDialog
            if (dialog != null) {
                if (dialog.isShowing)
                    dialog.dismiss()
            }
        } catch (ex: Exception) {
        }
    }
}
