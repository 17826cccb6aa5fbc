/*
 * Requests the user's request count and posts it to the dashboard view model's userRequests. fetch
 * reads USER_ID from preferences and, if it is non-empty, sends it to the MyRequestCount endpoint.
 * On a passing status check, the response's Result object is parsed into UserRequests. Errors are
 * only logged, never posted to the view model. The subscription goes into the optional
 * CompositeDisposable.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ModelParser
import app.places.PrefsHelper
import app.places.SessionStore
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.json.JSONObject

class UserRequestsFetch(
    private val viewModel: DashboardActivityViewModel,
    private val context: Context,
    private val disposable: CompositeDisposable?
) {
    fun fetch() {
        val userModel = com.quasarex.model.UserModel.liveDataUserModel.value
        // A missing preference, a null value and a whitespace-only value all end up empty. For
        // example, "  " trims to "" and no request is sent.
        val userId = PrefsHelper.prefs.getString("USER_ID", "")?.trim() ?: ""
        // Only signed-in users have requests to count.
        if (userId.isNotEmpty()) {
            // The UserID sent is the preference checked above.
            val call = ApiClient.INSTANCE.makeCallPost(
                "https://portal.example/Live/V2/MyRequestCount",
                "UserRequests",
                hashMapOf("UserID" to userId),
                true,
                context
            )
            // onNext ignores the value the mapper returns, SessionStore.stringLiveData; the real
            // result is the postValue inside the mapper.
            call.map(Function<JSONObject, LiveData<*>> { resp ->
                try {
                    Log.d("Rx-Resp-UserRequests", "$resp")
                    // Only the Result object is parsed, not the whole response. If Result is
                    // absent, optJSONObject gives null and the template passes the text "null" to
                    // fromJson.
                    if (ApiClient.INSTANCE.isStatusCode("UserRequests", resp)) {
                        (ModelParser.instance.adapter(com.quasarex.model.UserRequests::class.java)
                            .fromJson("${resp.optJSONObject("Result")}") as com.quasarex.model.UserRequests)
                            .let { viewModel.userRequests.postValue(it) }
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged; userRequests keeps its previous value and no
                    // error message is shown.
                    Log.e(StringBuilder("Rx-Exc-").append("UserRequests").toString(), "" + e.message)
                }
                SessionStore.stringLiveData
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<LiveData<*>> {
                override fun onSubscribe(d: Disposable) {
                    disposable?.add(d)
                }

                // Stream errors go only to ApiClient's logger; nothing is posted to the view
                // model.
                override fun onError(e: Throwable) {
                    ApiClient.INSTANCE.logError("UserRequests", e)
                }

                override fun onNext(userModel: LiveData<*>) {}
                override fun onComplete() {
                    Log.i("Rx-Complete", "UserRequests")
                }
            })
        }
    }
}
