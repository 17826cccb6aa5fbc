/*
 * Collects the inputs for a road complaint: a map location, up to 200 characters of details, an
 * optional call-back choice and a list of cropped, compressed photos. A location arrives in one of
 * two ways. One is a Places pick (an autocomplete result, a current-place lookup or the permission
 * dialog), which passes through setPlace and updateLocation. The other is a user drag, whose
 * resting camera target is looked up as a place. Photos go from the EasyImage chooser to a square
 * crop activity, then to compression, and end in the images list shown by a horizontal
 * RecyclerView. When jsonInputs holds saved inputs, onCreate and onMapReady fill in the earlier
 * values instead of asking for the device location, and the throttled Rx click streams live in
 * disposables until onDestroy clears them.
 */
package com.quasarex.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.text.InputFilter
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.quasarex.R
import com.quasarex.model.ComplaintImageModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyCheckboxRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import com.theartofdev.edmodo.cropper.CropImageActivity

import d4.v.w

import app.ResourceIds
import app.api.ApiClient
import app.dialog.MessageDialogs
import app.places.InputBindings
import app.places.ImagePicker
import app.places.LocaleUtils
import app.places.PlacesApi as PlacesHelper
import app.places.ScreenHelper
import app.places.ShowDialogAction
import app.places.ToolbarHelper
import app.ui.CameraGalleryDialog
import app.ui.ComplaintImagePaths
import app.ui.DialogDismissObserver
import app.ui.MapInitRunnable
import app.ui.PhotoRemoveListener
import app.ui.RoadComplaintObserver
import app.ui.RoadComplaintResetTask
import app.ui.StoragePermissionRequester
import app.ui.adapter.ComplaintImageAdapter
import app.ui.util.UiHelper
import app.viewmodel.ComplaintSubmitViewModel

import org.json.JSONObject

import unnamed.RoadComplaintActionListener

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.doAsync

class RoadComplaintActivity : MyBaseActivity(), OnMapReadyCallback {

    /**
     * Read from the "Title" extra and reused by onBackPressed to restore the toolbar header.
     */
    private lateinit var strTitle: String
    /**
     * Taken from the "Id" extra, and left empty when the extra is missing.
     */
    lateinit var complaintId: String
    private var placeName: String? = null
    private var placeAddress: String? = null
    /**
     * Starting position, used until a parsed, picked or dragged location replaces it. setPlace can
     * set it to null, and updateLocation then falls back to PlacesHelper.defaultLatLng.
     */
    var currentLatLng: LatLng? = LatLng(25.3716138, 55.447486)
    var imageChooser: pl.aprilapps.easyimage.EasyImage? = null
    private var photoFile: File? = null
    lateinit var viewModel: ComplaintSubmitViewModel
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val images = ArrayList<ComplaintImageModel>()
    val imagePaths = ArrayList<String>()
    /**
     * Within this class, only the delayed reset in onPlacePicked sets this to false, so map drags
     * are ignored until a place has been picked once.
     */
    @JvmField var isProgrammaticMove = true  // Camera listeners are ignored while true

