/*
 * Bundles the app's map and place helpers in one singleton: marker icons built on first use and a
 * Places SDK client, location permission and settings checks, reverse geocoding, route lookup and
 * a place search dialog. Network lookups go through ApiClient as Rx streams. A parser class turns
 * the JSON response into a string or list before observeOn switches to the main thread. An
 * observer class then registers its disposable in the caller's CompositeDisposable and hands the
 * result to the caller's lambdas. Places SDK calls use Task listeners instead. initPlaces must run
 * before findCurrentPlace, fetchPlace or fetchPlaceIdByLatLng, because those reach the client
 * through null-safe calls that do nothing while it is unset.
 */
package app.places

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.PolyUtil
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.karumi.dexter.Dexter
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.MyApp
import com.quasarex.R
import com.quasarex.model.MyPlaceModel
import com.quasarex.view.MyBaseActivity
import com.quasarex.view.customViews.MyEditTextRegular

import app.ResourceIds
import app.api.ApiClient
import app.api.ModelParser
import app.dialog.MessageDialogs
import app.locale.LocaleHelper

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

object PlacesApi {

    /**
     * Stays null until initPlaces creates it; while it is null, fetchPlace and findCurrentPlace
     * return without requesting anything and without calling their callbacks.
     */
    var placesClient: PlacesClient? = null
    /**
     * Built once by initPlaces from the location pin drawable; null before that call.
     */
    var defaultMarkerIcon: BitmapDescriptor? = null
    @JvmField
    var dropPointIcon: BitmapDescriptor? = null
    @JvmField
    var startPointIcon: BitmapDescriptor? = null
    @JvmField
    var nearbyVehicleIcon: BitmapDescriptor? = null
    /**
     * Mutable fallback position that Java callers read as a static field.
     */
    @JvmField
    var defaultLatLng = LatLng(25.3716138, 55.447486)

    // Java callers read the icons both as static fields and through getters.
    fun getStartPointIcon(): BitmapDescriptor? = startPointIcon

    fun getDropPointIcon(): BitmapDescriptor? = dropPointIcon

    /**
     * Default-argument bridge for Java callers of showPlaceSearchDialog: bit 16 (or a null hint)
     * gives the default hint.
     */
    @JvmStatic
    fun showPlaceSearchDefaults(
        api: PlacesApi,
        act: Activity,
        compositeDisposable: CompositeDisposable,
        onSuccess: (Place) -> Unit,
        onFailed: (Exception) -> Unit,
        searchHint: String?,
        mask: Int
    ) {
        // Worked case: mask 16 with hint "Pickup" passes "", and showPlaceSearchDialog then puts
        // in the localized default hint; mask 0 with the same hint passes "Pickup" through
        // unchanged.
        api.showPlaceSearchDialog(act, compositeDisposable, onSuccess, onFailed,
            if ((mask and 16) != 0 || searchHint == null) "" else searchHint)
    }

    /**
     * Field list used by both findCurrentPlace and fetchPlace; Places fills only the listed
     * fields, so a Place handed to callbacks carries at most id, name, location and address.
     */
    var placeFields = arrayListOf(
        Place.Field.ID,
        Place.Field.NAME,
        Place.Field.LAT_LNG,
        Place.Field.ADDRESS
    )

    fun requestLocationPermission(
        act: AppCompatActivity,
        onPermissionAllowed: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        // Only fine location is requested; PermissionsResultListener gets both callbacks and picks
        // one from the Dexter result.
        Dexter
            .withActivity(act)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(
                PermissionsResultListener(
                    onPermissionAllowed,
                    onPermissionDenied
                )
            )
            .check()
    }

