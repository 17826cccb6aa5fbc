package app.viewmodel

import app.api.ApiClient
import app.ui.util.UiHelper
import org.json.JSONObject

/**
 * Keys of the location block in a request detail response (MyRequestDetails).
 */
object Constants {
    const val KEY_LAT = "Latitude"
    const val KEY_LNG = "Longitude"
    const val KEY_LOCATION = "GPSLocation"
}

/**
 * The string under key, or fallback when the key is missing, passed through
 * ApiClient.normalizeString in the same way as UiHelper.optStringLocalized.
 */
fun JSONObject.optStringLocalized(key: String, fallback: String): String =
    UiHelper.optStringLocalized(this, key, fallback, "json.optString(key, fallback)", ApiClient.INSTANCE)
