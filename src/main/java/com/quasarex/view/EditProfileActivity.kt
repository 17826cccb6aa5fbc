/*
 * Runs the screen where the signed-in user edits their profile. onCreate binds the layout and gets
 * both view models from ViewModelProviders. It then attaches LiveData observers that route errors
 * and messages to EditProfileObserver and close the progress dialog when a load or update reply
 * arrives. Taps become throttled Rx streams held in one CompositeDisposable, which onDestroy
 * clears. A picked photo returns through onActivityResult, is compressed, and is kept by
 * onPhotoCompressed. The companion's showMobileCodeDialog builds the selection dialog from
 * whichever list has already loaded.
 */
package com.quasarex.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileBinding
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.ImagePicker
import app.places.InputBindings
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.CountrySearchListener
import app.ui.DialogItemSelector
import app.ui.ImagePickerPermissionHandler
import app.ui.ProfileFieldListener
import app.ui.ProfileUserObserver
import app.ui.ReadyObserver
import app.ui.RxErrorLogger2
import app.ui.adapter.CountryAdapter
import app.ui.adapter.MobileCodeAdapter2
import app.viewmodel.CountryCodesViewModel
import app.viewmodel.UserProfileViewModel
import com.bumptech.glide.Glide
import com.quasarex.R
import com.quasarex.model.CountryModel
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import d4.v.w
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import pl.aprilapps.easyimage.EasyImage
import pl.aprilapps.easyimage.MediaFile
import pl.aprilapps.easyimage.MediaSource
import unnamed.EditProfileObserver
import unnamed.ProfileActionListener
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * View and edit the signed-in user's profile: name, mobile and telephone numbers with their
 * country codes, nationality, address, and the profile photo (camera, gallery or remove).
 * The e-mail is shown but not edited. Reached from the drawer header and from Settings.
 */
class EditProfileActivity : MyBaseActivity() {

    /**
     * Starts as an empty UserModel rather than null, so code that reads it before the stored user
     * arrives still gets an object.
     */
    @JvmField
    var userModel: UserModel = UserModel()

    /**
     * Holds every click, text-change and country-search subscription of this screen; onDestroy
     * clears them all at once.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /** The picked photo after compression; null while the stored photo is shown. */
    @JvmField
    var compressedImageFile: File? = null

    /** Built on the first photo pick, once the permissions are granted. */
    @JvmField
    var easyImage: EasyImage? = null

    /**
     * The field initializer makes a plain instance, which onCreate replaces with the
     * ViewModelProviders one; only after onCreate is this the lifecycle-retained model the
     * observers listen to.
     */
    @JvmField
    var userProfileViewModel: UserProfileViewModel = UserProfileViewModel()

    /**
     * lateinit: reading it (including through getRegViewModel) before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var regViewModel: CountryCodesViewModel
    lateinit var binding: ProfileBinding

    /**
     * Written only when a country is tapped in the list built by setupCountryAdapter; both stay
     * null until then.
     */
    var selectedCountryId: String? = null
    var selectedCountryName: String? = null

    /** Set when a picker result arrives, so the reconnect refresh does not reload the profile over it. */
    var imagePickerReturned = false

    fun getUserProfileViewModel(): UserProfileViewModel = userProfileViewModel

    /**
     * Gives helpers outside the activity access to the private regViewModel.
     */
    fun getRegViewModel(): CountryCodesViewModel = regViewModel

