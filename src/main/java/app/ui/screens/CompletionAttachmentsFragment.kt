/*
 * Hosts a screen where the user attaches the required documents for a completion request, filling
 * the list from the view model and showing extra inputs in mode 4. A picked file goes through
 * `onActivityResult`. On a worker thread it is checked for MIME type and size, then stored in the
 * row at `selectedIndex`, with the outcome handed back to the UI thread as a coded
 * `ErrorMessageRunnable`. Progress animations are posted on `handler`, and the last one is kept in
 * `pendingRunnable` so clearing a row can cancel it. Rx subscriptions go into `disposables`, which
 * is cleared when the view is destroyed.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.jakewharton.rxbinding3.view.clicks
import com.moos.library.HorizontalProgressView
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import com.quasarex.model.AttachmentModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyRadioButtonRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import app.api.ApiClient
import app.places.ConnectivityLiveData
import app.places.IntentFactory as FileUtils
import app.places.LocaleUtils
import app.places.LayoutHelper as ScreenHelper
import app.dialog.MessageDialogs
import app.util.ToolbarUtils
import app.viewmodel.AttachmentViewModel as CompletionCertificateViewModel
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit
import unnamed.ErrorMessageRunnable

/** The observer of the documents list (fills the list once). */
private typealias AttachmentListObserver = ListObserver3<Any?>

/** The observer of the upload error (0), status (1) and submit reply (2). */
private typealias ResultObserver = unnamed.ResultObserver2<Any?>

class CompletionAttachmentsFragment : Fragment() {

    lateinit var rootView: View
    lateinit var act: AppCompatActivity
    lateinit var viewModel: CompletionCertificateViewModel
    // Rows of the documents list; the picked file, status and progress are written into these
    // items and the adapter is notified by position.
    @JvmField
    var attachments = ArrayList<AttachmentModel>()

    // A picker result is handled only when it arrives with this request code and `RESULT_OK`;
    // every other result is ignored.
    @JvmField
    val pickRequestCode = 101
    val disposables = CompositeDisposable()
    @JvmField
    var selectedIndex = 0
    @JvmField
    var uploadProgress = 0f
    lateinit var hashParams: HashMap<String, String>
    var nocMode: Int? = null
    var serviceTypeId: Int? = null
    @JvmField
    val handler = Handler()
    // Holds only the most recently posted progress task, so `clearAttachment` can cancel that one
    // and no earlier ones.
    var pendingRunnable: Runnable? = null
    // Accepted MIME types, separated by "|"
    val mimeTypes = "application/msword|application/pdf|image/jpeg|image/jpg|image/png"
    // Defaults to "{}", which `hasJsonInputs` treats as empty because it is only 2 characters
    // long.
    var strJsonInputs = "{}"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ToolbarUtils.changeToolbarBackground(context)

