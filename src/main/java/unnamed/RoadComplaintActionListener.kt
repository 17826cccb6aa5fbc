/*
 * Responds to user actions on the road complaint screen; kind picks the action, and activity is
 * cast to the screen that action needs. Kind 0 opens a place search when online, kind 1 goes back,
 * and kind 2 checks the location and details, builds the request fields and submits them.
 * Submission takes one of three paths. With a stored user id and the screen navigating, it sends
 * an edit request as JSON. With a stored user id otherwise, it registers a new complaint from the
 * form map. Without a stored user id, it switches to a user details fragment that gets the map and
 * image paths. Any other kind does nothing.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.DashboardActivity
import com.quasarex.view.RoadComplaintActivity
import com.quasarex.view.customViews.MyCheckboxRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.places.LocaleUtils
import app.places.PlacesApi as PlacesHelper
import app.places.ConnectivityLiveData as NetworkUtils
import app.places.PrefsHelper
import app.dialog.MessageDialogs as ErrorDialogHelper
import app.dialog.ProgressDialogs
import app.ui.screens.EnterUserDetailsFragment
import app.places.FragmentSwitcher
import app.ui.PlacePickedReference
import app.ui.RoadComplaintErrorFunction
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * The kind given here fixes which branch accept runs for every emitted value, and the emitted
 * value itself is never read.
 */