    /**
     * Performs a fresh findViewById lookup on every call; nothing is stored.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById below, since the views exist only once the layout is
        // inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        userProfileViewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)
        regViewModel = ViewModelProviders.of(this).get(CountryCodesViewModel::class.java)

        ToolbarHelper.setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            this,
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.settings_edit_profile),
            true
        )
        findViewById<MyButtonRegular>(R.id.btnUpdateProfile).text =
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.change_pass_update)
        findViewById<MyTextViewRegular>(R.id.txtHintNationalityProfile).text =
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.profile_nationality)

        // The observer is attached before the stored user is requested on the next line.
        UserModel.liveDataUserModel.observe(this, ProfileUserObserver(this))
        UserModel.getLocalUserModel(applicationContext)

        // The first argument picks the branch inside EditProfileObserver; in this file 0 is always
        // paired with an error stream and 1 with a message stream.
        userProfileViewModel.userProfileError.observe(this, EditProfileObserver<String>(0, this))
        userProfileViewModel.userProfileMessage.observe(this, EditProfileObserver<String>(1, this))
        // Comparing with true also covers a null value, which leaves the progress dialog open.
        userProfileViewModel.userProfileLoaded.observe(this, Observer<Boolean> { loaded ->
            if (loaded == true) ProgressDialogs.dismissProgress()
        })
        // A second observer on the same error stream; a blank or whitespace-only error does not
        // close the progress dialog.
        userProfileViewModel.userProfileError.observe(this, Observer<String> { error ->
            if (error != null && error.trim().isNotEmpty()) ProgressDialogs.dismissProgress()
        })
        // The update (ProfileActionListener) reports to these: its error, its success message, and
        // the flag that the reply arrived.
        userProfileViewModel.errorMessage.observe(this, EditProfileObserver<String>(0, this))
        userProfileViewModel.successMessage.observe(this, EditProfileObserver<String>(1, this))
        // Only a true flag closes the progress dialog; false or null leave it showing.
        userProfileViewModel.profileUpdated.observe(this, Observer<Boolean> { arrived ->
            if (arrived == true) ProgressDialogs.dismissProgress()
        })
        // The code and country lists, and the profile itself, load whenever the connection is
        // (or comes) up.
        ConnectivityLiveData.observe(this, ReadyObserver(this))

        // Nationality (label and arrow), mobile code, telephone code, then the update button.
        disposables.add(w.y(findViewById(R.id.txtProfileNationality)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(ProfileActionListener<Any?>(0, this)))
        // throttleFirst lets the first tap through and drops the others for 800 ms. For example,
        // taps at 0, 300 and 900 ms fire at 0 and 900.
        disposables.add(w.y(findViewById(R.id.imgProfileDropDownNationality)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(ProfileActionListener<Any?>(1, this)))
        disposables.add(w.y(findViewById(R.id.txtProfileMobileCountryCode)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(ProfileActionListener<Any?>(2, this)))
        disposables.add(w.y(findViewById(R.id.txtProfileTelCountryCode)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(ProfileActionListener<Any?>(3, this)))
        // The update button uses a longer 1200 ms window, so a double tap cannot send two updates.
        disposables.add(w.y(findViewById(R.id.btnUpdateProfile)).throttleFirst(1200, TimeUnit.MILLISECONDS).subscribe(ProfileActionListener<Any?>(4, this)))
        // Taps on the photo area go to ImagePickerPermissionHandler rather than to
        // ProfileActionListener.
        disposables.add(w.y(findViewById(R.id.relUserPhoto)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(ImagePickerPermissionHandler<Any?>(this)))

        // The telephone error label is cleared as soon as the number is blank or valid.
        disposables.add(
            w.f3(findViewById<MyEditTextRegular>(R.id.etProfileTelNumber)).skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileFieldListener(this, InputBindings.validator))
        )
    }

    /**
     * The flag is set for every result, whatever its request code, before EasyImage is asked
     * whether the result belongs to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePickerReturned = true
        // While easyImage is still null, no picker was opened, so the result is ignored apart from
        // the flag above.
        easyImage?.handleActivityResult(requestCode, resultCode, data, this, object : EasyImage.Callbacks {
            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                // A picker error is only logged; the stored photo stays on screen.
                Log.d("ErrorImagePick", error.toString())
            }

            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Only the first file is used. It is compressed (JPEG) before it is shown and sent.
                if (imageFiles.isNotEmpty()) {
                    // Compression runs through ImagePicker and reports back through the callback,
                    // which hands the file to onPhotoCompressed.
                    ImagePicker.INSTANCE.compressImage(imageFiles[0].file, this@EditProfileActivity) { file ->
                        onPhotoCompressed(file)
                        // The lambda must return Unit to match the callback's function type.
                        Unit
                    }
                }
            }

            // Cancelling leaves both the shown photo and compressedImageFile unchanged.
            override fun onCanceled(source: MediaSource) {
            }
        })
    }

    /** Shows the compressed photo in place of the stored one; it is sent with the next update. */
    fun onPhotoCompressed(file: File?) {
        // A null file changes nothing, so the previous photo and compressedImageFile remain.
        if (file != null) {
            compressedImageFile = file
            // Hides the first-letter placeholder so it does not show over the loaded photo.
            findViewById<MyTextViewRegular>(R.id.txtUserFirstLetter).visibility = View.GONE
            Glide.with(this).load(file).into(findViewById<ImageView>(R.id.imgUser))
        }
    }

