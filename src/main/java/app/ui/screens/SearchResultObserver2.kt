package app.ui.screens

import android.view.View
import app.api.ApiClient
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.model.CustomAddressModel
import com.quasarex.model.CustomAddressModelJsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * Subscriber of the taxi address search (searchAddrByKeyword): the reply's addresses[] (addrRef,
 * addrText, lat, lon) are handed to callback, which lists them. The progress wheel is hidden when
 * the reply or an error arrives; an error lists nothing. The subscription goes to the search
 * fragment's disposables.
 */
class SearchResultObserver2(
    private val searchApi: PlaceSearchController,
    private val tag: String,
    private val progressWheel: ProgressWheel,
    private val callback: (ArrayList<CustomAddressModel>) -> Unit
) : Observer<JSONObject> {

    override fun onSubscribe(d: Disposable) {
        searchApi.fragment.disposables.add(d)
    }

    override fun onNext(t: JSONObject) {
        progressWheel.visibility = View.GONE
        val json = t
        val result = ArrayList<CustomAddressModel>()
        try {
            val adapter = CustomAddressModelJsonAdapter(Moshi.Builder().build())
            val addresses = json.optJSONArray("addresses")
            if (addresses != null) {
                for (i in 0 until addresses.length()) {
                    adapter.fromJson(addresses.getJSONObject(i).toString())?.let { result.add(it) }
                }
            }
        } catch (e: Exception) {
            ApiClient.INSTANCE.logError(tag, e)
        }
        callback(result)
    }

    override fun onError(e: Throwable) {
        progressWheel.visibility = View.GONE
        ApiClient.INSTANCE.logError(tag, e)
    }

    override fun onComplete() {
    }
}
