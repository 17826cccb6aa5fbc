/*
 * Shows a verification-code entry screen and, after a submission, swaps it for a thank-you panel
 * inside the same activity. onCreate reads the launch extras, fills labels from the device locale,
 * picks the success wording from the NOC mode or the dashboard form mode, and wires four buttons
 * through throttled subscriptions held in one CompositeDisposable. When the ShowThankYou extra is
 * set it goes straight to showThankYouScreen; otherwise it observes the view model's error and
 * loading data. Back navigation then depends on which panel is visible, and onDestroy clears the
 * subscriptions.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.quasarex.R
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyTextViewRegular

import d4.v.w

import app.places.LocaleUtils
import app.places.PinInputView
import app.places.ToolbarHelper
import app.ui.EnterOtpObserver
import app.ui.OtpVerifiedObserver
import app.viewmodel.MyRequestViewModel
import app.viewmodel.ScreenStateViewModel

import java.util.concurrent.TimeUnit

import unnamed.EnterOtpClickListener
import androidx.lifecycle.ViewModelProviders

/**
 * Both panels, the code-entry scroll view and the thank-you scroll view, live in one layout, and
 * only their visibility changes between the two states.
 */
class EnterOtpActivity : MyBaseActivity() {

    // Views are looked up by id once and then served from this cache
    var viewCache: MutableMap<Int, View?>? = null
    /**
     * Kotlin's getOrPut treats a key mapped to null as missing, so an id whose findViewById
     * returned null is looked up again on every call rather than cached.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = mutableMapOf()
        }
        return viewCache!!.getOrPut(id) {
            findViewById(id)
        }
    }

    /** The click handlers look the screen's views up through this (the same cache). */
    fun findCachedView(id: Int): View? = getCachedView(id)

