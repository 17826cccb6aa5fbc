/*
 * Runs the registration screen: it loads localised labels and hints, fills the form from the
 * "HashParams" map in the launching intent, and wires every control to a handler. Click streams
 * and text-change streams are built with RxJava and held in one CompositeDisposable, which is
 * cleared when the activity is destroyed. Results from CountryCodesViewModel reach the screen
 * through LiveData observers tied to this activity's lifecycle. The companion builds the country
 * and code picker dialog from the view model's cached lists, so it relies on onCreate having set
 * regViewModel first.
 */
package com.quasarex.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.places.ConnectivityLiveData
import app.places.InputBindings
import app.places.InputValidator
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.CountrySearchCallback
import app.ui.DialogItemSelector
import app.ui.ErrorVisibilityListener
import app.ui.InternetStateObserver
import app.ui.PasswordChangeListener
import app.ui.RegisterEmailListener
import app.ui.RxErrorLogger2
import app.ui.TermsLinkSpan
import app.ui.adapter.CountryAdapter
import app.ui.adapter.MobileCodeAdapter2
import app.dialog.MessageDialogs
import app.viewmodel.CountryCodesViewModel
import com.quasarex.R
import com.quasarex.model.CountryModel
import d4.v.w
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.android.synthetic.main.dialog_selection_list.*
import unnamed.DataArrivedDialogObserver
import unnamed.ErrorLogConsumer
import unnamed.RegisterCountryCodeObserver
import unnamed.RegisterFormObserver
import unnamed.RegisterHandler
import androidx.lifecycle.ViewModelProviders

class RegisterActivity : MyBaseActivity()  {

    /**
     * Set in onCreate. Every companion method reads it, so none of them may run before onCreate.
     */
    internal lateinit var regViewModel: CountryCodesViewModel
    @JvmField
    var disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Both stay empty until a row is tapped in a list built by setupCountryList.
     */
    var selectedCountryId = ""
    var selectedCountryName = ""
    private var userDetails = HashMap<String, String>()
    var hasPendingRequest = false
    var lastMobileNumber = ""

    /** The helpers look the form's views up through this. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /** The pickers' handlers open the dialog on this activity. */
    fun showCountryDialog(view: TextView, title: String, showSearch: Boolean) =
        Companion.showCountryDialog(this, view, title, showSearch)

    override fun onDestroy() {
        // clear() disposes every subscription but leaves the container usable. Doing it before
        // super stops throttled or debounced events from reaching handlers on a dying activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // Any missing link, whether the intent, its extras or the key, gives an empty map, so the
        // prefill block below finds no keys.
        userDetails = this.intent?.extras?.getSerializable("HashParams") as HashMap<String, String>? ?: HashMap()

        ToolbarHelper.setupToolbar(toolbar, this,
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_title), true)

