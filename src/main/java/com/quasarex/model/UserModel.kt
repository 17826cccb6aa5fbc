/*
 * Holds one user's profile as parsed from server JSON through Moshi, and saves or restores it as
 * PrefsHelper entries under the KEY_ constants. Both storage methods run their work inside Anko's
 * doAsync and end by posting a model to the shared liveDataUserModel, so callers observe that
 * LiveData instead of getting a return value. Two models are equal whenever their userId matches,
 * whatever their other fields hold.
 */
package com.quasarex.model

import android.content.Context

import app.places.PrefsHelper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.lifecycle.MutableLiveData

import org.jetbrains.anko.doAsync

/**
 * With generateAdapter set, Moshi looks up the adapter class named UserModelJsonAdapter in this
 * package instead of reflecting over the properties.
 */
@JsonClass(generateAdapter = true)
data class UserModel(
    @Json(name = "UserID")
    var userId: String = "",
) {
    @Json(name = "CompanyID")
    var companyId: String? = null
    @Json(name = "UserLogin")
    var userLogin: String? = null

    var userRememberMe: Boolean = false

    @Json(name = "Name")
    var userName: String = ""
    @Json(name = "EmailID")
    var userEmail: String = ""

    @Json(name = "MobileNo")
    var userMobileNumber: String = ""

    @Json(name = "PhoneNo")
    var userTelNumber: String? = ""

    @Json(name = "Address")
    var userAddress: String? = ""

    @Json(name = "CountryName")
    var userNationality: String? = ""

    @Json(name = "CountryID")
    var userCountryId: String? = ""

    @Json(name = "ProfilePath")
    var userImageUrl: String? = ""
    @Json(name = "IsPasswordForceUpdate")
    var isPasswordForceUpdate: Boolean? = false

    /**
     * Its JSON key is also the plain property name "userPassword".
     */
    var userPassword: String = ""

    /**
     * Defaults to true, so JSON without this key leaves notifications on.
     */
    var userShowNotifications: Boolean = true

    /**
     * Prints only id, name, email, mobile and the remember-me flag; every other field, password
     * included, is left out.
     */
    override fun toString(): String =
        StringBuilder().run {
            append("id: ")
            append(userId)
            append(" - Name: ")
            append(userName)
            append(" - Email: ")
            append(userEmail)
            append(" - Mobile:")
            append(userMobileNumber)
            append(" - RememberMe:")
            append(userRememberMe)
            toString()
        }

    /**
     * Identity rests on userId alone, so the same id with a different name still compares equal
     * and hashes alike, unlike the data class default over the constructor property.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is UserModel && userId == other.userId)
    override fun hashCode(): Int = userId?.hashCode() ?: 0

    companion object {
        const val KEY_USER_ID = "USER_ID"
        const val KEY_USER_LOGIN = "USER_LOGIN"
        const val KEY_COMPANY_ID = "USER_COMPANY_ID"
        const val KEY_USER_VERIFIED = "USER_VERIFIED"
        const val KEY_USER_NAME = "USER_NAME"
        const val KEY_USER_EMAIL = "USER_EMAIL"
        const val KEY_USER_MOBILE = "USER_MOBILE"
        const val KEY_USER_TEL = "USER_TEL"
        const val KEY_USER_ADDRESS = "USER_ADDRESS"
        const val KEY_USER_COUNTRY_ID = "USER_COUNTRY_ID"
        const val KEY_USER_NATIONALITY = "USER_NATIONALITY"
        const val KEY_PASSWORD = "PASSWORD"
        const val KEY_REMEMBER_ME = "USER_REMEMBER_ME"
        const val KEY_ENCRYPTION_PASSWORD = "encryption_password"
        const val KEY_ENCRYPTION_USER_NAME = "encryption_user_name"
        const val KEY_USER_IMAGE = "USER_IMAGE"
        const val KEY_SHOW_NOTIFICATIONS = "USER_SHOW_NOTIFICATIONS"
        /**
         * Both methods below post to this one LiveData from a background thread; if two posts land
         * before the main thread runs, observers get only the later value.
         */
        val liveDataUserModel = MutableLiveData<UserModel>()
        /**
         * Returns nothing; it rebuilds the model from the stored keys and delivers it by posting
         * to liveDataUserModel once all reads finish.
         */
        fun getLocalUserModel(context: Context) {
            context.doAsync {
                UserModel(
                    userId = PrefsHelper.getString(KEY_USER_ID)
                ).apply {
                    userEmail = PrefsHelper.getString(KEY_USER_EMAIL)
                    userName = PrefsHelper.getString(KEY_USER_NAME)
                    userLogin = PrefsHelper.getString(KEY_USER_LOGIN)
                    userMobileNumber = PrefsHelper.getString(KEY_USER_MOBILE)
                    // Nullable fields use getStringOrNull so they can come back as null, while
                    // companyId is read with getString.
                    userTelNumber = PrefsHelper.getStringOrNull(KEY_USER_TEL)
                    userAddress = PrefsHelper.getStringOrNull(KEY_USER_ADDRESS)
                    userCountryId = PrefsHelper.getStringOrNull(KEY_USER_COUNTRY_ID)
                    userNationality = PrefsHelper.getStringOrNull(KEY_USER_NATIONALITY)
                    userPassword = PrefsHelper.getString(KEY_PASSWORD)
                    userRememberMe = PrefsHelper.getBoolean(KEY_REMEMBER_ME)
                    userImageUrl = PrefsHelper.getStringOrNull(KEY_USER_IMAGE)
                    userShowNotifications = PrefsHelper.getBoolean(KEY_SHOW_NOTIFICATIONS)
                    companyId = PrefsHelper.getString(KEY_COMPANY_ID)
                    // Inside apply, this is the freshly filled model, so the posted value has
                    // every field set.
                    liveDataUserModel.postValue(this)
                }
            }
        }

        /**
         * Writes every field off the main thread and then posts the caller's own object, not a
         * reread copy.
         */
        fun storeLocalUserModel(context: Context, userModel: UserModel) {
            context.doAsync {
                PrefsHelper.putString(KEY_USER_ID, userModel.userId)
                PrefsHelper.putString(KEY_USER_NAME, userModel.userName)
                // A null login skips the write, leaving any previously stored login in place.
                userModel.userLogin?.let {
                    PrefsHelper.putString(KEY_USER_LOGIN, it)
                }
                PrefsHelper.putString(KEY_USER_EMAIL, userModel.userEmail)
                PrefsHelper.putString(KEY_USER_MOBILE, userModel.userMobileNumber)
                // Nullable fields go through orEmpty, so a null is stored as an empty string.
                PrefsHelper.putString(KEY_USER_TEL, userModel.userTelNumber.orEmpty())
                PrefsHelper.putString(KEY_USER_ADDRESS, userModel.userAddress.orEmpty())
                PrefsHelper.putString(KEY_USER_COUNTRY_ID, userModel.userCountryId.orEmpty())
                PrefsHelper.putString(KEY_USER_NATIONALITY, userModel.userNationality.orEmpty())
                PrefsHelper.putString(KEY_PASSWORD, userModel.userPassword)
                PrefsHelper.putBoolean(KEY_REMEMBER_ME, userModel.userRememberMe)
                PrefsHelper.putString(KEY_USER_IMAGE, userModel.userImageUrl.orEmpty())
                PrefsHelper.putBoolean(KEY_SHOW_NOTIFICATIONS, userModel.userShowNotifications)
                PrefsHelper.putString(KEY_COMPANY_ID, userModel.companyId.orEmpty())
                liveDataUserModel.postValue(userModel)
            }
        }
    }
}