    /**
     * Can be called repeatedly: the icons and the client are each created only while still null. A
     * later call with shouldLoadStartEndIcons true therefore still fills in start and drop pins
     * that an earlier false call skipped.
     */
    fun initPlaces(context: Context, shouldLoadStartEndIcons: Boolean) {
        if (defaultMarkerIcon == null) {
            // The pins are drawn into bitmaps through getBitmapFromDrawable, which works for any
            // drawable type, not only bitmap resources.
            defaultMarkerIcon = BitmapDescriptorFactory.fromBitmap(
                getBitmapFromDrawable(
                    context,
                    R.drawable.ic_location_pin
                )
            )
        }
        if (shouldLoadStartEndIcons) {
            if (dropPointIcon == null) {
                dropPointIcon = BitmapDescriptorFactory.fromBitmap(
                    getBitmapFromDrawable(
                        context,
                        R.drawable.ic_location_pin_drop_point
                    )
                )
            }
            if (startPointIcon == null) {
                startPointIcon = BitmapDescriptorFactory.fromBitmap(
                    getBitmapFromDrawable(
                        context,
                        R.drawable.ic_location_pin_start_point
                    )
                )
            }
        }

        if (placesClient == null) {
            // The client's language is fixed by the app locale at the time of the first call; the
            // null guard keeps a later language switch from initializing it again.
            Places.initialize(
                context, context.getString(R.string.google_maps_key),
                if (LocaleUtils.isArabicLocale()) LocaleUtils.ARABIC else LocaleUtils.ENGLISH
            )
            placesClient = Places.createClient(context)
        }
        if (nearbyVehicleIcon == null) {
            // Unlike the pins, this icon is loaded straight from its resource without being drawn
            // to a bitmap first.
            nearbyVehicleIcon = BitmapDescriptorFactory
                .fromResource(
                    R.drawable.ic_taxi_booking_nearby_vehicle_new_2
                )
        }
    }

