package app.places

import android.content.Context
import com.quasarex.model.AboutUsTermsModel
import com.quasarex.model.ContactUsModel
import com.quasarex.model.DashboardOptionModel

object SessionStore {
    // Reloads the token from preferences when the cached one is too short
    var accessToken: String = ""
        get() {
            // The initial empty value is also too short, so the first read loads from preferences.
            if (field.trim().length <= 4) {
                field = AppPreferences.getString("ACCESS_TOKEN")
            }
            return field
        }

    /**
     * Read from preferences on every access, never cached.
     */
    val taxiToken: String
        get() = AppPreferences.getString("TAXI_TOKEN")

    val aboutUsLiveData = androidx.lifecycle.MutableLiveData<AboutUsTermsModel>()

    val termsLiveData = androidx.lifecycle.MutableLiveData<AboutUsTermsModel>()

    val stringLiveData = androidx.lifecycle.MutableLiveData<String>()

    val contactUsLiveData = androidx.lifecycle.MutableLiveData<List<ContactUsModel>>()

    var dashboardOptions = ArrayList<DashboardOptionModel>()

    /**
     * The replace leaves this package name unchanged because it contains no ".dev".
     */
    val playStoreUrl = "https://play.google.com/store/apps/details?id=${"com.quasarex".replace(".dev", "")}"

    fun clearLiveData() {
        contactUsLiveData.k(null)
        aboutUsLiveData.postValue(null)
        stringLiveData.postValue(null)
        aboutUsLiveData.postValue(null)
        termsLiveData.postValue(null)
    }

    /**
     * A null token is ignored, keeping both the cached and stored values.
     */
    fun saveAccessToken(context: Context, token: String?) {
        if (token != null) {
            accessToken = token
            AppPreferences.putString("ACCESS_TOKEN", token)
        }
    }
}
