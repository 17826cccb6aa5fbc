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
internal class FavouriteRouteClickListener(private val owner: DeleteFavouriteDialogAction) : View.OnClickListener {
    override fun onClick(v: View?) {
        // lastSelectedPos must be a valid index into arrayOfFavRoutes. Otherwise this throws
        // before the progress dialog or the request starts.
        val fav: MyFavouriteRoutesResult =
            owner.handler.parent.arrayOfFavRoutes[owner.handler.parent.lastSelectedPos]

        ProgressDialogs.showProgress(owner.handler.parent.hostActivity)

        val reqBody = HashMap<String, String>()
        reqBody["Lang"] =
            (LocaleUtils.getLanguageCode().trim().toLowerCase(Locale.ENGLISH))
        // An empty userId is sent as "0", while a null user or null userId is sent as "".
        reqBody["UserID"] =
            if ((UserModel.getLiveDataUserModel().d() as UserModel?)?.userId == "") "0"
            else (UserModel.getLiveDataUserModel().d() as UserModel?)?.userId ?: ""

        reqBody["FavouriteId"] = fav.favouriteId.toString()

        owner.handler.parent.journeyPlannerVM.deleteFavourite(
            owner.handler.parent.fragmentTag,
            owner.handler.parent.hostActivity,
            reqBody,
            owner.handler.parent.compositeDisposable
        )

        // The dialog is dismissed only after the delete request is sent, and any failure while
        // dismissing is ignored.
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
