/*
 * Runs a payment-reference search on each text change of the enquiry screen's search field. It
 * hides the keyboard and toggles the clear icon. A non-empty trimmed query then either starts a
 * network fetch through the screen's view model or shows a connection error. An empty query clears
 * the results list.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ScreenHelper
import app.ui.util.UiHelper
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.PaymentEnquiryActivity
import io.reactivex.functions.Consumer
import org.json.JSONObject

class SearchListener(private val activity: PaymentEnquiryActivity) : Consumer<Any?> {

    override fun accept(o: Any?) {
        val event = o as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent?
        ScreenHelper.hideKeyboard(activity)

        val query = event!!.text().toString().trim()

        val imgClearSearch: ImageView? =
            activity.findViewById<Toolbar>(ResourceIds.toolbar)?.findViewById(ResourceIds.imgClearSearch)
        // If the toolbar or the clear icon is absent, this !! throws. A query of only spaces trims
        // to empty and hides the icon.
        imgClearSearch!!.visibility = if (UiHelper.trimmedStringLength(query) > 0) View.VISIBLE else View.GONE

        if (query.length > 0) {
            if (ConnectivityLiveData.isNetworkConnected()) {
                // connectivity is checked again right before the request is started
                if (ConnectivityLiveData.isNetworkConnected()) {
                    val progressWheel: ProgressWheel = activity.findViewById(ResourceIds.progressWheelSearch)
                    progressWheel.setVisibility(View.VISIBLE)

                    // The request carries the UI language, the user id and the trimmed query as
                    // PaymentRefNumber; for example, typing " 123 " sends "123".
                    val params = JSONObject()
                    params.put("Lang", LocaleUtils.getLanguageCode())
                    // With no stored user the request still goes out, with an empty UserID.
                    val userID = (UserModel.liveDataUserModel.value as UserModel?)?.userId ?: ""
                    params.put("UserID", userID)
                    params.put("PaymentRefNumber", query)
                    activity.viewModel.fastFetchPaymentEnquiry(params, activity.getApplicationContext(), activity.disposables)
                }
            } else {
                // When offline, the wheel is hidden so it does not stay spinning beside the
                // connection message.
                val progressWheel: ProgressWheel = activity.findViewById(ResourceIds.progressWheelSearch)
                progressWheel.setVisibility(View.GONE)
                ScreenHelper.showEmptyMessage(
                    activity,
                    message = LocaleUtils.getStringForDeviceLocale(activity.getApplicationContext(), R.string.err_connection)
                )
            }
        } else {
            val rvResults: RecyclerView = activity.findViewById(ResourceIds.rvSearchResults)
            // Removing the adapter empties the visible results once the query is cleared.
            rvResults.adapter = null
        }
    }
}
