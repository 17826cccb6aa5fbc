/*
 * Builds the settings screen. onCreate fills the labels from LocaleUtils, mirrors three arrow
 * images and checks the matching radio button when the locale is Arabic, and attaches click and
 * toggle handlers that each receive this activity. Taps on the change password and edit profile
 * rows go through 800 ms throttles into SettingsClickListener. Those subscriptions live in the
 * disposables container, which onDestroy clears. The companion functions take the activity as an
 * argument and change its views directly: one hides the password row, the other opens the language
 * confirmation dialog.
 */
package com.quasarex.view

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.quasarex.R
import com.quasarex.model.UserModel

import d4.v.w

import java.util.concurrent.TimeUnit

import app.ui.NotificationToggleListener
import app.ui.SettingsUserRefresher
import app.dialog.MessageDialogs
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.viewmodel.UserProfileViewModel

import unnamed.SettingsClickListener3
import unnamed.SettingsClickListener
import unnamed.SettingsClickListener2

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : MyBaseActivity() {
    var userModel: UserModel? = null
    // Holds the two row-tap subscriptions so onDestroy can dispose of them together.
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var viewModel: UserProfileViewModel

    /** The dialog's button listeners look the radio buttons up through this. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        UserModel.getLocalUserModel(this)
        // The title comes from the device-locale string, not the app's resources as they stand.
        ToolbarHelper.setupToolbar(toolbar, this@SettingsActivity, LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.nav_option_settings), true)
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)

        txtSettingsAccount.text = LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.settings_account)
        txtSettingsEditProfile.text = LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.settings_edit_profile)
        txtSettingsChangePass.text = LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.settings_change_pass)
        txtSettingsNotification.text = LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.settings_notifications)
        txtSettingsNotificationSubHeader.text = LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.settings_notifications)
        txtSettingsChangeLang.text = LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.settings_change_language)

        if(LocaleUtils.isArabicLocale()){
            LocaleUtils.mirrorImage(imgArrowEditProfile)
            LocaleUtils.mirrorImage(imgArrowChangePass)
            LocaleUtils.mirrorImage(imgSettingsChangeLang)
        }

        // Exactly one radio button starts checked: Arabic when the locale is Arabic, English
        // otherwise.
        rbArabic.isChecked = LocaleUtils.isArabicLocale()
        rbEnglish.isChecked = !LocaleUtils.isArabicLocale()

        // The Handler is created on the main thread, so SettingsUserRefresher runs there 200 ms
        // later instead of inside onCreate.
        Handler().postDelayed(SettingsUserRefresher(this),200)

        // One listener class serves both rows and tells them apart by its first argument: 0 for
        // change password, 1 for edit profile. throttleFirst lets only one tap per 800 ms through.
        disposables.add(w.y(relSettingsChangePass).throttleFirst(
            800, TimeUnit.MILLISECONDS)
            .subscribe(SettingsClickListener<Any?>(0,this)))

        disposables.add(w.y(relSettingsEditProfile).throttleFirst(
            800, TimeUnit.MILLISECONDS)
            .subscribe(SettingsClickListener<Any?>(1,this)))
        // The radio buttons use plain, unthrottled click listeners. Code 0 goes with English and 1
        // with Arabic.
        rbEnglish.setOnClickListener (SettingsClickListener3(0,this))
        rbArabic.setOnClickListener (SettingsClickListener3(1,this))
        switchSettingsNotification.setOnCheckedChangeListener (NotificationToggleListener(this))
    }

    // The up arrow calls onBackPressed, and super still decides the return value.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
    companion object {
        /**
         * Needs an activity whose layout is already set. It hides the change password row and its
         * line view, and relabels the edit profile row with the login string.
         */
        fun hideChangePasswordOptions(settingsActivity: SettingsActivity) {
            settingsActivity.txtSettingsEditProfile.text = LocaleUtils.getStringForDeviceLocale(settingsActivity.applicationContext,R.string.login)
            settingsActivity.viewLineChangePass.visibility = View.GONE
            settingsActivity.relSettingsChangePass.visibility = View.GONE
        }

        @JvmStatic
        fun showLanguageChangeDialog(settingsActivity: SettingsActivity) {
            // The two button listeners are built with codes 0 and 1 on the same activity. The code
            // 0 listener is passed first.
            MessageDialogs.instance.showConfirmDialog(
                settingsActivity,
                LocaleUtils.getStringForDeviceLocale(settingsActivity.applicationContext,R.string.settings_sure_change_lang), R.drawable.ic_confirm_lang_change,
                LocaleUtils.getStringForDeviceLocale(settingsActivity.applicationContext,R.string.settings_app_restart_change_lang),
                SettingsClickListener2(
                    0,
                    settingsActivity
                ),
                SettingsClickListener2(1, settingsActivity), false, null, null
            )
        }
    }

    override fun onDestroy() {
        // Clearing here ends the row-tap streams before the views are torn down.
        disposables.clear()
        super.onDestroy()
    }
}