        // The cast throws if the host is not an `AppCompatActivity`; `act` must be set here before
        // `onCreateView` uses it.
        act = context as AppCompatActivity
        // The view model is scoped to this fragment, so its LiveData and fetched list live as long
        // as the fragment, not the activity.
        viewModel = ViewModelProviders.of(this).get(CompletionCertificateViewModel::class.java)

    }

    companion object {
        @JvmStatic
        fun requireActivityOf(fragment: CompletionAttachmentsFragment): AppCompatActivity = fragment.act

        @JvmStatic
        fun requireRootView(fragment: CompletionAttachmentsFragment): View = fragment.rootView

        @JvmStatic
        fun hasJsonInputsFor(fragment: CompletionAttachmentsFragment): Boolean = fragment.hasJsonInputs()

        @JvmStatic
        fun hideShimmerFor(fragment: CompletionAttachmentsFragment) = fragment.hideShimmer()

        @JvmStatic
        fun clearAttachmentFor(fragment: CompletionAttachmentsFragment, index: Int) = fragment.clearAttachment(index)

        @JvmStatic
        fun animateProgressView(fragment: CompletionAttachmentsFragment, toProgress: Int, progressView: HorizontalProgressView) =
            fragment.animateProgressView(toProgress, progressView)

        // Cancelling a running upload resets the row the same way as removing its file.
        @JvmStatic
        fun onCancelUploadClick(fragment: CompletionAttachmentsFragment, position: Int) = fragment.clearAttachment(position)

        /**
         * The bundle keys below must match the keys read back in `onCreateView`, or the values
         * there fall back to their defaults.
         */
        fun newInstance(
            hashParams: HashMap<String, String>,
            intLoginMode: Int, serviceTypeId: Int, jsonInputs: String,
        ): CompletionAttachmentsFragment {
            val fragment = CompletionAttachmentsFragment()
            fragment.arguments = bundleOf(
                "HashParams" to hashParams,
                "SelectedNocMode" to intLoginMode,
                "SelectedServiceTypeId" to serviceTypeId,
                "JsonInputs" to jsonInputs
            )
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_completion_certificate_attachments, container, false)
        // A view with a click listener consumes touches, so taps on empty parts of this layout do
        // not reach views lying beneath it.
        rootView.setOnClickListener(NoOpClickListener)

        // The observers are tied to `viewLifecycleOwner`, so they stop with the view and are added
        // again on each new view without stacking up.
        viewModel.attachments.observe(viewLifecycleOwner, AttachmentListObserver(this))
        viewModel.fileName.observe(viewLifecycleOwner, ResultObserver(0, this))
        viewModel.fileType.observe(viewLifecycleOwner, ResultObserver(1, this))
        viewModel.fileUrl.observe(viewLifecycleOwner, ResultObserver(2, this))

        // The unchecked cast fails if the arguments were not built by `newInstance` with a
        // `HashMap`.
        hashParams = arguments?.getSerializable("HashParams") as HashMap<String, String>
        nocMode = arguments?.getInt("SelectedNocMode") ?: 6
        serviceTypeId = arguments?.getInt("SelectedServiceTypeId") ?: 0
        strJsonInputs = arguments?.getString("JsonInputs") ?: "{}"

        rootView.findViewById<MyTextViewBold>(R.id.txtTitleAttachDocs).text = LocaleUtils.getStringForDeviceLocale(act.applicationContext,R.string.completion_certificate_attach_docs)
        rootView.findViewById<MyTextViewRegular>(R.id.txtTitleRequiredDocs).text = LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.completion_certificate_required_docs)

        // Only mode 4 shows the road-closure and comments inputs; all other modes hide that block.
        if (nocMode != 4) {
            rootView.findViewById<LinearLayout>(R.id.linServiceConnectionInputs).visibility =
                View.GONE
        } else {
            rootView.findViewById<LinearLayout>(R.id.linServiceConnectionInputs).visibility =
                View.VISIBLE

            val strPlaceholder =
                LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.road_closer)
            // Adds a red asterisk after the label to mark the road-closure choice as required.
            rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderRoadCloser)
                .text =
                HtmlCompat.fromHtml(
                    "$strPlaceholder <font color=\"#ff0000\">*</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            rootView.findViewById<MyRadioButtonRegular>(R.id.rbYes).text =
                LocaleUtils.getStringForDeviceLocale(act.applicationContext,R.string.yes)
            rootView.findViewById<MyRadioButtonRegular>(R.id.rbNo).text =
                LocaleUtils.getStringForDeviceLocale(act.applicationContext,R.string.no)

            rootView.findViewById<MyTextViewRegular>(R.id.txtPlaceholderComments).text =
                LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.comments)
            rootView.findViewById<MyEditTextRegular>(R.id.etComments).hint =
                LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.comments)
        }

        rootView.findViewById<AnimatedRecyclerView>(R.id.rvDocs).layoutManager =
            LinearLayoutManager(rootView.context)

        // `throttleFirst` lets the first tap through and drops any further taps within 800 ms, so
        // a double tap submits once.
        disposables.add(rootView.findViewById<MyButtonRegular>(R.id.btnSubmit).clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(DocumentSubmitConsumer(this)))

        if (ConnectivityLiveData.isNetworkConnected()) {
            // Fetching only when the list is empty avoids reloading over rows that already hold
            // picked files when the view is created again.
            if (attachments.isEmpty()) {
                try {
                    rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
                        .startShimmer()
                    rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility =
                        View.VISIBLE
                } catch (exp: Exception) {
                }

                ScreenHelper.hideEmptyLayout(act, rootView)

                // The mode is sent as text, so a mode of 4 becomes "4".
                viewModel.fetchAttachments(
                    act.applicationContext,
                    "" + nocMode,
                    serviceTypeId,
                    disposables
                )
            }
        } else {
            MessageDialogs.showConnectionError(act, null)
        }

        // Prefills the mode 4 inputs from earlier JSON input. Parse failures are only logged,
        // leaving the inputs unset.
        if (hasJsonInputs() && nocMode == 4) {
            try {
                val jsonInputs = JSONObject(strJsonInputs)
                // Only a case-insensitive "Yes" selects `rbYes`; a missing key or any other value
                // selects `rbNo`.
                val strRoadCloser = jsonInputs.optString("RoadCloser", "")
                    .equals("Yes", ignoreCase = true)
                val strComments = jsonInputs.optString("Remarks", "")
                val strCompleteComments: String = ApiClient.INSTANCE.normalizeString(strComments)

                rootView.findViewById<MyRadioButtonRegular>(R.id.rbYes).isChecked =
                    strRoadCloser
                rootView.findViewById<MyRadioButtonRegular>(R.id.rbNo).isChecked =
                    !strRoadCloser

                // Puts the cursor at the length of the trimmed text, so the user continues typing
                // after the restored comment.
                val comments = rootView.findViewById<MyEditTextRegular>(R.id.etComments)
                comments.setText(strCompleteComments)
                val text = comments.text.toString().trim()
                if (text.isNotEmpty())
                    comments.setSelection(text.length)

            } catch (exp: Exception) {
                Log.d("EditExc", "" + exp)
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        // `clear()` disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add the submit subscription again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            // Any dialog still showing is dismissed before the result is handled.
            if (MessageDialogs.currentDialog?.isShowing == true) {
                MessageDialogs.currentDialog?.dismiss()
            }
        } catch (exp: Exception) {
        }

        if (resultCode == Activity.RESULT_OK && requestCode == pickRequestCode) {
            val uri = intent?.data
            Log.d("Uri", "" + uri)
            if (uri != null) {
                // Resolving the MIME type, path and size runs off the main thread. Every UI effect
                // is posted back through `runOnUiThread`.
                doAsync {
                    val strMimeType =
                        FileUtils.getMimeType(act.applicationContext, uri)
                    Log.d("MimeType", strMimeType)
                    // The string overload of `split` treats "|" as a literal separator, not a
                    // regex. A type outside the list posts code 0 and nothing is stored.
                    if (!mimeTypes.split("|").contains(strMimeType)) {
                        requireActivity().runOnUiThread(ErrorMessageRunnable(0, this@CompletionAttachmentsFragment))
                    } else {
                        var strFilePath = FileUtils.getFilePath(act.applicationContext, uri)
                        val strFileName = FileUtils.getFileName(act.applicationContext, uri)
                        val intEmulatedIndex = strFilePath.indexOf("/storage/emulated")
                        if (strFilePath.trim().startsWith("content://") && intEmulatedIndex >= 0) {
                            strFilePath = strFilePath.substring(
                                intEmulatedIndex, strFilePath.length
                            )
                        }
                        Log.d("DocFilePath", "" + strFilePath)
                        Log.d("DocFileName", "" + strFileName)
                        try {
                            val filFile = File(strFilePath)
                            // Integer division rounds down. 2,098,175 bytes gives 2048 KB and is
                            // accepted, while 2,098,176 bytes gives 2049 KB and is rejected with
                            // code 1.
                            val longFileSize = (filFile.length() / (1024))
                            Log.d("FileSizeKb", "" + longFileSize)

                            // Files larger than 2048 KB are rejected
                            if (longFileSize > 2048) {
                                try {
                                    // An oversized file is deleted only when its path lies in the
                                    // app's cache directory, so files in user storage are never
                                    // removed.
                                    if (strFilePath.contains("com.quasarex/cache/")) {
                                        filFile.delete()
                                    }
                                } catch (exp: Exception) {
                                    Log.d("FileDeleteExc", "" + strFilePath)
                                }

                                requireActivity().runOnUiThread(ErrorMessageRunnable(1, this@CompletionAttachmentsFragment))
                            } else {
                                if (attachments.size > selectedIndex) {
                                    val attachmentItem = attachments[selectedIndex]
                                    // Marks the row as holding a file with progress reset to 0;
                                    // code 2 is then posted to the UI thread to act on the updated
                                    // row.
                                    attachmentItem.docStatus = 1
                                    uploadProgress = 0f
                                    attachmentItem.docProgressUpload = uploadProgress
                                    attachmentItem.docImageFile = filFile

                                    requireActivity().runOnUiThread(
                                        ErrorMessageRunnable(
                                            2,
                                            this@CompletionAttachmentsFragment
                                        )
                                    )
                                }
                            }
                        } catch (exp: Exception) {
                            Log.d("ExceptionPick", "" + exp)
                        }
                    }
                }
            }
        }


    }

    // A shared empty listener whose only effect is to make the root view consume clicks.
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    // Posts a `ProgressAnimationTask` after 10 ms toward `toProgress`, replacing `pendingRunnable`
    // with it.
    fun animateProgressView(toProgress: Int, progressView: HorizontalProgressView) {
        // Flips the bar horizontally in an Arabic locale so it fills right to left.
        if (LocaleUtils.isArabicLocale()) progressView.rotationY = 180f
        val task = ProgressAnimationTask(this, progressView, toProgress)
        pendingRunnable = task
        handler.postDelayed(task, 10)
    }

    // Resets a row to status 0 with no file and an empty remote URL, then refreshes that row only.
    // An out-of-range index throws inside the try and is only logged.
    fun clearAttachment(index: Int) {
        try {
            // Cancels the latest progress task first so it cannot write progress into the row
            // being cleared.
            if (pendingRunnable != null) handler.removeCallbacks(pendingRunnable!!)
            val attachmentItem = attachments[index]
            attachmentItem.docStatus = 0
            attachmentItem.docImageFile = null
            attachmentItem.docRemoteUrl = ""
            notifyAttachmentChanged(index)
        } catch (exp: Exception) {
            Log.d("ExcDelete", "" + exp)
        }
    }

    // If no adapter is attached yet, the safe call skips the refresh.
    fun notifyAttachmentChanged(position: Int) {
        rootView.findViewById<AnimatedRecyclerView>(R.id.rvDocs).adapter?.notifyItemChanged(position)
    }

    // Called once the list has loaded. Errors from a missing shimmer view are ignored so hiding it
    // never interrupts the caller.
    fun hideShimmer() {
        try {
            rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).stopShimmer()
            rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.GONE
        } catch (exp: Exception) {
        }
    }

    // Counts as real input only above 10 characters after trimming. For example, "{}" and
    // `{"A":"B"}` (9 characters) both give false.
    fun hasJsonInputs() = strJsonInputs.trim().length > 10
}
