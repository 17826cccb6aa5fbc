/*
 * Toggles the current trip's favourite state on each emission. It flips schedule.hasPendingRequest
 * and sends the matching add or delete request through the schedule's journeyPlannerVM. Both
 * requests carry the language, the user id, and both stops' coordinates and display names as
 * strings. The add request also carries the journey mode and stop ids, and the delete request
 * carries the favourite id.
 */
package app.ui

import app.places.AppSession
import app.ui.util.UiHelper
import app.places.LocaleUtils
import com.quasarex.model.UserModel
import com.quasarex.view.TripBusSchedule
import io.reactivex.functions.Consumer as b
import java.util.HashMap
import java.util.Locale

internal class ScheduleFavouriteCallback<T>(val schedule: TripBusSchedule) : b<Any> {


    override fun accept(t: Any?) {
        // Adds the trip as a favourite when it is not marked yet, otherwise removes it
        if (!schedule.hasPendingRequest) {
            // Flipping the flag first means the next emission takes the delete branch.
            schedule.hasPendingRequest = true

            val data = HashMap<String, String>()
            data["Mode"] = AppSession.journeyMode.toString()
            // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale.
            data["Lang"] = UiHelper.trimmedResourceText(LocaleUtils.INSTANCE).lowercase(Locale.ENGLISH)
            // An empty user id is sent as "0"; a missing user model gives an empty string.
            data["UserID"] = if (UserModel.liveDataUserModel.value?.userId == "") "0"
            else UserModel.liveDataUserModel.value?.userId ?: ""
            val sourcePlaceId_ = schedule.sourcePlaceId
            // Stop ids are sent only when set; the literal text "null" counts as unset.
            if (sourcePlaceId_ != null && sourcePlaceId_ != "" && sourcePlaceId_ != "null") {
                data["StopFromID"] = sourcePlaceId_
            }
            val destPlaceId_ = schedule.destPlaceId
            if (destPlaceId_ != null && destPlaceId_ != "" && destPlaceId_ != "null") {
                data["StopToID"] = destPlaceId_
            }
            data["BusTime"] = ""

            // String concatenation turns a null coordinate or name into the text null.
            data["StopFromLat"] = "" + schedule.fromLat
            data["StopFromLng"] = "" + schedule.fromLng
            data["StopToLat"] = "" + schedule.toLat
            data["StopToLng"] = "" + schedule.toLng
            data["StopFromName"] = "" + schedule.fromAddressShow
            data["StopToName"] = "" + schedule.toAddressShow

            schedule.journeyPlannerVM.addFavourite(
                schedule.compositeDisposables,
                schedule,
                data,
                schedule.tag,
            )
        } else {
            schedule.hasPendingRequest = false
            val data = HashMap<String, String>()
            data["Lang"] = UiHelper.trimmedResourceText(LocaleUtils.INSTANCE).lowercase(Locale.ENGLISH)
            data["UserID"] = if (UserModel.liveDataUserModel.value?.userId == "") "0"
            else UserModel.liveDataUserModel.value?.userId ?: ""
            data["FavouriteId"] = schedule.pendingCount.toString()

            data["StopFromLat"] = "" + schedule.fromLat
            data["StopFromLng"] = "" + schedule.fromLng
            data["StopToLat"] = "" + schedule.toLat
            data["StopToLng"] = "" + schedule.toLng
            data["StopFromName"] = "" + schedule.fromAddressShow
            data["StopToName"] = "" + schedule.toAddressShow

            schedule.journeyPlannerVM.deleteFavourite(
                schedule.compositeDisposables,
                schedule,
                data,
                schedule.tag,
            )
        }
    }


}