class RoadComplaintActionListener(private val kind: Int, private val activity: Any) : io.reactivex.functions.Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // With no connection the search dialog is not shown, and a connection error dialog
                // appears instead.
                if (NetworkUtils.isNetworkConnected()) {
                    PlacesHelper.showPlaceSearchDialog(activity as RoadComplaintActivity, activity.disposables,
                        { PlacePickedReference(activity).invoke(it) }, RoadComplaintErrorFunction(activity)
                    )
                }
                else {
                    ErrorDialogHelper.showConnectionError(activity as RoadComplaintActivity,null)
                }
                return
            }

            1 -> {
                return (activity as RoadComplaintActivity).onBackPressed()
            }

            2 -> {
                val actobj = activity as RoadComplaintActivity
                // The location text is trimmed, so a location made only of spaces counts as empty.
                val gpslocation =
                    (actobj.findViewCached(ResourceIds.txtLocation) as MyTextViewRegular).text.toString()
                        .trim()
                // Checks stop at the first failure: location is checked before details, each
                // failure writes its message into the shared txtError view, and nothing is sent.
                if (gpslocation.isEmpty()) {
                    val txtError =
                        activity.findViewCached(ResourceIds.txtError) as MyTextViewRegular
                    val strForDevice = LocaleUtils.getStringForDeviceLocale(actobj.applicationContext, R.string.err_complaint_road_location)

                    txtError.visibility = View.VISIBLE
                    txtError.text = strForDevice.trim()
                    return
                }
                val detail =
                    (actobj.findViewCached(ResourceIds.etDetails) as MyEditTextRegular).text.toString()
                        .trim()


                if (detail.isEmpty()) {
                    val txtError =
                        activity.findViewCached(ResourceIds.txtError) as  MyTextViewRegular
                    val strForDevice = LocaleUtils.getStringForDeviceLocale(actobj.applicationContext, R.string.err_msg_details)
                    txtError.visibility = View.VISIBLE
                    txtError.text = strForDevice.trim()
                    return
                }

                // Fields for a new complaint; the edit path copies some of them into JSON under
                // partly different keys, so Details there becomes Detail.
                val map = HashMap<String, String>()
                map.put("Mode", "" + DashboardActivity.formMode)

                // Mode is normally formMode as text, so formMode 3 gives "3" and no CallBack
                // key. Only formMode 2 sends Mode "1" together with CallBack.
                if (DashboardActivity.formMode == 2) {
                    map["Mode"] = "1"
                    map["CallBack"] = if ((actobj.findViewCached(ResourceIds.chkCallBack) as MyCheckboxRegular).isChecked) "1" else "0"
                }
                map["CategoryID"] = actobj.complaintId
                map["GPSLocation"] = gpslocation
                // With no current position the expression is null, and joining it to "" yields the
                // text "null", which is stored as it is.
                map["Latitude"] = "" + (actobj.currentLatLng?.latitude ?: null)
                map["Longitude"] = "" + (actobj.currentLatLng?.longitude?:null)
                map["Details"] = detail

                map["Lang"] = LocaleUtils.getLanguageCode()

                // A missing user model or id gives the empty string, and UserID is added only when
                // the trimmed id is non-empty.
                val reqUserId =
                    ((UserModel.liveDataUserModel.value)?.userId?:null)?.trim() ?: ""
                if (reqUserId.isNotEmpty()) {
                    map.put("UserID", reqUserId)
                }

                if (NetworkUtils.isNetworkConnected()) {
                    // Files and their paths are collected in the same order, and an image without
                    // a file adds null to both lists.
                    val imageFiles = ArrayList<File?>()
                    val imagePaths = ArrayList<String?>()
                    for (item in actobj.images) {
                        imageFiles.add(item.imageFile)
                        imagePaths.add(item.imageFile?.absolutePath)
                    }
                    Log.d("UserId", "" + reqUserId)
                    // The stored USER_ID preference, not the live model id, decides whether the
                    // complaint is submitted now or the user details screen comes first.
                    val userId =
                        PrefsHelper.prefs.getString("USER_ID", "")?.trim()

                    if (!userId.isNullOrEmpty()) {
                        // The progress dialog is shown just before each request is made.
                        // This path builds a JSON payload from the form plus the stored jsonInputs
                        // and calls addRoadComplaint. Otherwise the plain map goes to
                        // registerRoadComplaint.
                        if (actobj.isNavigating()) {
                            try {

                                val jsonEditInputs = JSONObject()
                                jsonEditInputs.apply {
                                    put("GPSLocation", map["GPSLocation"] ?: "")
                                    put("Latitude", map["Latitude"] ?: "")
                                    put("Longitude", map["Longitude"] ?: "")
                                    put("UserID", reqUserId)
                                    put("Detail", map["Details"])
                                    put("Lang", map["Lang"])
                                }

                                // If jsonInputs is not valid JSON this throws into the catch
                                // below, which logs and returns before any progress dialog is
                                // shown.
                                val jsonInputs = JSONObject(actobj.jsonInputs)
                                // On this path Mode comes from the stored inputs, not from
                                // formMode, and is "" when absent.
                                jsonEditInputs.put("Mode", jsonInputs.optString("Mode", ""))

                                val check =
                                    activity.findViewCached((ResourceIds.chkCallBack)) as MyCheckboxRegular
                                jsonEditInputs.put(
                                    "CallBack", if (check.isChecked) "1" else "0"
                                )

                                // optString without a default gives an empty string for an absent
                                // key, so ApplicantName and SRTAFollowUpID are always present in
                                // the payload.
                                jsonEditInputs.put(
                                    "ApplicantName", jsonInputs.optString("ApplicantName")
                                )
                                jsonEditInputs.put(
                                    "SRTAFollowUpID", jsonInputs.optString("SRTAFollowUpID")
                                )
                                // The stored FormID is sent under the key TicketID.
                                jsonEditInputs.put(
                                    "TicketID", jsonInputs.optString("FormID", "")
                                )
                                jsonEditInputs.put("PlotNo", "")
                                jsonEditInputs.put("StreetName", "")

                                // Every path in the activity's imagePaths is listed as a deleted
                                // file, each one wrapped in an object with a FileName field.
                                val deletedFiles = JSONArray()
                                for (item in actobj.imagePaths) {
                                    deletedFiles.put(JSONObject().apply {
                                        put("FileName", item)
                                    })
                                }
                                jsonEditInputs.put("Deleted_Files", deletedFiles)
                                jsonEditInputs.remove("Attachments")
                                Log.d("JsonEditInputs", "" + jsonEditInputs)
                                ProgressDialogs.showProgress(actobj)


                                // This call and registerRoadComplaint below both get the
                                // activity's disposables and application context, along with the
                                // payload and the collected image files.
                                actobj.viewModel.editRoadComplaint(
                                    actobj.disposables,
                                    actobj.applicationContext,
                                    jsonEditInputs,
                                    imageFiles as ArrayList<File>
                                )
                            } catch (e: java.lang.Exception) {
                                Log.d("JSON_Exc", "" + e)
                                return
                            }
                            // Returning here keeps the edit path from also registering a new
                            // complaint.
                            return
                        }

                        val viewModell =
                            actobj.viewModel
                        val disposableCompositee = actobj.disposables
                        ProgressDialogs.showProgress(actobj)
                        viewModell.registerRoadComplaint(
                            disposableCompositee,
                            actobj.applicationContext,
                            map,
                            imageFiles as ArrayList<File>
                        )
                        return
                    } else {
                        // Without a stored user id, the toolbar header is retitled, and
                        // EnterUserDetailsFragment is shown with the map, the value 1 and the
                        // image paths, so the form data is carried to that screen.
                        val toolbar =
                                actobj.findViewCached(ResourceIds.toolbar) as Toolbar
                        val strForDevice = LocaleUtils.getStringForDeviceLocale(actobj.applicationContext, R.string.complaint_user_details_title)
                        toolbar.title = ""
                        val appCompatTextView = toolbar.findViewById<AppCompatTextView>((R.id.txtToolbarHeader))
                        appCompatTextView.text = strForDevice
                        val fragmentSwitcher =
                            FragmentSwitcher(
                                activity,
                                "add"
                            )
                        fragmentSwitcher.showFragment(
                            EnterUserDetailsFragment.newInstance(map,1,imagePaths as ArrayList<String>), true, activity.supportFragmentManager, null
                        )
                    }
                } else {
                    // Offline at submit time, only the connection error is shown, after the
                    // location and details have already passed their checks.
                    ErrorDialogHelper.showConnectionError(activity,null)
                }
            }
        }
    }
}