    /**
     * Assigned at the start of onCreate; reading it before that throws because it is lateinit.
     */
    lateinit var viewModel: ScreenStateViewModel
    var showThankYou: Boolean = false
    var complaintNo: String? = ""
    var roadOrTransport: Int = 0
    var emailOrPhone: String? = null
    var isRequestUpdate = false
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var otpTimer: PinInputView? = null
    /**
     * This default of 6 survives only when the intent has no extras at all, since onCreate
     * overwrites it from the Bundle.
     */
    var selectedNocMode: Int = 6
    var userPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_otp)

        viewModel = ViewModelProviders.of(this).get(ScreenStateViewModel::class.java)
        // Bundle.getInt and getBoolean return 0 and false for a missing key, so the elvis defaults
        // apply only when extras is null; with extras present but no SelectedNocMode the mode
        // becomes 0 and the formMode branch below is taken.
        showThankYou = intent?.extras?.getBoolean("ShowThankYou") ?: false
        complaintNo = intent?.extras?.getString("ComplaintNo") ?: ""
        roadOrTransport = intent?.extras?.getInt("RoadOrTransport") ?: 0
        selectedNocMode = intent?.extras?.getInt("SelectedNocMode") ?: 6
        // The service type id is read but not used on this screen
        intent?.extras?.getInt("SelectedServiceTypeId")
        isRequestUpdate = intent?.extras?.getBoolean("IsRequestUpdate") ?: false
        userPassword = intent?.extras?.getString("UserPasswordRegistration") ?: ""

        ToolbarHelper.setupToolbar(
            getCachedView(R.id.toolbar) as Toolbar,
            this@EnterOtpActivity,
            LocaleUtils.getStringForDeviceLocale(
                applicationContext,
                R.string.verification_code
            ),
            true
        )

        // The message reads as the localized title, one space, then the address or number passed
        // in, e.g. title + " " + "5551234".
        emailOrPhone = intent?.extras?.getString("EmailOrPhone")
        (getCachedView(R.id.txtMsgOtpSent) as MyTextViewRegular).text = StringBuilder()
            .append(
                LocaleUtils.getStringForDeviceLocale(
                    applicationContext,
                    R.string.verification_code_title_otp_email
                )
            )
            .append(
                ' '
            )
            .append(
                emailOrPhone
            ).toString()
        // Both images are loaded up front, including the one on the hidden thank-you panel, so it
        // is ready if showThankYouScreen runs.
        com.bumptech.glide.Glide.with(this)
            .load(R.drawable.img_enter_otp_screen)
            .into(getCachedView(R.id.imgEnterOtp) as ImageView)

        com.bumptech.glide.Glide.with(this)
            .load(R.drawable.img_complaint_registered_success)
            .into(getCachedView(R.id.imgComplaintSuccess) as ImageView)

        otpTimer = PinInputView(this)
        otpTimer?.setup()

        (getCachedView(R.id.txtComplaintThankYou) as MyTextViewRegular).text =
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.thank_you)

        // The OK button label is set directly rather than from resources, Arabic text for an
        // Arabic locale and "OK" otherwise.
        if (LocaleUtils.isArabicLocale()) {
            (getCachedView(R.id.btnOk) as MyButtonRegular).text = "متابعة"
        } else {
            (getCachedView(R.id.btnOk) as MyButtonRegular).text = "OK"
        }
        // A positive mode picks request wording, with modes 1, 5 and 6 sharing one message and
        // every other positive mode using the NOC message. Zero or a negative mode falls back to
        // DashboardActivity.formMode.
        selectedNocMode.let {
            if (it > 0) {
                when (it) {
                    1, 5, 6 -> {
                        (getCachedView(R.id.txtComplaintRegisterSuccessMsg) as MyTextViewRegular).text =
                            LocaleUtils.getStringForDeviceLocale(
                                applicationContext,
                                R.string.msg_request_registered
                            )
                    }

                    else -> {
                        (getCachedView(R.id.txtComplaintRegisterSuccessMsg) as MyTextViewRegular).text =
                            LocaleUtils.getStringForDeviceLocale(
                                applicationContext,
                                R.string.msg_request_registered_noc
                            )
                    }
                }
                (getCachedView(R.id.txtComplaintRegisterNumber) as MyTextViewRegular).text =
                    LocaleUtils.getStringForDeviceLocale(
                        applicationContext,
                        R.string.msg_register_no
                    )
            } else {
                // A formMode other than 0, 1 or 2 matches no branch and leaves both texts as the
                // layout defines them.
                when (DashboardActivity.formMode) {
                    0, 1 -> {
                        (getCachedView(R.id.txtComplaintRegisterSuccessMsg) as MyTextViewRegular).text =
                            LocaleUtils.getStringForDeviceLocale(
                                applicationContext,
                                R.string.complaint_register_success_msg
                            )

                        (getCachedView(R.id.txtComplaintRegisterNumber) as MyTextViewRegular).text =
                            LocaleUtils.getStringForDeviceLocale(
                                applicationContext,
                                R.string.complaint_register_number
                            )
                    }

                    2 -> {
                        (getCachedView(R.id.txtComplaintRegisterSuccessMsg) as MyTextViewRegular).text =
                            LocaleUtils.getStringForDeviceLocale(
                                applicationContext,
                                R.string.suggestion_register_success_msg
                            )

                        (getCachedView(R.id.txtComplaintRegisterNumber) as MyTextViewRegular).text =
                            LocaleUtils.getStringForDeviceLocale(
                                applicationContext,
                                R.string.suggestion_register_number
                            )
                    }
                }
            }
        }
        // This runs after the mode-based wording, so for an update it overrides whatever text was
        // chosen above.
        if (isRequestUpdate) {
            MyRequestViewModel.isRefreshing = true
            (getCachedView(R.id.txtComplaintRegisterSuccessMsg) as MyTextViewRegular).text =
                LocaleUtils.getStringForDeviceLocale(
                    applicationContext,
                    R.string.msg_request_updated
                )
            (getCachedView(R.id.txtComplaintRegisterNumber) as MyTextViewRegular).text =
                LocaleUtils.getStringForDeviceLocale(
                    applicationContext,
                    R.string.request_ref_no
                )
        }

        // throttleFirst passes only the first event in each 800 ms window, e.g. taps at 0, 300 and
        // 900 ms deliver the ones at 0 and 900. If the view is not a MyButtonRegular, the safe
        // cast gives null and the !! throws. The integer given to each listener (0 to 3) is what
        // tells the buttons apart.
        disposables.add((getCachedView(R.id.btnConfirmOtp) as? MyButtonRegular)?.let {
            w.y(
                it
            )
        }!!.throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(EnterOtpClickListener<Any?>(0, this)))
        disposables.add((getCachedView(R.id.btnYes) as? MyButtonRegular)?.let {
            w.y(
                it
            )
        }!!.throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(EnterOtpClickListener<Any?>(1, this)))
        disposables.add((getCachedView(R.id.btnNo) as? MyButtonRegular)?.let {
            w.y(
                it
            )
        }!!.throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(EnterOtpClickListener<Any?>(2, this)))
        disposables.add((getCachedView(R.id.btnOk) as? MyButtonRegular)?.let {
            w.y(
                it
            )
        }!!.throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(EnterOtpClickListener<Any?>(3, this)))

        // Observers are registered only for the code-entry state, and with this activity as
        // lifecycle owner they stop delivering once it is destroyed.
        if (showThankYou) {
            showThankYouScreen(false)
        } else {
            viewModel.errorMessage.observe(this@EnterOtpActivity, EnterOtpObserver<Any?>(this@EnterOtpActivity))
            viewModel.isLoading.observe(this@EnterOtpActivity, OtpVerifiedObserver<Any?>(this@EnterOtpActivity))
        }
    }

    /**
     * The toolbar's home arrow is routed through onBackPressed so it follows the same
     * panel-dependent logic, and super is still called afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * From the thank-you panel, back finishes each of the three flow activities whose instance
     * reference still yields one, then this one, so the user does not return to the form; from the
     * code-entry panel it is ordinary back navigation.
     */
    override fun onBackPressed() {
        if ((getCachedView(R.id.scrollViewThankYou) as ScrollView).visibility == View.VISIBLE) {
            ComplaintListActivity.instance?.get()?.finish()
            ComplaintInputsActivity.instance?.get()?.finish()
            NOCAndPermitLicenseActivity.instance?.get()?.finish()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clearing before super disposes every button subscription, so no listener fires on a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * complaintNo is never null here because onCreate defaults it to an empty string.
     * showRegistrationDetails toggles the details block and the OK button oppositely: true shows
     * the details and hides OK, false hides the details and shows OK, which is how onCreate calls
     * it.
     */
    fun showThankYouScreen(showRegistrationDetails: Boolean) {
        (getCachedView(R.id.txtComplaintNumberValue) as MyTextViewRegular).text =
            complaintNo!!.trim()
        (getCachedView(R.id.scrollViewEnterOtp) as ScrollView).visibility = View.GONE
        (getCachedView(R.id.toolbar) as Toolbar).title = ""
        (getCachedView(R.id.toolbar) as Toolbar).findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text =
            ""
        (getCachedView(R.id.scrollViewThankYou) as ScrollView).visibility = View.VISIBLE
        (getCachedView(R.id.relRegisterDetails) as RelativeLayout).visibility =
            if (showRegistrationDetails) View.VISIBLE else View.GONE
        (getCachedView(R.id.btnOk) as MyButtonRegular).visibility =
            if (showRegistrationDetails) View.GONE else View.VISIBLE
        // Finishes the activity held in RoadComplaintActivity.currentActivity, if any, once the
        // thank-you panel is up.
        RoadComplaintActivity.currentActivity?.get()?.finish()
    }
}