    fun getBitmapFromDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size, so a 48 by 64 pixel drawable gives a
            // 48 by 64 ARGB_8888 bitmap; setBounds then stretches the drawable over the whole
            // canvas before drawing.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
        // Reached only when ContextCompat returns no drawable for the id.
        return null
    }

    fun getLocality(context: Context, lat: Double, lng: Double): String? {
        var fullAddress: String? = null
        // Locale.ENGLISH fixes the language of the returned address lines regardless of the app
        // locale; getFromLocation blocks the calling thread while it looks up.
        val geocoder = Geocoder(context, Locale.ENGLISH)
        try {
            Log.d("LocalityLatLng", "$lat,$lng")

            // Up to 9 candidates are scanned in order, and the first whose first address line is
            // not "Unnamed Road" (any case) wins; for lines ["unnamed road", "Main Street"] the
            // result is "Main Street".
            val addresses = geocoder.getFromLocation(lat, lng, 9)

            if (addresses != null && addresses.isNotEmpty()) {
                for (addressList in addresses) {
                    val locality: String? = addressList.locality
                    Log.d("LocalityCity", "" + locality)
                    val sublocality: String? = addressList.subLocality
                    Log.d("SubLocalityCity", "" + sublocality)
                    val adminArea = addressList.adminArea
                    val adminSubarea = addressList.subAdminArea
                    Log.d("AdminSubAdminArea", "$adminArea $adminSubarea")
                    val address = addressList.getAddressLine(0)
                    Log.d("LocalityAddress", "" + address)
                    if (!address.equals("Unnamed Road", ignoreCase = true)) {
                        fullAddress = address
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.logDebugException("Geocoder_Exc ", "GecoderExc")
        }
        // Stays null when the geocoder throws, returns nothing, or returns only unnamed roads.
        return fullAddress
    }

    fun getDirections(
        context: Context,
        compositeDisposable: CompositeDisposable,
        source: String,
        destination: String,
        onSuccess: (String, MutableList<LatLng>?) -> Unit,
        onFailure: () -> Unit
    ) {
        val TAG = "DirectionsAPI"
        val paramsMap = HashMap<String, String>()
        paramsMap["key"] = context.getString(R.string.google_maps_key)
        paramsMap["sessiontoken"] = MyApp.androidId
        // The language code is lowercased and trimmed, so "EN " becomes "en"; sessiontoken carries
        // the device's androidId.
        paramsMap["language"] = LocaleUtils.getLanguageCode().toLowerCase().trim()
        // Origin and destination are passed through as given, so callers must format them in a
        // form the Directions API accepts, such as place text or "lat,lng".
        paramsMap["origin"] = source
        paramsMap["destination"] = destination

        // The API key is left out of the log
        Log.e(TAG, "getDirections: ${paramsMap.filterKeys { it != "key" }}")

        val URL_Directions = "https://maps.googleapis.com/maps/api/directions/json?"

        // DirectionsParser runs before observeOn, so it and any onFailure call it makes run on the
        // thread ApiClient emits on; only DirectionsObserver is moved to the main thread.
        ApiClient.INSTANCE.makeCallGet(URL_Directions, TAG, paramsMap, false, context)
            .map(DirectionsParser(TAG, onFailure))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DirectionsObserver(TAG, compositeDisposable, onSuccess))
    }

    fun checkLocationSettings(
        act: Activity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Describes a high accuracy request every 10 s (5 s at the fastest); the check reports
        // whether device settings can satisfy it, not whether a fix is available.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(act)
        val task = client.checkLocationSettings(builder.build())
        // On success onSuccess runs; on failure SettingsFailureListener may show the system
        // resolution dialog instead of calling onFailure.
        task.addOnSuccessListener(SettingsSuccessListener(onSuccess))
        task.addOnFailureListener(SettingsFailureListener(act, onFailure))
    }

    fun fetchPlaceName(
        compositeDisposable: CompositeDisposable,
        act: AppCompatActivity,
        it: LatLng?,
        sharLimit: Boolean,
        onPlaceNameReceived: (String) -> Unit
    ) {
        val TAG = "Rx-AddrByLatLng"
        val paramsMap = HashMap<String, String>()
        // Values are sent in string form, e.g. LatLng(1.5, 2.25) gives "1.5" and "2.25", and a
        // false sharLimit gives "false".
        paramsMap["lat"] = "" + it?.latitude
        paramsMap["lon"] = "" + it?.longitude
        paramsMap["sharjahOnly"] = "" + sharLimit
        paramsMap["language"] = "" + LocaleUtils.getLanguageCode().toLowerCase()

        // Shadows the activity parameter with its application context, so the request below keeps
        // no reference to the activity.
        val act = act.applicationContext

        val URL_AddrByLatLon =
            "https://api.example:9101/taxidispatch/searchAddrByLatLon" //Address by Lat Lon
        // AddressParser pulls out the first address text, and PlaceNameObserver passes it on, or
        // "" on error.
        ApiClient.INSTANCE.makeCallPostWithHeaders(URL_AddrByLatLon, TAG, paramsMap, true, act)
            .map(AddressParser(TAG))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlaceNameObserver(TAG, compositeDisposable, onPlaceNameReceived))
    }

    fun findCurrentPlace(act: AppCompatActivity, onCurrentLatLngReceived: (Place) -> Unit) {
        val findCurrentPlaceRequest = FindCurrentPlaceRequest.builder(placeFields).build()
        // Without fine location permission nothing is requested and the callback never runs; the
        // Places findCurrentPlace call needs this permission granted.
        val currentPlaceTask: Task<FindCurrentPlaceResponse>?
        if (ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // If initPlaces has not run, the client is null, no task exists and no listener is
            // attached.
            currentPlaceTask = placesClient?.findCurrentPlace(findCurrentPlaceRequest)
            currentPlaceTask
                ?.addOnSuccessListener(CurrentPlaceSuccessListener(onCurrentLatLngReceived))
                ?.addOnFailureListener(CurrentPlaceFailureListener(act))
        }
    }

    fun fetchPlaceIdByLatLng(
        context: Context,
        compositeDisposable: CompositeDisposable,
        lat: Double,
        lng: Double,
        onSuccess: (Place) -> Unit
    ) {
        val TAG = "GeocoderApi"
        val paramsMap = HashMap<String, String>()
        paramsMap["key"] = context.getString(R.string.google_maps_key)
        paramsMap["sessiontoken"] = MyApp.androidId
        paramsMap["language"] = LocaleUtils.getLanguageCode().toLowerCase().trim()
        // Reverse geocodes the point; lat 1.5 and lng 2.25 are sent as latlng "1.5,2.25".
        // PlaceIdParser keeps the first result's place_id, and PlaceIdObserver looks that id up
        // through fetchPlace.
        paramsMap["latlng"] = "$lat,$lng"

        val URL_Geocoder = "https://maps.googleapis.com/maps/api/geocode/json?"

        ApiClient.INSTANCE.makeCallGet(URL_Geocoder, TAG, paramsMap, false, context)
            .map(PlaceIdParser(TAG))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlaceIdObserver(TAG, compositeDisposable, onSuccess))
    }

    fun fetchPlace(placeId: String, onSuccess: (Place) -> Unit, onFailure: (Exception) -> Unit) {
        // Results reach onSuccess or onFailure through the listener classes; with placesClient
        // unset, neither callback runs.
        val placeRequest = FetchPlaceRequest.builder(placeId, placeFields).build()
        placesClient?.fetchPlace(placeRequest)?.addOnSuccessListener(
            PlaceFetchSuccessListener(
                onSuccess
            )
        )?.addOnFailureListener(PlaceFetchFailureListener(onFailure))
    }

    fun showPlaceSearchDialog(
        act: Activity,
        compositeDisposable: CompositeDisposable,
        onSuccess: (Place) -> Unit,
        onFailed: (Exception) -> Unit,
        searchHint: String = ""
    ) {
        val searchHandler = PlaceSearchHandler(act, compositeDisposable)
        val dialog = Dialog(act)
        // requestFeature must come before applyDialogStyle, because that calls setContentView and
        // requesting a window feature after content is set throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.applyDialogStyle(0, dialog, R.layout.dialog_place_search)
        val rvPlaces = dialog.findViewById<RecyclerView>(ResourceIds.rvPlaces)
        rvPlaces.layoutManager = LinearLayoutManager(act)
        val etSearch = dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearch)
        // An empty hint falls back to the localized search string; any other hint is shown as
        // given.
        etSearch.hint = if (searchHint == "") LocaleUtils.getStringForDeviceLocale(
            act.applicationContext, R.string.str_search_place
        ) else searchHint
        // Arabic locales get right-to-left text direction for the search field.
        if (LocaleUtils.isArabicLocale()) {
            dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearch).textDirection = View.TEXT_DIRECTION_ANY_RTL
        }
        // skip(1) drops the event textChangeEvents emits with the current text on subscribe.
        // debounce waits for 600 ms without typing, so typing "mar" quickly fires one search for
        // "mar" rather than three. debounce emits on a background scheduler, so observeOn is
        // needed before PlacesDialogHolder touches views.
        compositeDisposable.add(
            RxTextView.textChangeEvents(dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearch))
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(SearchErrorLogger)
                .subscribe(PlacesDialogHolder(dialog, searchHandler, act, onSuccess, onFailed))
        )

        // throttleLast emits only the last click in each 800 ms window, so a double tap clears
        // once. Both subscriptions live in the caller's composite and stay active until the caller
        // clears or disposes it.
        compositeDisposable.add(
            RxView.clicks(dialog.findViewById<ImageView>(ResourceIds.imgClearSearch))
                .throttleLast(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClearSearchObserver(dialog, act))
        )

        dialog.show()
    }

    fun showPermissionDeniedDialog(act: Activity) {
        if (act is MyBaseActivity) {
            // MyBaseActivity.resetLocaleIfNeeded is private; this is its check, done here.
            if (Locale.getDefault() != LocaleHelper.getLocale(act.applicationContext)) {
                LocaleUtils.wrapContextLocale(act, LocaleHelper.getLocale(act.applicationContext))
            }
        }

        // Message and button text come from device-locale strings, and SettingsClickListener is
        // passed as the click handler that leads to app settings.
        val msg = LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.err_msg_location_permission)
        MessageDialogs.instance.showConfirmDialog(
            act, msg, R.drawable.ic_error, "",
            SettingsClickListener(act), null, false,
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.ok), null
        )
    }

    fun showEnableLocationToast(act: Activity) {
        Toast.makeText(
            act,
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.err_msg_enable_location),
            Toast.LENGTH_SHORT
        ).show()
    }

    // Invokes the callback when the location settings are satisfied
    open class SettingsSuccessListener(private val callback: () -> Unit) :
        OnSuccessListener<LocationSettingsResponse> {
        override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
            callback()
        }
    }

    // Asks the user to resolve the location settings, else invokes the failure callback
    open class SettingsFailureListener(private val activity: Activity, private val callback: () -> Unit) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            // A resolvable failure shows the system dialog for turning settings on. Its outcome
            // reaches the activity's onActivityResult with request code 53, and callback is not
            // called on this path.
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(activity, 53)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // If the resolution intent cannot be sent, the failure callback runs instead.
                    callback()
                }
            } else {
                callback()
            }
        }
    }

    // Parses the distance, duration and overview polyline of the first route
    open class DirectionsParser(private val TAG: String, private val onFailure: () -> Unit) : io.reactivex.functions.Function<Any, Any> {
        override fun apply(t: Any): ArrayList<String> {
            // The output is positional: index 0 holds the distance and duration texts joined by "
            // | ", e.g. "12 km | 18 mins", and index 1 holds the encoded overview polyline of
            // routes[0]. DirectionsObserver depends on this order.
            val response = t as JSONObject
            val responseSplit = ArrayList<String>()
            Log.d(TAG, "getDirections=> $response")
            try {
                // A missing routes key gives an empty list; an empty routes array throws on
                // getJSONObject(0) and goes to the catch.
                if (response.has("routes") && response.getJSONArray("routes") != null) {
                    val routeArray = response.getJSONArray("routes")
                    val legsArray = routeArray.getJSONObject(0).getJSONArray("legs")
                    val distObj = legsArray.getJSONObject(0).getJSONObject("distance")
                    val durObj = legsArray.getJSONObject(0).getJSONObject("duration")

                    responseSplit.add(distObj.getString("text") + " | " + durObj.getString("text"))

                    responseSplit.add(
                        routeArray.getJSONObject(0).getJSONObject("overview_polyline")
                            .getString("points")
                    )
                }
            } catch (e: Exception) {
                e.logDebugException("", "$TAG _Exc")
                // After onFailure the list is still returned and reaches DirectionsObserver, which
                // ignores any list shorter than two entries.
                onFailure()
            }
            return responseSplit
        }
    }

    // Delivers the parsed route summary and decoded polyline
    open class DirectionsObserver(private val TAG: String, private val compositeDisposable: CompositeDisposable, private val onSuccess: (String, MutableList<LatLng>?) -> Unit) :
        Observer<Any> {

        override fun onSubscribe(d: Disposable) {
            // Registering the disposable lets the caller cancel a request in flight by clearing
            // its composite.
            compositeDisposable.add(d)
        }

        override fun onNext(t: Any) {
            val responseList = t as ArrayList<String>
            try {
                // Fewer than two entries means parsing did not finish, so nothing is delivered.
                if (responseList.size > 1) {
                    if (responseList[0].trim().isNotEmpty() && responseList[1].trim()
                            .isNotEmpty()
                    ) {
                        // With both parts present the polyline is decoded to points: ["5 km | 9
                        // mins", encoded] gives onSuccess("5 km | 9 mins", points). A blank
                        // polyline with a non-blank summary gives onSuccess(summary, null).
                        onSuccess(responseList[0], PolyUtil.decode(responseList[1]))
                    } else if (responseList.size > 0 && responseList[0].trim().isNotEmpty()) {
                        onSuccess(responseList[0], null)
                    }
                }
            } catch (_: Exception) {
            }
        }

        override fun onError(e: Throwable) {
            // A failed request still calls onSuccess, but with an empty summary and a null path;
            // the blank text is what marks it as a failure.
            onSuccess("", null)
            ApiClient.INSTANCE.logError(TAG, e)
        }

        override fun onComplete() {
            Log.i("Rx-Complete", TAG)
        }
    }

    // Extracts the place id of the first geocoding result
    open class PlaceIdParser (private val TAG: String) : io.reactivex.functions.Function<Any, Any> {
        override fun apply(t: Any): String {
            val response = t as JSONObject
            var placeId = ""
            Log.d("$TAG _Resp", "" + response)
            try {
                // Takes only the first result's place_id; missing or empty results leave "" after
                // logging.
                placeId = response.getJSONArray("results").getJSONObject(0).getString("place_id")
            } catch (e: Exception) {
                e.logDebugException("", "$TAG _Exc")
            }
            return placeId
        }
    }

    // Fetches the place for a received place id
    open class PlaceIdObserver
        (private val TAG: String, private val compositeDisposable: CompositeDisposable, val onSuccess: (Place) -> Unit) :
        Observer<Any> {

        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onNext(t: Any) {
            val placeId = t as String
            // An empty id from PlaceIdParser stops here, so onSuccess is not called when geocoding
            // finds nothing.
            if (placeId.trim().isNotEmpty()) {
                fetchPlace(
                    placeId.trim(),
                    PlaceFoundHandler(this),
                    GeocodeErrorLogger.INSTANCE
                )
            }
        }

        override fun onError(e: Throwable) {
            // Errors are only logged; onSuccess is not called.
            ApiClient.INSTANCE.logError(TAG, e)
        }

        override fun onComplete() {
            Log.i("Rx-Complete", TAG)
        }
    }

    // Extracts the first address text from the address lookup response
    open class AddressParser(private val tag: String) : io.reactivex.functions.Function<Any, Any> {
        override fun apply(t: Any): String {
            val it = t as JSONObject

            var remoteAddress = ""
            try {
                Log.d("$tag-Res", "" + it)
                // The opt methods return null or the default instead of throwing, so a missing
                // addresses array, an empty one or a missing addrText all give "".
                val arr = it.optJSONArray("addresses")
                if (arr != null && arr.length() > 0) {
                    val jsonObject = arr.optJSONObject(0)
                    if (jsonObject != null) {
                        remoteAddress = jsonObject.optString("addrText", "")
                    }
                }
            } catch (e: Exception) {
                e.logDebugException("", "${tag}-Exc")
            }
            return remoteAddress
        }
    }

    //class to hold onPlaceNameReceived for geocoding
    open class PlaceNameObserver(
        private val tag: String,
        private val compositeDisposable: CompositeDisposable,
        private val onPlaceNameReceived: (String) -> Unit
    ) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onNext(t: Any) {
            val remoteAddress = t as String
            // Receives "" when the lookup found no address.
            onPlaceNameReceived(remoteAddress)
        }

        override fun onError(e: Throwable) {
            ApiClient.INSTANCE.logError(tag, e)
            // Errors are also reported as "", so to the caller they look like a lookup with no
            // match.
            onPlaceNameReceived("")
        }

        override fun onComplete() {
            Log.i("Rx-Complete", tag)
        }
    }

    // Returns the first likely place that has a location, name and address
    open class CurrentPlaceSuccessListener(private val callback: (Place) -> Unit) :
        OnSuccessListener<FindCurrentPlaceResponse> {
        override fun onSuccess(it: FindCurrentPlaceResponse?) {
            if (it != null) {
                // Likelihoods are checked in the order returned, and the first place with a
                // location, name and address is delivered. If the first lacks an address it is
                // skipped; if none qualifies, callback never runs.
                for (placeLikelihood: PlaceLikelihood in it.placeLikelihoods) {
                    Log.d(
                        "PlaceName", "${placeLikelihood.place.name} - " +
                                "Likelihood: ${placeLikelihood.likelihood}"
                    )
                    Log.d("PlaceAddress", "" + placeLikelihood.place.address)
                    if (placeLikelihood.place.latLng != null && placeLikelihood.place.name != null &&
                        placeLikelihood.place.address != null
                    ) {
                        callback(placeLikelihood.place)
                        break
                    }
                }
            } else {
                Log.d("LocationNull", "" + it)
            }
        }
    }

    // Shows a toast when the current place can't be found
    open class CurrentPlaceFailureListener(private val act: AppCompatActivity) :
        OnFailureListener {
        override fun onFailure(exception: Exception) {
            // Every failure, whatever its cause, shows the same enable-location toast.
            Log.d("LocationException", "" + exception)
            Toast.makeText(
                act,
                LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.err_msg_enable_location),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Searches places for the typed text, or clears the list when it is empty
    open class PlacesDialogHolder(
        @JvmField val dialog: Dialog,
        private val handler: PlaceSearchHandler,
        @JvmField val activity: Activity,
        @JvmField val onSuccess: (Place) -> Unit,
        @JvmField val onFailed: (Exception) -> Unit
    ) : Consumer<Any> {
        override fun accept(it: Any) {
            // Input is trimmed, so "  " counts as empty.
            val event = (it as TextViewTextChangeEvent).text().toString()
            val strInput = event.trim()
            // The clear icon is visible only while there is non-blank text.
            dialog.findViewById<ImageView>(ResourceIds.imgClearSearch).visibility =
                if (strInput.isNotEmpty()) View.VISIBLE else View.GONE
            if (strInput.isNotEmpty()) {
                val progressWheel = dialog.findViewById<ProgressWheel>(ResourceIds.progressWheel)
                // Each non-blank debounced text starts a request, and PlacesLoadedCallback gets
                // this holder and the text that was searched.
                handler.searchPlaces(
                    strInput, progressWheel, PlacesLoadedCallback(this, strInput)
                )
            } else {
                // A null adapter empties the list when the field is cleared.
                dialog.findViewById<RecyclerView>(ResourceIds.rvPlaces).adapter =
                    null
            }
        }
    }

    // Logs errors of the search text stream
    private object SearchErrorLogger : Consumer<Any> {
        /**
         * doOnError always passes a Throwable here, so the cast holds.
         */
        override fun accept(it: Any) {
            (it as Throwable).logDebugThrowable("", "RxErr_")
        }
    }

    // Queries the places autocomplete API for the typed text
    open class PlaceSearchHandler(
        private val act: Activity,
        private val compositeDisposable: CompositeDisposable
    ) {
        fun searchPlaces(
            strInput: String,
            progressWheel: ProgressWheel,
            onPlacesSearched: (ArrayList<MyPlaceModel>) -> Unit
        ) {
            // When offline, a connection error dialog is shown and no request is made.
            if (ConnectivityLiveData.isNetworkConnected()) {
                // The wheel is hidden again in onNext or onError.
                progressWheel.visibility = View.VISIBLE

                val TAG = "PlacesApi"
                val paramsMap = HashMap<String, String>()
                paramsMap["input"] = strInput
                paramsMap["key"] = act.getString(R.string.google_maps_key)
                paramsMap["sessiontoken"] = MyApp.androidId
                paramsMap["language"] = LocaleUtils.getLanguageCode().toLowerCase().trim()
                // The components parameter limits autocomplete results to the given country code.
                paramsMap["components"] = "country:ae"

                val URL_Places =
                    "https://maps.googleapis.com/maps/api/place/autocomplete/json?"

                // This shadows the act field with its application context only inside this branch;
                // the else branch still passes the Activity to the connection error dialog.
                val act = act.applicationContext
                ApiClient.INSTANCE.makeCallGet(URL_Places, TAG, paramsMap, false, act)
                    .map(PlacePredictionParser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Any> {
                        override fun onSubscribe(d: Disposable) {
                            compositeDisposable.add(d)
                        }

                        override fun onError(e: Throwable) {
                            progressWheel.visibility = View.GONE
                            ApiClient.INSTANCE.logError(TAG, e)
                        }

                        override fun onComplete() {
                            Log.i("Rx-Complete", TAG)
                        }

                        override fun onNext(t: Any) {
                            // The list may be empty when parsing failed; it is passed on anyway.
                            val predictionList = t as ArrayList<MyPlaceModel>
                            progressWheel.visibility = View.GONE
                            onPlacesSearched(predictionList)
                        }
                    })
            } else {
                MessageDialogs.instance.showConnectionError(act, null)
            }
        }

        object PlacePredictionParser : io.reactivex.functions.Function<Any, Any> {
            override fun apply(t: Any): ArrayList<MyPlaceModel> {
                val response = t as JSONObject
                val predictionList = ArrayList<MyPlaceModel>()
                try {
                    // A response without "predictions" throws here and the empty list is returned.
                    val placePredictions = response.getJSONArray("predictions")

                    // The predictions array is converted back to JSON text and mapped to
                    // MyPlaceModel items; a null result leaves the list empty.
                    val list = ModelParser.instance.listAdapter(MyPlaceModel::class.java).fromJson("" + placePredictions)
                    if (list != null) {
                        predictionList.clear()
                        predictionList.addAll(list as List<MyPlaceModel>)
                    }
                } catch (e: Exception) {
                    e.logDebugException("", "ExcPlaces")
                }
                return predictionList
            }
        }
    }

    // Clears the search field and hides the empty layout
    open class ClearSearchObserver(private val dialog: Dialog, private val activity: Activity) :
        Consumer<Any> {
        override fun accept(it: Any) {
            // The icon and empty layout are hidden first. setText("") comes last and also emits a
            // text change, which the search stream turns into an emptied list after the debounce.
            dialog.findViewById<ImageView>(ResourceIds.imgClearSearch).visibility = View.GONE
            LayoutHelper.hideEmptyLayout(
                activity,
                dialog.findViewById<LinearLayout>(ResourceIds.linParentSelectionList)
            )
            dialog.findViewById<MyEditTextRegular>(ResourceIds.etSearch).setText("")
        }
    }

    //class to hold onClickListener for settings shown when permission is denied
    private class SettingsClickListener(val activity: Activity) : View.OnClickListener {
        override fun onClick(p0: View?) {
            try {
                // Dismisses the dialog that MessageDialogs holds if it is still showing; any error
                // is ignored.
                MessageDialogs.currentDialog?.run {
                    if (isShowing) dismiss()
                }
            } catch (e: Exception) {
            }
            try {
                // Opens this app's details page in system settings with request code 101;
                // failures, such as no activity able to handle the intent, are ignored.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivityForResult(intent, 101)
            } catch (e: Exception) {
            }
        }
    }
}

// Logs the exception message under the given tag
private fun Exception.logDebugException(prefix: String, tag: String) {
    // A null message is appended as the text "null".
    Log.d(tag, prefix + message)
}

// Logs the throwable message under the given tag
private fun Throwable.logDebugThrowable(prefix: String, tag: String) {
    Log.d(tag, prefix + message)
}

// Gives the dialog window a plain background and sets the dialog layout
private fun Window.applyDialogStyle(backgroundColor: Int, dialog: Dialog, @LayoutRes layoutId: Int) {
    // ColorDrawable(0), as passed here, is fully transparent, so only the layout's own background
    // shows.
    setBackgroundDrawable(ColorDrawable(backgroundColor))
    dialog.setContentView(layoutId)
}
