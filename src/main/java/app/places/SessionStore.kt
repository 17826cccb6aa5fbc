/*
 * Holds process-wide session state: the access token, cached in memory and saved in preferences,
 * the taxi token read from preferences on each access, LiveData for the content pages, and the
 * dashboard options.
 */
package app.places

import android.content.Context
import com.quasarex.model.AboutUsTermsModel
import com.quasarex.model.ContactUsModel
import com.quasarex.model.DashboardOptionModel

object SessionStore {
    // Reloads the token from preferences when the cached one is too short
    @JvmStatic
    var accessToken: String = ""
        get() {
            // A cached value whose trimmed length is four or less counts as missing, so each read
            // goes back to preferences until a longer token is stored.
            if (field.trim().length <= 4) {
                field = PrefsHelper.getString("ACCESS_TOKEN")
            }
            return field
        }

    @JvmStatic
    val taxiToken: String
        get() = PrefsHelper.getString("TAXI_TOKEN")

    @JvmField
    val aboutUsLiveData = androidx.lifecycle.MutableLiveData<AboutUsTermsModel>()

    @JvmField
    val termsLiveData = androidx.lifecycle.MutableLiveData<AboutUsTermsModel>()

    @JvmField
    val stringLiveData = androidx.lifecycle.MutableLiveData<String>()

    @JvmField
    val contactUsLiveData = androidx.lifecycle.MutableLiveData<List<ContactUsModel>>()

    @JvmField
    var dashboardOptions = ArrayList<DashboardOptionModel>()

    @JvmField
    val playStoreUrl = "https://play.google.com/store/apps/details?id=${"com.quasarex".replace(".dev", "")}"

    @JvmStatic
    fun clearLiveData() {
        // postValue delivers these nulls later on the main thread, so observers must accept null.
        contactUsLiveData.postValue(null)
        aboutUsLiveData.postValue(null)
        stringLiveData.postValue(null)
        aboutUsLiveData.postValue(null)
        termsLiveData.postValue(null)
    }

    @JvmStatic
    fun saveAccessToken(context: Context, token: String?) {
        // A null token is ignored; any other value updates both the memory cache and preferences.
        if (token != null) {
            accessToken = token
            PrefsHelper.putString("ACCESS_TOKEN", token)
        }
    }
}