    private var map: GoogleMap? = null
    /**
     * Saved inputs of a complaint being edited. The "{}" default is what makes isDescriptionValid
     * choose the new-complaint path when no extra is passed.
     */
    var jsonInputs = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_road_complaint)
        // Stored as a weak reference so helpers can reach this screen without keeping it alive
        // after it is destroyed.
        currentActivity = WeakReference(this)
        PlacesHelper.initPlaces(this, false)
        val startIntent = intent
        strTitle = startIntent?.extras?.getString("Title") ?: ""
        complaintId = startIntent?.extras?.getString("Id") ?: ""
        jsonInputs = intent?.getStringExtra("JsonInputs") ?: "{}"
        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, strTitle, true)

        PlacesHelper.initPlaces(applicationContext, false)
        // The view model is scoped to this activity, so its loading and message LiveData survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ComplaintSubmitViewModel::class.java)
        val rv = findViewById<RecyclerView>(ResourceIds.rvPhotos)
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val chkCallBack = findViewById<MyCheckboxRegular>(ResourceIds.chkCallBack)

        // The call-back checkbox starts visible only when formMode is exactly 2. It never stays
        // visible for any other count unless edit data overrides it.
        val isSuggestionWithValidLaunch = (DashboardActivity.formMode == 2)

        chkCallBack.visibility = if (isSuggestionWithValidLaunch) View.VISIBLE else View.GONE
        // The map is set up 400 ms later by MapInitRunnable, which is expected to end in
        // onMapReady.
        Handler().postDelayed(MapInitRunnable(this), 400)

        findViewById<MyTextViewRegular>(ResourceIds.txtPlaceholderAttachPhoto).setText(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.road_complaint_attach_photo))
        // Required-field labels get a red asterisk through Html.fromHtml. From API N onward the
        // flags overload is needed, and FROM_HTML_MODE_LEGACY gives the same output as the older
        // one-argument call.
        findViewById<MyTextViewRegular>(ResourceIds.txtPlaceholderLocation).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                UiHelper.concatPair(
                    LocaleUtils.getStringForDeviceLocale(
                        applicationContext,
                        R.string.contact_us_location
                    ), " <font color=\"#ff0000\">*</font>"
                ), Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                UiHelper.concatPair(
                    LocaleUtils.getStringForDeviceLocale(
                        applicationContext,
                        R.string.contact_us_location
                    ), " <font color=\"#ff0000\">*</font>"
                )
            )
        findViewById<MyTextViewRegular>(ResourceIds.txtPlaceholderDetails).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                UiHelper.concatPair(
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_details),
                    " <font color=\"#ff0000\">*</font>"
                ), Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                UiHelper.concatPair(
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_details),
                    " <font color=\"#ff0000\">*</font>"
                )
            )

        findViewById<MyTextViewRegular>(ResourceIds.txtLocation).setHint(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.contact_us_location))
        findViewById<MyEditTextRegular>(ResourceIds.etDetails).setHint(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_details))

        findViewById<MyButtonRegular>(ResourceIds.btnSend).setText(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.send))
        findViewById<MyButtonRegular>(ResourceIds.btnCancel).setText(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.cancel))

        findViewById<MyCheckboxRegular>(ResourceIds.chkCallBack).setText(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.suggestion_call_back))

        // Caps the details at 200 characters while typing, so pasted longer text is cut at that
        // length.
        findViewById<MyEditTextRegular>(ResourceIds.etDetails).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(200))

        InputBindings.bindSearchInput(
            disposables,
            1,
            findViewById<MyTextViewRegular>(ResourceIds.txtLocation),
            findViewById<MyTextViewRegular>(ResourceIds.txtError),
            4
        )
        InputBindings.bindSearchInput(
            disposables, 1, findViewById<MyEditTextRegular>(ResourceIds.etDetails), findViewById<MyTextViewRegular>(ResourceIds.txtError), 4
        )

        // throttleFirst lets the first tap in each window through and drops repeats. Location taps
        // use a 1200 ms window, and the other buttons use 1000 ms. The number passed to
        // RoadComplaintActionListener selects which action it runs for this screen.
        disposables.add(
            w.y(findViewById<MyTextViewRegular>(ResourceIds.txtLocation))
                .throttleFirst(1200, TimeUnit.MILLISECONDS).subscribe(RoadComplaintActionListener(0, this))
        )

        disposables.add(
            w.y(findViewById<MyButtonRegular>(ResourceIds.btnCancel))
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(RoadComplaintActionListener(1, this))
        )
        // Tapping the placeholder image goes through a storage-permission request before any
        // picking starts.
        disposables.add(
            w.y(findViewById<ImageView>(ResourceIds.imgPickImage))
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(StoragePermissionRequester<Any?>(this))
        )

        disposables.add(
            w.y(findViewById<MyButtonRegular>(ResourceIds.btnSend))
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(RoadComplaintActionListener(2, this))
        )

        // false means an adapter is created only if none exists yet, so this first call installs
        // it with the empty image list.
        updatePhotoList(false)
        viewModel.loadingLiveData.observe(this, DialogDismissObserver.instance)

        viewModel.messageLiveData.observe(this, RoadComplaintObserver<Any?>(this))
        // Pre-populate fields if editing existing complaint
        try {
            // Edit path: runs only when jsonInputs has real content. Any JSON or parse failure
            // below is caught and logged, which leaves the rest of the fields unfilled.
            if (isDescriptionValid()) {
                Handler().postDelayed(RoadComplaintResetTask(this), 2500)
                Log.d("OldInputs", jsonInputs + "")
                findViewById<MyTextViewRegular>(ResourceIds.txtLocation).text =
                    (ScreenHelper.instance.parseLocation(jsonInputs))
                currentLatLng = ScreenHelper.instance.parseLatLng(jsonInputs)

                val content = JSONObject(jsonInputs)
                findViewById<MyEditTextRegular>(ResourceIds.etDetails).setText(
                    ApiClient.INSTANCE.normalizeString(
                        content.optString("Remarks", "")
                    )
                )

                // A one-element loop over the details field. It puts the cursor after the loaded
                // text, for example at position 12 for "Pothole here", so typing continues at the
                // end instead of the start.
                arrayOf<EditText>(findViewById<MyEditTextRegular>(ResourceIds.etDetails)).also {
                    var i = 0
                    while (i < 1) {
                        val edText: EditText = it[i]
                        val editText: String = edText.text.toString().trim()
                        if (editText.isNotEmpty()) {
                            edText.setSelection(editText.length)
                        }
                        i++
                    }
                }

                // The same jsonInputs is parsed again here. Attachments are read by their FilePath
                // only, so rebuilt items hold a path and no File.
                val json = JSONObject(jsonInputs)
                val attachments = json.optJSONArray("Attachments")
                if (attachments != null) {
                    images.clear()
                    val length = attachments.length()
                    // With zero attachments, the range 0..-1 is empty and the list simply stays
                    // cleared.
                    for (i in 0..length.minus(1)) {
                        val attachment = attachments.getJSONObject(i)
                        addImage(null, attachment.optString("FilePath", ""))
                    }
                    updateImagePlaceholder()
                    // true forces a new adapter, because the list was cleared and refilled above.
                    updatePhotoList(true)

                    // This override of the call-back checkbox happens only when an Attachments
                    // array exists. It is visible only for Mode "Suggestion", and only then does
                    // it take the saved CallBack value, which defaults to false.
                    findViewById<MyCheckboxRegular>(ResourceIds.chkCallBack).visibility =
                        if (content.optString("Mode") == "Suggestion") View.VISIBLE else View.GONE
                    if (findViewById<MyCheckboxRegular>(ResourceIds.chkCallBack).visibility == View.VISIBLE)
                        findViewById<MyCheckboxRegular>(ResourceIds.chkCallBack).setChecked(
                            json.optBoolean("CallBack", false)
                        );
                }
            }
        } catch (e: java.lang.Exception) {
            UiHelper.logDebugException("", e, "ExcJson")
        }
    }

    override fun onDestroy() {
        // Clear disposables
        disposables.clear()
        super.onDestroy()
    }

    /**
     * True only when the helper's length for jsonInputs is over 10. This one test decides prefill
     * in onCreate, the map start in onMapReady and whether the marker shows an address snippet.
     */
    fun isDescriptionValid(): Boolean = UiHelper.trimmedStringLength(this.jsonInputs) > 10

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap  // Initialize the map
        // During a user drag the placed marker is cleared and a fixed centre pin is shown instead.
        // The drag is then settled by the idle listener below.
        googleMap.setOnCameraMoveListener {
            if (!isProgrammaticMove) {
                map?.clear()
                findViewById<ImageView>(ResourceIds.imgMovingMarker).visibility =
                    View.VISIBLE
            }
        }

        // When the camera stops after a user move, its centre becomes currentLatLng.
        // updateLocation(true) then looks that point up to refresh the place name and address
        // text.
        map?.setOnCameraIdleListener {
            if (!isProgrammaticMove) {
                findViewById<ImageView>(ResourceIds.imgMovingMarker).visibility = View.GONE
                map?.cameraPosition?.target?.let { target ->
                    Log.d("MovedLatLng", "" + target.latitude + ", " + target.longitude)
                    currentLatLng = target  // Update currentLatLng
                    updateLocation(true)
                }
            }
        }

        // In edit mode the saved coordinates are shown directly. Otherwise a location permission
        // request runs: a picked place goes to onPlacePicked, and both fallback paths show the
        // current or default location without a place name.
        if (isDescriptionValid()) {
            showMarker(ScreenHelper.instance.parseLatLng(jsonInputs))
            centerMap(ScreenHelper.instance.parseLatLng(jsonInputs))
        } else {
            PlacesHelper.requestLocationPermission(
                this,
                ShowDialogAction(
                    this,
                    { place ->
                        onPlacePicked(place as Place?)
                    },
                    {
                        updateLocation(false)
                    })
            ) { updateLocation(false) }
        }
    }

    /**
     * A null place is ignored. Otherwise the place is stored, the map is centred on it, and drag
     * handling is re-enabled 1600 ms later, after the animated camera move has had time to settle.
     */
    fun onPlacePicked(place: Place?) {
        place?.let {
            setPlace(it)
            // Use a flag to ignore the next camera move if it's from centerMap
            isProgrammaticMove = true
            updateLocation(false)
            // Reset the flag after a short delay to allow manual moves
            Handler().postDelayed({
                try {
                    isProgrammaticMove = false
                } catch (e: Exception) {

                }
            }, 1600)
        }
    }

    fun onPlaceError(exception: Exception) {
        UiHelper.logDebugException("", exception, "MyPlaceExc")
        MessageDialogs.instance.showGeneralError(this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_general_msg))
    }

    /**
     * It jumps to the point first and then animates the zoom to level 15, so the zoom starts from
     * the new centre.
     */
    private fun centerMap(lng: LatLng) {
        map?.moveCamera(CameraUpdateFactory.newLatLng(lng))
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 15f))
    }

    /**
     * Clearing first keeps at most one marker. The title falls back to the app name when no place
     * name is known, and in edit mode the snippet is dropped.
     */
    private fun showMarker(lng: LatLng) {
        map?.clear()
        map?.let {
            UiHelper.addDraggableMarker(
                UiHelper.markerAt(lng)
                    .title(placeName ?: LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.app_name))
                    .snippet(if (isDescriptionValid()) null else (placeAddress ?: "")), PlacesHelper.defaultMarkerIcon, false, it
            )
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 52 carries an autocomplete result. An OK result is routed like any other pick,
        // an error shows the general error dialog, and a cancel does nothing. A null data intent
        // is ignored for every result code.
        if (requestCode == 52) {
            if (data != null) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val place = Autocomplete.getPlaceFromIntent(data!!)
                        Log.d("PlaceId", "" + place.id)
                        Log.d("PlaceName", "" + place.name)
                        Log.d("PlaceLatLng", "" + place.latLng?.latitude + " - " + place.latLng?.longitude)
                        Log.d("PlaceAddress", "" + place.address)
                        onPlacePicked(place as Place?)
                    }

                    AutocompleteActivity.RESULT_ERROR -> {
                        val status = Autocomplete.getStatusFromIntent(data!!)
                        Log.i("PlaceError", "" + status)
                        MessageDialogs.instance.showGeneralError(this, LocaleUtils.getStringForDeviceLocale(applicationContext, (R.string.err_general_msg)))
                    }
                    Activity.RESULT_CANCELED -> {
                    }
                }
            }
        } else if (requestCode == 53) {
            if (resultCode == Activity.RESULT_OK) {
                PlacesHelper.findCurrentPlace(this) {
                    onPlacePicked(it)
                }
            }
        } else {
            // Every other request code, including the crop code 203, is first offered to EasyImage
            // when it has been built.
            imageChooser?.handleActivityResult(requestCode, resultCode, data,
                this, object : pl.aprilapps.easyimage.EasyImage.Callbacks {
                override fun onCanceled(source: pl.aprilapps.easyimage.MediaSource) {

                }

                // Only the first returned file is used. It is kept in photoFile so it can be
                // deleted after cropping, and it is sent to the crop screen with a fixed 1:1 ratio
                // under request 203.
                override fun onMediaFilesPicked(imageFiles: Array<pl.aprilapps.easyimage.MediaFile>, source: pl.aprilapps.easyimage.MediaSource) {
                    if (imageFiles.isNotEmpty()) {
                        val enhanceFile = imageFiles[0]
                        Log.d("EasyImage", "Image file returned: $enhanceFile")

                        photoFile = enhanceFile.file

                        val sourceUri = Uri.fromFile(photoFile)

                        val options = com.theartofdev.edmodo.cropper.CropImageOptions().apply {
                            aspectRatioX = 1
                            aspectRatioY = 1
                            fixAspectRatio = true
                        }
                        options.validate()
                        options.validate()

                        // Start the crop activity
                        val cropIntent = Intent()
                        cropIntent.setClass(this@RoadComplaintActivity, CropImageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        this@RoadComplaintActivity.startActivityForResult(cropIntent, 203)

                    }
                }

                override fun onImagePickerError(error: Throwable, source: pl.aprilapps.easyimage.MediaSource) {
                    Log.d("ErrorImagePick", error.toString() + " - " + error.stackTrace)
                    error.printStackTrace()
                }
            })

            // A crop result is accepted only when the result is OK, photoFile is set and the crop
            // returned a URI. After compression the original pick and the cropped file are
            // deleted, and only the compressed file is added to the list.
            if (requestCode == 203) {
                var result: com.theartofdev.edmodo.cropper.CropImage.ActivityResult?
                if (data != null) {
                    result = data.getParcelableExtra<com.theartofdev.edmodo.cropper.CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                }
                else {
                    result = null
                }

                if (resultCode == Activity.RESULT_OK) {

                    if (photoFile != null) {
                        val resultUri: Uri? = result?.uri

                        if (resultUri != null) {
                            val croppedFile = File("" + resultUri.path)
                            Log.d("ResultUriPath", "" + resultUri.path)

                            ImagePicker.INSTANCE.compressImage(croppedFile, this) { compressedFile ->
                                try {
                                    Log.d("DestFileDeleted", "" + photoFile?.delete())
                                    Log.d("CroppedImageDeleted", "" + croppedFile.delete())
                                } catch (e: java.lang.Exception) {
                                    UiHelper.logDebugException("", e, "ExcFileDelete")
                                }

                                addImage(compressedFile)
                                updateImagePlaceholder()
                                updatePhotoList(false)
                            }
                        }

                    }

                }
                else if (resultCode == 204) {
                    // Crop error occurred
                    Log.d("ErrorCrop", "" + result?.error)
                }
            }
        }
    }

    /**
     * The chooser is built once and saves into a "Civic_Roads" folder under the public Pictures
     * directory, which is created if missing. The camera-or-gallery dialog is posted after 120 ms
     * on every call.
     */
    fun initImageChooser() {
        if (imageChooser == null) {
            val cacheDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            ImagePicker.cachePath = (cacheDir.absolutePath + "/Civic_Roads")
            val directory = File(ImagePicker.cachePath)
            if (!directory.isDirectory) {
                directory.mkdirs()
            }
            imageChooser = pl.aprilapps.easyimage.EasyImage.Builder(this).apply {
                setChooserTitle("Pick Image")
                setCopyImagesToPublicGalleryFolder(false)
                setChooserType(pl.aprilapps.easyimage.ChooserType.CAMERA_AND_GALLERY)
                setFolderName("Civic_Roads")
                allowMultiple(false)
            }.build()
        }
        Handler().postDelayed(CameraGalleryDialog(this), 120)
    }

    override fun onBackPressed() {
        // When exactly one fragment is on the back stack, the header is reset to strTitle before
        // the pop, so the screen shows its own title again.
        if (supportFragmentManager.backStackEntryCount == 1) {
            findViewById<Toolbar>(ResourceIds.toolbar).setTitle("")
            findViewById<Toolbar>(ResourceIds.toolbar)
                .findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = strTitle
        }

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow is treated like the back key. The call still falls through to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    private fun updateLocation(isSetTextView: Boolean) {
        // Use current location if available, otherwise use default
        val locationToShow = currentLatLng ?: PlacesHelper.defaultLatLng
        showMarker(locationToShow)

        if (!isSetTextView) {
            centerMap(locationToShow)
            if (placeName != null && placeAddress != null) {
                findViewById<MyTextViewRegular>(ResourceIds.txtLocation).text =
                    UiHelper.emptyBuilder(findViewById<MyTextViewRegular>(ResourceIds.txtLocation), "txtLocation").append(
                        placeName
                    ).append(" - ").append(placeAddress).toString()

            }
        } else {
            PlacesHelper.fetchPlaceIdByLatLng(applicationContext, disposables, locationToShow.latitude, locationToShow.longitude) {

                setPlace(it)
                if (placeName != null && placeAddress != null) {
                    findViewById<MyTextViewRegular>(ResourceIds.txtLocation).text =
                        UiHelper.emptyBuilder(findViewById<MyTextViewRegular>(ResourceIds.txtLocation), "txtLocation").append(
                            placeName
                        ).append(" - ").append(placeAddress).toString()
                }
            }
        }
    }

    /**
     * Copies a place's coordinates, name and address, and removes the name from the address. For
     * example, name "Mall" with address "Mall - King Rd" leaves " King Rd", and "Mall, King Rd"
     * leaves " King Rd".
     */
    fun setPlace(place: Place?) {
        if (place != null) {
            currentLatLng = place.latLng
            placeName = place.name
            placeAddress = place.address?.replace((place.name + " -"), "")?.replace((place.name + ","), "")?.replace((place.name ?: ""), "")
        }
    }

    /**
     * New items are added with their add flag on, and the item before them has it turned off. With
     * three images, only the third shows the add tile.
     */
    private fun addImage(imageFile: File? = null, imagePath: String = ""){
        this.images.add(ComplaintImageModel(true, imagePath, imageFile))
        if (this.images.size > 1) {
            this.images[(this.images.size - 2)].imageShowAdd = false
        }
    }

    /**
     * The large pick placeholder shows only while the list is empty. After that, adding goes
     * through the list's add tile.
     */
    fun updateImagePlaceholder(){
        findViewById<ImageView>(ResourceIds.imgPickImage).visibility =
            if (this.images.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A fresh adapter is built when none exists or when attachments were reloaded. Otherwise the
     * existing one is only told that the list changed.
     */
    private fun updatePhotoList(isAttachmentsAdded: Boolean) {
        if ((findViewById<RecyclerView>(ResourceIds.rvPhotos).adapter == null) || (isAttachmentsAdded)) {
            val addImageCallback: (index: Int) -> Unit = {i->
                if (images.size >= 5) {
                    MessageDialogs.instance.showGeneralError(this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_msg_max_images_upload))
                } else {
                    initImageChooser()
                }
            }
            // Deletion waits for confirmation. PhotoRemoveListener receives the tapped index.
            val removeImageCallback: (index: Int) -> Unit = {i->
                MessageDialogs.instance.showConfirmDialog(this,
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.sure_delete_image),
                    R.drawable.ic_confirm_delete,
                    "",
                    PhotoRemoveListener(this, i),
                    null,
                    true,
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.delete),
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.cancel),)
            }
            // Work for a tapped image runs on a background thread through Anko's doAsync.
            val clickImageCallback: (index: Int) -> Unit = {i->
                this.doAsync(null, ComplaintImagePaths(this, i))
            }
            val adapter = ComplaintImageAdapter(this, images, addImageCallback,  removeImageCallback, clickImageCallback)
            // The adapter is wrapped for alpha fade-in of items, and a fade-in item animator is
            // set.
            findViewById<RecyclerView>(ResourceIds.rvPhotos).adapter = jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter)
            findViewById<RecyclerView>(ResourceIds.rvPhotos).itemAnimator = jp.wasabeef.recyclerview.animators.FadeInAnimator()
        } else
            findViewById<RecyclerView>(ResourceIds.rvPhotos).adapter?.notifyDataSetChanged()
    }

    /** Views looked up by id for the helpers (RoadComplaintActionListener). */
    fun findViewCached(id: Int): View? = findViewById(id)

    /** True while an existing complaint is being edited (its saved inputs were passed in). */
    fun isNavigating(): Boolean = isDescriptionValid()

    companion object {
        // Set in onCreate. Being weak, it can return null once the activity has been collected.
        var currentActivity: WeakReference<RoadComplaintActivity>? = null
    }
}
