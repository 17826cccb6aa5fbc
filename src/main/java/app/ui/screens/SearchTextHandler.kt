/*
 * Reacts to a debounced keyword from one of the two address fields, where the Boolean is true for
 * the from field and false for the to field. A non-empty keyword shows that field's clear icon
 * and, when a network is available, posts the keyword, the flag and the language code to the
 * address search endpoint. The logged response goes on the main thread to SearchResultObserver2,
 * which gets a callback that rebuilds the result list. An empty keyword instead empties the list
 * and resets that field's stored address and clear icon.
 */
package app.ui.screens

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.api.ApiClient
import app.dialog.MessageDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ScreenHelper
import app.ui.adapter.MobileCodeAdapter3
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.CustomAddressModel
import java.util.Locale
import app.viewmodel.LogResponseMapper
import org.json.JSONObject

/**
 * Searches addresses for the typed keyword, or resets the matching field when the keyword is empty.
 */
internal class SearchTextHandler(
    val fragment: PlaceSearchFragment,
    val searchApi: PlaceSearchController,
    val placesCallback: ClearSearchHandler
) : (String, Boolean) -> Unit {

    /**
     * sharjahOnly is both the field selector and the value of the request's "sharjahOnly"
     * parameter.
     */
    override fun invoke(keyword: String, sharjahOnly: Boolean) {
        val keywordStr = keyword
        if (keywordStr.isNotEmpty()) {
            if (sharjahOnly) {
                PlaceSearchFragment.viewOf(fragment).findViewById<ImageView>(ResourceIds.imgClearSearchSource).visibility = View.VISIBLE
            } else {
                PlaceSearchFragment.viewOf(fragment).findViewById<ImageView>(ResourceIds.imgClearSearchDestination).visibility = View.VISIBLE
            }
            val progressWheel = PlaceSearchFragment.viewOf(fragment).findViewById<ProgressWheel>(ResourceIds.progressWheelSearchLocation)
            // Each response replaces the list adapter, and a picked result goes to
            // AddressResultCallback carrying the same field flag.
            val callback: (ArrayList<CustomAddressModel>) -> Unit = { response ->
                ScreenHelper.hideEmptyLayout(PlaceSearchFragment.activityOf(fragment), PlaceSearchFragment.viewOf(fragment))
                val adapter = MobileCodeAdapter3(
                    PlaceSearchFragment.activityOf(fragment),
                    response,
                    AddressSelectListener(AddressResultCallback(fragment, sharjahOnly), response)
                )
                val recyclerView = PlaceSearchFragment.viewOf(fragment).findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocations)
                recyclerView.adapter = adapter


                if (response.isEmpty() && keywordStr.isNotEmpty()) {
                    val noResultsMsg = LocaleUtils.getStringForDeviceLocale(PlaceSearchFragment.activityOf(fragment).applicationContext, R.string.search_not_found)
                    // For the keyword Mall, the shown text is the localized not-found string
                    // followed by "Mall" in quotes.
                    val messageWithKeyword = "$noResultsMsg \"$keywordStr\""
                    ScreenHelper.showEmptyMessage(PlaceSearchFragment.activityOf(fragment), PlaceSearchFragment.viewOf(fragment), messageWithKeyword, false)
                }
            }
            // When offline, no request is made and a connection error dialog is shown; the
            // progress wheel is not made visible.
            if (ConnectivityLiveData.isNetworkConnected()) {
                progressWheel.visibility = View.VISIBLE
                val params = HashMap<String, String>()
                params["keyword"] = keywordStr

                // The flag is sent as the literal string "true" or "false".
                params["sharjahOnly"] = if (sharjahOnly) "true" else "false"

                // Lowercasing with Locale.ENGLISH keeps the code the same under any device locale.
                params["language"] = LocaleUtils.getLanguageCode().toLowerCase(Locale.ENGLISH)



                ApiClient.INSTANCE.makeCallPostWithHeaders(
                    "https://ebooking.transport.example:9101/taxidispatch/searchAddrByKeyword",
                    "TaxiBookingAddressApi",
                    params,
                    true,
                    PlaceSearchFragment.activityOf(searchApi.fragment).applicationContext
                )
                    .map(LogResponseMapper<JSONObject, JSONObject>("TaxiBookingAddressApi"))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(SearchResultObserver2(searchApi, "TaxiBookingAddressApi", progressWheel, callback))
            } else {
                MessageDialogs.showConnectionError(PlaceSearchFragment.activityOf(searchApi.fragment), null)
            }
        } else {
            // An empty keyword drops the list adapter, so the previous results disappear.
            PlaceSearchFragment.viewOf(fragment).findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocations).adapter = null
            if (sharjahOnly) {
                fragment.sourceAddress = null
                PlaceSearchFragment.viewOf(fragment).findViewById<ImageView>(ResourceIds.imgClearSearchSource).visibility = View.GONE
            } else {
                fragment.destinationAddress = null
                PlaceSearchFragment.viewOf(fragment).findViewById<ImageView>(ResourceIds.imgClearSearchDestination).visibility = View.GONE
            }
        }
    }
}