    /** Fills the dialog's list with countries; picking one sets the nationality. */
    fun setupCountryAdapter(dialog: Dialog, countries: List<CountryModel>, textView: TextView) {
        // The click handler indexes this copy, so a position always matches the list the adapter
        // shows.
        val list = ArrayList(countries)
        val adapter = CountryAdapter(this, list) { pos ->
            dialog.dismiss()
            val selectedCountry = list[pos]
            // The name is trimmed before it is stored and shown; the id is kept as it is.
            selectedCountryName = selectedCountry.strCountryName.trim()
            selectedCountryId = selectedCountry.strCountryId
            textView.text = selectedCountryName
            Unit
        }
        // Reuses the RecyclerView from dialog_selection_list, which showMobileCodeDialog has
        // already given a layout manager.
        dialog.findViewById<RecyclerView>(R.id.rvMobileCodes).adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back, but super is still called, and its result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // clear disposes every subscription, including any country search still open, before the
        // activity is torn down.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Static bridges let Java-style callers reach activity members through the companion.
         */
        @JvmStatic
        fun getUserProfileViewModel(activity: EditProfileActivity): UserProfileViewModel = activity.userProfileViewModel

        @JvmStatic
        fun invokeSetupCountryAdapter(activity: EditProfileActivity, dialog: Dialog, countries: List<CountryModel>, textView: TextView) {
            activity.setupCountryAdapter(dialog, countries, textView)
        }

        /**
         * With isNationality, the country list is shown with a search box; otherwise the mobile
         * codes (for the mobile code label) or the telephone codes. A list that has not loaded yet
         * shows "please wait" instead.
         */
        @JvmStatic
        fun showMobileCodeDialog(activity: EditProfileActivity, view: TextView, title: String, isNationality: Boolean) {
            val dialog = Dialog(activity)
            // The title feature must be requested before setContentView below, or the dialog
            // window rejects it.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_selection_list)
            dialog.findViewById<TextView>(R.id.txtMobileCodeHeader).text = title
            dialog.findViewById<RecyclerView>(R.id.rvMobileCodes).layoutManager = LinearLayoutManager(activity)

            if (isNationality) {
                // The profile model's country list wins; the registration model's list is used
                // only while the first one is null.
                val countries = activity.userProfileViewModel.countries.value ?: activity.regViewModel.countries.value
                if (countries != null) {
                    val etSearchHere = dialog.findViewById<MyEditTextRegular>(R.id.etSearchHere)
                    etSearchHere.visibility = View.VISIBLE
                    // In an Arabic locale, the search box lays out typed text right to left.
                    if (LocaleUtils.isArabicLocale()) {
                        etSearchHere.textDirection = View.TEXT_DIRECTION_ANY_RTL
                    }
                    // Each change to the search box, after the first item is skipped and once
                    // typing pauses for 500 ms, goes to CountrySearchListener with the full list,
                    // the dialog and the target label.
                    val searchDisposable = w.f3(etSearchHere).skip(1)
                            .debounce(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(RxErrorLogger2.instance)
                            .subscribe(CountrySearchListener(activity, countries, dialog, view))
                    activity.disposables.add(searchDisposable)
                    // CompositeDisposable.remove also disposes the subscription, so the search
                    // stops when the dialog closes instead of waiting for onDestroy.
                    dialog.setOnDismissListener { activity.disposables.remove(searchDisposable) }
                    activity.setupCountryAdapter(dialog, countries, view)
                    dialog.show()
                } else {
                    // The dialog is never shown; only the wait message appears.
                    MessageDialogs.instance.showGeneralError(activity, LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.please_wait))
                }
            } else {
                // The mobile code label gets areaCodes; any other label, such as the telephone
                // code, gets countryCodes.
                val codes = if (view.id == R.id.txtProfileMobileCountryCode) activity.regViewModel.areaCodes.value else activity.regViewModel.countryCodes.value
                if (codes != null) {
                    val list = ArrayList(codes)
                    dialog.findViewById<RecyclerView>(R.id.rvMobileCodes).adapter =
                        MobileCodeAdapter2(activity, list, DialogItemSelector(dialog, view, list))
                    dialog.show()
                } else {
                    MessageDialogs.instance.showGeneralError(activity, LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.please_wait))
                }
            }
        }
    }
}
