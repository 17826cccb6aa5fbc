/*
 * Reacts to each text change in the search box. The trimmed query decides whether the clear icon
 * shows. An empty query resets the result list. A non-empty one starts a fetch, or shows the
 * connection error when offline.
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
import app.viewmodel.SearchResultsFetch
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.view.SearchActivity
import io.reactivex.functions.Consumer
import androidx.lifecycle.viewModelScope

/**
 * Search box of the service search. A non-blank query is sent to the service search (results go
 * to the view model's lists); clearing the box empties the results. The clear icon shows only
 * while there is text.
 */
class SearchTextConsumer(private val activity: SearchActivity) : Consumer<Any?> {
    override fun accept(o: Any?) {
        // Throws ClassCastException for any event other than a text change.
        val event = o as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
        // Trimming makes a box holding only spaces count as empty.
        val query = event.text().toString().trim()
        val imgClearSearch = activity.findViewById<Toolbar>(ResourceIds.toolbar).findViewById<ImageView>(ResourceIds.imgClearSearch)
        imgClearSearch.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
        val progressWheel = activity.findViewById<ProgressWheel>(ResourceIds.progressWheelSearch)
        if (query.isEmpty()) {
            progressWheel.visibility = View.GONE
            // Removing the adapter clears the shown results.
            activity.findViewById<RecyclerView>(ResourceIds.rvSearchResults).adapter = null
            ScreenHelper.hideEmptyLayout(activity)
            return
        }
        if (ConnectivityLiveData.isNetworkConnected()) {
            ScreenHelper.hideEmptyLayout(activity)
            progressWheel.visibility = View.VISIBLE
            // SearchResultsFetch gets the query and the activity's disposables, and runs in the
            // view model's scope on the IO dispatcher. The wheel is left visible here.
            p3.a.a.a.g1.l.w0.i0(
                activity.viewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null,
                SearchResultsFetch(activity.viewModel, query, activity.applicationContext, activity.disposables, null), 2, null
            )
        } else {
            // Offline, any wheel left over from an earlier query is hidden.
            progressWheel.visibility = View.GONE
            ScreenHelper.showEmptyMessage(
                activity,
                message = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.err_connection)
            )
        }
    }
}