        /* Set localised strings to UI elements */
        val nameString = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_name)
        val mobileString = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_mobile_number)
        val telString = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_tel_number)
        val emailString = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_email)
        val passwordString = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_password)
        val addressString = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.reg_address)

        val nationalityString = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.profile_nationality)


        // Android N and later take the flags overload, and older releases fall back to the
        // one-argument form. Required fields get a red asterisk after the label, while telephone
        // and address get plain text below.
        txtPlaceholderName.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml("$nameString <font color=\"#ff0000\">*</font>", Html.FROM_HTML_MODE_LEGACY) else
            Html.fromHtml("$nameString <font color=\"#ff0000\">*</font>")

        txtPlaceholderMobileNumber.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml("$mobileString <font color=\"#ff0000\">*</font>", Html.FROM_HTML_MODE_LEGACY) else
            Html.fromHtml("$mobileString <font color=\"#ff0000\">*</font>")

        txtPlaceholderEmail.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml("$emailString <font color=\"#ff0000\">*</font>", Html.FROM_HTML_MODE_LEGACY) else
            Html.fromHtml("$emailString <font color=\"#ff0000\">*</font>")

        txtPlaceholderPassword.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml("$passwordString <font color=\"#ff0000\">*</font>", Html.FROM_HTML_MODE_LEGACY) else
            Html.fromHtml("$passwordString <font color=\"#ff0000\">*</font>")


        txtPlaceholderNationality.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml("$nationalityString <font color=\"#ff0000\">*</font>", Html.FROM_HTML_MODE_LEGACY) else
            Html.fromHtml("$nationalityString <font color=\"#ff0000\">*</font>")


        txtPlaceholderTelNumber.text = telString
        txtPlaceholderAddress.text = addressString

        etName.hint = nameString
        etMobileNumber.hint = mobileString
        etTelNumber.hint = telString
        etEmail.hint = emailString
        etPassword.hint = passwordString
        etAddress.hint = addressString
        txtNationality.hint = nationalityString
        btnRegister.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.btn_register)

        /* Set validations to EditTexts / TextViews */
        etPassword.filters = w.T0()
        // The input type asks the keyboard for plain text with no suggestions, and masking comes
        // from the transformation method, not from the input type.
        etPassword.transformationMethod = PasswordTransformationMethod()
        etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // The value 120 is passed to w.x0 for the address field alone.
        etAddress.filters = w.x0(120)

        /* Set RTL text direction for Arabic */
        if (LocaleUtils.isArabicLocale()) {
            etTelNumber.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etMobileNumber.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etName.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etAddress.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etEmail.textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        // Clickable Terms and Condition Text View
        val linkLabel = if (LocaleUtils.isArabicLocale()) "الشروط والاحكام لهيئة" else LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_terms_conditions)
        val textToShow = if (LocaleUtils.isArabicLocale()) " لمؤسسة المثال " else " of " + getString(R.string.app_name)
        val termsString = "I agree to all the "
        val termsString1 = if (LocaleUtils.isArabicLocale()) "أوافق على جميع " else termsString

        val spanText = SpannableStringBuilder()
        spanText.append(termsString1)
        spanText.append(linkLabel)
        // The span is set before textToShow is appended, so spanText.length still ends at the link
        // label. For example, a 19-character lead-in plus a 20-character label gives the range 19
        // to 39, and only the label receives TermsLinkSpan.
        spanText.setSpan(TermsLinkSpan(this), spanText.length - linkLabel.length, spanText.length, 0)
        spanText.append(textToShow)
        // Without LinkMovementMethod the text view would not pass taps to the span.
        txtTerms.movementMethod = LinkMovementMethod.getInstance()
        txtTerms.setText(spanText, TextView.BufferType.SPANNABLE)

        // If any prefill step throws, the catch ends the remaining steps without a message, and
        // the form keeps whatever was filled so far.
        try {
            if (userDetails["EmailID"] != null) {
                etEmail.setText(userDetails["EmailID"]?.trim())
                with(Unit@ listOf(etEmail)) {
                    forEach { editText ->
                        if (editText.text.toString().trim().isNotEmpty()) {
                            // This puts the cursor after the last character. The text was set
                            // already trimmed, so the trimmed length equals the full length.
                            editText.setSelection(editText.text.toString().trim().length)
                        }
                    }
                }
            }

            // the last 7 digits are the number, anything before them is the country code
            val mobileNo = userDetails["MobileNo"]?.trim()
            // A value shorter than seven characters is left out entirely, so neither the number
            // nor the code field is filled.
            if (mobileNo != null && mobileNo.length >= 7) {
                // Example: "4412345678" has 10 characters, so the field gets "2345678" (characters
                // 3 to 9) and txtMobileCountryCode below gets "441". Exactly seven characters
                // leaves an empty code.
                etMobileNumber.setText(if (mobileNo.trim().length >= 7) mobileNo.trim().substring(mobileNo.length - 7, mobileNo.length) else mobileNo)
                txtMobileCountryCode.text = if (mobileNo.trim().length >= 7) mobileNo.substring(0, mobileNo.length - 7) else mobileNo
                with(Unit@ listOf(etMobileNumber)) {
                    forEach { editText ->
                        if (editText.text.toString().trim().isNotEmpty()) {
                            editText.setSelection(editText.text.toString().trim().length)
                        }
                    }
                }
            }

            val phoneNo = userDetails["PhoneNo"]?.trim()
            if (phoneNo != null && phoneNo.length >= 7) {
                // The telephone value is split the same way as the mobile one: the last seven
                // characters go to etTelNumber and the rest to txtTelCountryCode.
                etTelNumber.setText(if (phoneNo.trim().length >= 7) phoneNo.trim().substring(phoneNo.length - 7, phoneNo.length) else phoneNo)
                txtTelCountryCode.text = if (phoneNo.trim().length >= 7) phoneNo.substring(0, phoneNo.length - 7) else phoneNo
                with(Unit@ listOf(etTelNumber)) {
                    forEach { editText ->
                        if (editText.text.toString().trim().isNotEmpty()) {
                            editText.setSelection(editText.text.toString().trim().length)
                        }
                    }
                }
            }

            if (userDetails["Name"] != null) {
                etName.setText(userDetails["Name"]?.trim())
                with(Unit@ listOf(etName)) {
                    forEach { editText ->
                        if (editText.text.toString().trim().isNotEmpty()) {
                            editText.setSelection(editText.text.toString().trim().length)
                        }
                    }
                }
                // Name is the last field prefilled, so focus and the keyboard's target end up on
                // it.
                etName.requestFocus()

            }
        } catch (e: Exception) {
        }

        chkTerms.setOnCheckedChangeListener(ErrorVisibilityListener(this))
        // Each picker or button stream passes only the first event in any 800 ms window, so a
        // double tap triggers one action. RegisterHandler tells the sources apart by index: 0 for
        // imgPass, 1 for btnRegister, 2 for mobile code, 3 for telephone code and 4 for
        // nationality.
        disposables.add(
            w.y(imgPass).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(RegisterHandler<Any?>(0, this))
        )
        disposables.add(
            w.y(btnRegister).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(RegisterHandler<Any?>(1, this))
        )
        disposables.add(
            w.y(relMobileCodeSelection).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(RegisterHandler<Any?>(2, this))
        )
        disposables.add(
            w.y(relTelCodeSelection).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(RegisterHandler<Any?>(3, this))
        )
        disposables.add(
            w.y(relNationality).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(RegisterHandler<Any?>(4, this))
        )



        // All six fields are bound with the same disposables and the one shared txtError view.
        // Each call differs only in its field and two numeric arguments.
        InputBindings.bindSearchInput(disposables, 1L, etName, txtError, 5)
        InputBindings.bindSearchInput(disposables, 4L, etEmail, txtError, 1)
        InputBindings.bindSearchInput(disposables, 6L, etMobileNumber, txtError, 3)
        InputBindings.bindSearchInput(disposables, 1L, txtMobileCountryCode, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, txtTelCountryCode, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, txtNationality, txtError, 4)

        val utils = InputValidator()
        // skip(0) lets every change through. debounce holds each value until the field has been
        // quiet for 500 ms, and because debounce delivers on a background scheduler, observeOn
        // moves the result back to the main thread before RegisterEmailListener touches views.
        // doOnError only logs, and the error still reaches the subscriber.
        disposables.add(
            w.f3(etTelNumber).skip(0L).debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(ErrorLogConsumer.passErrorLogger)
                .subscribe(RegisterEmailListener(this, utils))
        )

        // skip(1) drops the first emission of the password stream, and the debounce window here is
        // a shorter 400 ms.
        disposables.add(
            w.f3(etPassword).skip(1L).debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(ErrorLogConsumer.telErrorLogger)
                .subscribe(PasswordChangeListener(this))
        )

        // The provider scopes the view model to this activity, so the cached code lists survive a
        // configuration change. Each observe call below delivers only while the activity is at
        // least started, and is removed on destroy.
        regViewModel = ViewModelProviders.of(this).get(CountryCodesViewModel::class.java)
        regViewModel.isFetchFinished.observe(this, DataArrivedDialogObserver.dataArrivedObserver)
        regViewModel.encryptionResponseArrived.observe(this, DataArrivedDialogObserver.userDataArrivedObserver)
        // RegisterFormObserver indexes 0 to 3 follow error message, encrypted response, error
        // details and selected value. RegisterCountryCodeObserver uses 0 for area codes and 1 for
        // country codes.
        regViewModel.errorMessage.observe(this, RegisterFormObserver<Any?>(0, this))
        regViewModel.areaCodes.observe(this, RegisterCountryCodeObserver<Any?>(0, this))
        regViewModel.countryCodes.observe(this, RegisterCountryCodeObserver<Any?>(1, this))
        regViewModel.encryptedResponse.observe(this, RegisterFormObserver<Any?>(1, this))
        regViewModel.errorDetails.observe(this, RegisterFormObserver<Any?>(2, this))
        regViewModel.selectedValue.observe(this, RegisterFormObserver<Any?>(3, this))

        ConnectivityLiveData.observe(this, InternetStateObserver<Any?>(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button. The call still falls through to super,
        // and its result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * pos indexes into the same list given to the adapter, so the caller must pass the list the
     * adapter shows. The list must really be an ArrayList, or the cast fails. A tap closes the
     * dialog first, then stores the trimmed name, shows it in textView and stores the id.
     */
    fun setupCountryList(dialog: Dialog, countries: List<CountryModel>, textView: TextView) {
        val adapter = CountryAdapter(this, countries as ArrayList<CountryModel>, { pos ->
            dialog.dismiss()
            val selectedCountry = countries[pos]

            selectedCountryName = selectedCountry.strCountryName.trim()
            textView.text = selectedCountryName
            selectedCountryId = selectedCountry.strCountryId
        })
        dialog.rvMobileCodes.adapter = adapter
    }


    companion object {
        /**
         * Builds a new Dialog on each call. Nothing is shown until the needed list is loaded, and
         * if it is not loaded a "please wait" message appears instead.
         */
        fun showCountryDialog(act: RegisterActivity, view: TextView, title: String, showSearch: Boolean) {
            val dialog = Dialog(act)
            // Android requires requestFeature to come before setContentView, so the order of these
            // calls matters.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

            // The transparent window background lets the layout's own background show without the
            // default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_selection_list)

            dialog.txtMobileCodeHeader.text = title

            val recyclerView = dialog.rvMobileCodes
            val linearLayoutManager2 = LinearLayoutManager(act)
            recyclerView.layoutManager = linearLayoutManager2

            // Only the mobile code field uses areaCodes, and every other caller gets countryCodes.
            // The search branch ignores this choice and uses the view model's countries list.
            val countriesToDisplay = if (view.id == act.txtMobileCountryCode.id) act.regViewModel.areaCodes else act.regViewModel.countryCodes

            if (showSearch) {
                    val countries = act.regViewModel.countries.value
                    if (countries != null) {
                    dialog.etSearchHere.visibility = View.VISIBLE
                    if (LocaleUtils.isArabicLocale()) {
                        dialog.etSearchHere.textDirection = View.TEXT_DIRECTION_ANY_RTL
                    }

                     // Search text is debounced by 500 ms after skipping its first emission, then
                     // filtered by CountrySearchCallback against the full countries list.
                     val searchDisposable =
                        w.f3(dialog.etSearchHere).skip(1L)
                            .debounce(500L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnError(RxErrorLogger2.instance)
                            .subscribe(CountrySearchCallback<Any?>(act, countries, dialog, view))
                     act.disposables.add(searchDisposable)
                     // CompositeDisposable.remove also disposes, so closing the dialog stops its
                     // search stream. If the activity dies first, its clear() disposes the stream
                     // instead.
                     dialog.setOnDismissListener { act.disposables.remove(searchDisposable) }

                    act.setupCountryList(dialog, countries, view)
                    dialog.show()

                } else MessageDialogs.instance.showGeneralError(act, LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.please_wait))
            } else {
                val countries = countriesToDisplay.value
                if (countries != null) {
                    countries.let {
                        // DialogItemSelector receives the dialog, the target view and the same
                        // string list the adapter shows.
                        val adapter = MobileCodeAdapter2(act, countries as ArrayList<String>, DialogItemSelector(dialog, view, countries))
                        dialog.rvMobileCodes.adapter = adapter
                    }
                    dialog.show()

                } else MessageDialogs.instance.showGeneralError(act, LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.please_wait))

            }

        }

        /**
         * Both accessors return the same view model, so other classes can reach it.
         */
        fun getRegViewModel(act: RegisterActivity) = act.regViewModel
        fun regViewModelOf(act: RegisterActivity) = act.regViewModel
        /**
         * Lets other classes, such as the search callback, rebuild the list in an open dialog
         * through setupCountryList.
         */
        fun updateCountryList(act: RegisterActivity, dialog: Dialog, countries: List<CountryModel>, view: TextView) = act.setupCountryList(dialog, countries, view)

    }

} // RegisterActivity
