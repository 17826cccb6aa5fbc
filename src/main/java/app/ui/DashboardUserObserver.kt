/*
 * Mirrors the observed user in the activity's navigation drawer. A non-null user with a non-blank
 * id shows the stats row, the trimmed and capitalized name, and the profile image. A null user or
 * a blank id hides the stats row and shows the localized guest label instead. Each view is looked
 * up again through the drawer on every change.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ResourceIds
import app.places.ImagePicker
import app.places.LocaleUtils
import com.google.android.material.navigation.NavigationView
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.DashboardActivity
import com.quasarex.view.customViews.MyTextViewRegular
import androidx.lifecycle.Observer

class DashboardUserObserver<T>(private val activity: DashboardActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast accepts null, which leads to the guest branch at the bottom; any other type
        // that is not a UserModel throws here.
        val usermodel = value as UserModel?
        Log.d("UserModelObserved", "" + usermodel.toString())
        if (usermodel != null) {
            // The user is stored before the id check, so a user with a blank id is still kept; a
            // null value leaves the previous userModel in place.
            activity.userModel = usermodel
            // The !! throws if userId is null, and an id made only of spaces, such as "  ", counts
            // as blank.
            if (activity.userModel!!.userId!!.trim().length > 0) {
                activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<LinearLayout>(ResourceIds.linUserStats).visibility =
                    View.VISIBLE
                activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<MyTextViewRegular>(
                    ResourceIds.txtUserName
                ).text = activity.userModel!!.userName!!.trim().capitalize()
                if (activity.userModel!!.userImageUrl != null) {
                    // The boundary shows only for an image value longer than five characters after
                    // trimming that contains no slash. A null image value leaves the boundary's
                    // visibility unchanged.
                    activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<View>(
                        ResourceIds.viewBoundaryProfileUser
                    ).visibility = if ((activity.userModel!!.userImageUrl!!.trim().length > 5) && !activity.userModel!!.userImageUrl!!.contains("/")
                    ) View.VISIBLE else View.GONE
                }

                // A null image URL is passed on as an empty string.
                ImagePicker.INSTANCE.loadImageOptionalBase(
                    activity.applicationContext,
                    activity.userModel!!.userImageUrl ?: "",
                    activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<ImageView>(
                        ResourceIds.imgUser
                    ),
                    false
                )
            } else {
                activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<LinearLayout>(ResourceIds.linUserStats).visibility =
                    View.GONE
                activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<MyTextViewRegular>(
                    ResourceIds.txtUserName
                ).text = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.guest_user)
            }
        } else {
            activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<LinearLayout>(ResourceIds.linUserStats).visibility =
                View.GONE
            activity.findViewById<NavigationView>(ResourceIds.navigationDrawer).findViewById<MyTextViewRegular>(
                ResourceIds.txtUserName
            ).text = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.guest_user)
        }
    }
}
