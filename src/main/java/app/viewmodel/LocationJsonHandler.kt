/*
 * Turns the latitude, longitude and place fields of a JSON reply into a MyLocationModel and posts
 * it to MyRequestViewModel.location from any thread.
 */
package app.viewmodel

import app.ui.util.UiHelper
import com.quasarex.model.MyLocationModel
import org.json.JSONObject

/**
 * Reads the location fields of a JSON response and posts them as a MyLocationModel.
 */
class LocationJsonHandler(
    private val viewModel: MyRequestViewModel,
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        publishLocation(json)
    }

    fun publishLocation(json: JSONObject) {
        val strLat = json.optStringLocalized(Constants.KEY_LAT, "0")
        val strLng = json.optStringLocalized(Constants.KEY_LNG, "0")
        val strLocation = json.optStringLocalized(Constants.KEY_LOCATION, "").trim()

        val model = MyLocationModel(placeName = strLocation)

        // A missing latitude or longitude defaults to "0", which gives 0.0. If either is not a
        // number, the model is still posted with its place name and showLocationBox is not set
        // true; a latitude parsed before a failing longitude is kept.
        try {
            model.latitude = strLat.toDouble()
            model.longitude = strLng.toDouble()
            model.showLocationBox = true
        } catch (e: Exception) {
            UiHelper.logDebugException("", e, "Exc_LatLngMyReq")
        }

        viewModel.location.postValue(model)
    }
}
