/*
 * Collects a user's name, mobile and telephone numbers with their country codes, and email, in a
 * fragment whose arguments carry a string map, an int and optional image paths. onAttach stores
 * the host activity and gets two view models whose LiveData are observed for the fragment's
 * lifetime. It must run before onCreateView, which reads act to localize every label and hint.
 * onCreateView unpacks the arguments, fills the texts, and adds its input and click subscriptions
 * to one shared disposables container, which onDestroyView clears. showMobileCodeDialog needs both
 * vi and regViewModel to be set first.
 */
package app.ui.screens

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.places.ConnectivityLiveData
import app.places.InputBindings
import app.places.InputValidator
import app.places.LocaleUtils
import app.ui.adapter.MobileCodeAdapter2
import app.dialog.MessageDialogs
import app.viewmodel.ComplaintSubmitViewModel
import app.viewmodel.CountryCodesViewModel
import com.quasarex.R
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import java.util.concurrent.TimeUnit
import unnamed.CountryCodesObserver
import unnamed.ViewClickConsumer
import app.ui.ListItemSelectedHandler as MobileCodeSelectedListener
import app.ui.screens.ErrorVisibilityListener as TelNumberConsumer

class EnterUserDetailsFragment : Fragment() {

    /**
     * Setting this listener makes the root view clickable, so taps on its empty areas are handled
     * there instead of reaching views behind it.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    companion object Factory {
        /**
         * These argument keys must match the reads in onCreateView, or those reads fall back to
         * null or 0.
         */
        fun newInstance(
            hashParams: HashMap<String, String>,
            roadOrTransport: Int,
            imageFilePaths: ArrayList<String>?
        ): EnterUserDetailsFragment {
            val fragment = EnterUserDetailsFragment()
            fragment.arguments = bundleOf(
                "HashParams" to hashParams,
                "RoadOrTransport" to roadOrTransport,
                "ImageFilePaths" to imageFilePaths
            )
            return fragment
        }

        /**
         * These accessors read lateinit fields, so they throw until onAttach (act, regViewModel)
         * or onCreateView (vi) has run.
         */
        @JvmStatic
        fun getAct(fragment: EnterUserDetailsFragment): Activity = fragment.act

        @JvmStatic
        fun getRegViewModel(fragment: EnterUserDetailsFragment): CountryCodesViewModel = fragment.regViewModel

        @JvmStatic
        fun viewOf(fragment: EnterUserDetailsFragment): View = fragment.vi
    }

    /**
     * Filled from the arguments in onCreateView, not in newInstance.
     */
    @JvmField var hashParams: HashMap<String, String>? = null
    @JvmField var roadOrTransport: Int = 0
    var imageFilePaths: ArrayList<String>? = null

    lateinit var act: Activity
    lateinit var viewModel: ComplaintSubmitViewModel
    lateinit var regViewModel: CountryCodesViewModel
    /**
     * Holds every subscription made in onCreateView. It is cleared rather than disposed, so the
     * same container accepts new subscriptions when the view is recreated.
     */
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var vi: View

    /**
     * The list is chosen by the clicked view. Picking an item is handled by
     * MobileCodeSelectedListener, which receives the dialog and the view to update.
     */
    fun showMobileCodeDialog(clickedView: TextView, title: String) {
        val dialog = Dialog(act)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_selection_list)

        dialog.findViewById<MyTextViewBold>(ResourceIds.txtMobileCodeHeader).text = title
        val mobileCodesList = dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes)
        mobileCodesList.layoutManager = LinearLayoutManager(act)

        // Only a view whose id matches txtMobileCountryCode gets the mobile codes; any other view,
        // such as txtTelCountryCode, gets the telephone codes.
        val codes = if (clickedView.id == vi.findViewById<MyTextViewRegular>(
                ResourceIds.txtMobileCountryCode
            ).id
        ) {
            regViewModel.mobileCodes.value
        } else {
            regViewModel.telCodes.value
        }

        // A null list means the LiveData has no value yet. A please-wait message is shown instead
        // of the dialog, and the user has to tap again once the codes arrive.
        if (codes != null) {
            val action = MobileCodeSelectedListener(dialog, clickedView, codes)
            val adapter = MobileCodeAdapter2(act, codes as ArrayList, action)
            dialog.findViewById<RecyclerView>(ResourceIds.rvMobileCodes).adapter =
                adapter
            dialog.show()
        } else {
            //loading
            MessageDialogs.instance.showGeneralError(
                act,
                LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.please_wait)
            )
        }
    }

    /**
     * Writes one debug line per entry and logs nothing when hashParams is null.
     */
    fun logHashParams() {
        hashParams?.let {
            it.entries.forEach { mapEntry ->
                Log.d("HashParam", "${mapEntry.key} - ${mapEntry.value}")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        act = context as AppCompatActivity // Use the attached context
        // Both view models are scoped to this fragment through ViewModelProviders.of(this). Every
        // observer uses the fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed.
        viewModel = ViewModelProviders
            .of(this)
            .get(ComplaintSubmitViewModel::class.java)

        regViewModel = ViewModelProviders
            .of(this)
            .get(CountryCodesViewModel::class.java)
        regViewModel.mobileCodes.observe(this, CountryCodesObserver(0, this))
        regViewModel.telCodes.observe(this, CountryCodesObserver(1, this))

        viewModel.loadingLiveData.observe(this, DismissDialogObserver.INSTANCE)
        viewModel.messageLiveData.observe(this, ApiResponseObserver<Any>(this))
        ConnectivityLiveData.observe(this, ButtonStateObserver<Any>(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is stored in vi before any lookups, since the companion accessor and
        // showMobileCodeDialog read it.
        val v =
            inflater.inflate(R.layout.fragment_enter_user_details, container, false)
        v.setOnClickListener(NoOpClickListener)
        vi = v

        hashParams = arguments?.getSerializable("HashParams") as HashMap<String, String>
        // getInt returns 0 when the key is absent, so the elvis only covers missing arguments.
        roadOrTransport = arguments?.getInt("RoadOrTransport") ?: 0
        imageFilePaths = arguments?.getStringArrayList("ImageFilePaths")

        logHashParams()

        // Set initial texts, mandatory fields get a red asterisk
        vi.findViewById<MyTextViewRegular>(ResourceIds.txtPlaceholderName).text =
            HtmlCompat.fromHtml(
                LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_name) +
                        " <font color=\"#ff0000\">*</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // FROM_HTML_MODE_LEGACY parses the font tag, so only the asterisk turns red and the label
        // keeps its own color.
        vi.findViewById<MyTextViewRegular>(ResourceIds.txtPlaceholderMobileNumber).text =
            HtmlCompat.fromHtml(
                LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_mobile_number) +
                        " <font color=\"#ff0000\">*</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // Plain text, not HTML, so this label shows no asterisk.
        vi.findViewById<MyTextViewRegular>(ResourceIds.txtPlaceholderEmail).text =
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_email)

        // Set placeholder texts
        vi.findViewById<MyEditTextRegular>(ResourceIds.etName).hint =
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_name)
        vi.findViewById<MyEditTextRegular>(ResourceIds.etMobileNumber).hint =
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_mobile_number)
        vi.findViewById<MyEditTextRegular>(ResourceIds.etTelNumber).hint =
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_tel_number)
        vi.findViewById<MyEditTextRegular>(ResourceIds.etEmail).hint =
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.reg_email)

        // Set text of the action button
        vi.findViewById<MyButtonRegular>(ResourceIds.btnSubmit).text =
            LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.forgot_pass_submit)

        // TEXT_DIRECTION_ANY_RTL makes a field right-to-left as soon as its text holds any strong
        // right-to-left character, which suits mixed Arabic and digit input.
        if (LocaleUtils.isArabicLocale()) {
            vi.findViewById<MyEditTextRegular>(ResourceIds.etTelNumber).textDirection =
                View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(ResourceIds.etMobileNumber).textDirection =
                View.TEXT_DIRECTION_ANY_RTL

            vi.findViewById<MyEditTextRegular>(ResourceIds.etName).textDirection =
                View.TEXT_DIRECTION_ANY_RTL
            vi.findViewById<MyEditTextRegular>(ResourceIds.etEmail).textDirection =
                View.TEXT_DIRECTION_ANY_RTL
        }
        // Bind input fields to the error label
        InputBindings.bindSearchInput(
            disposables,
            1L,
            vi.findViewById<MyEditTextRegular>(ResourceIds.etName),
            vi.findViewById<MyTextViewRegular>(ResourceIds.txtError),
            5
        )
        InputBindings.bindSearchInput(
            disposables,
            4L,
            vi.findViewById<MyEditTextRegular>(ResourceIds.etEmail),
            vi.findViewById<MyTextViewRegular>(ResourceIds.txtError),
            1
        )
        InputBindings.bindSearchInput(
            disposables,
            6L,
            vi.findViewById<MyEditTextRegular>(ResourceIds.etMobileNumber),
            vi.findViewById<MyTextViewRegular>(ResourceIds.txtError),
            3
        )
        InputBindings.bindSearchInput(
            disposables,
            1L,
            vi.findViewById<MyTextViewRegular>(ResourceIds.txtMobileCountryCode),
            vi.findViewById<MyTextViewRegular>(ResourceIds.txtError),
            4
        )
        InputBindings.bindSearchInput(
            disposables,
            1L,
            vi.findViewById<MyTextViewRegular>(ResourceIds.txtTelCountryCode),
            vi.findViewById<MyTextViewRegular>(ResourceIds.txtError),
            4
        )

        // One validator instance is passed to the telephone-number consumer.
        val validator = InputValidator()
        // Bind field input for error label
        disposables.add(
            d4.v.w.f3(vi.findViewById<MyEditTextRegular>(ResourceIds.etTelNumber))
                .skip(0L)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(TelRxErrorLogger.instance)
                .subscribe(
                    TelNumberConsumer(
                        this,
                        validator
                    )
                )
        )
        // Bind RX for click
        disposables.add(
            d4.v.w.y(vi.findViewById<MyTextViewRegular>(ResourceIds.txtMobileCountryCode))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(
                    ViewClickConsumer(
                        0,
                        this
                    )
                )
        )
        // Bind RX for click
        disposables.add(
            d4.v.w.y(vi.findViewById<MyTextViewRegular>(ResourceIds.txtTelCountryCode))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(
                    ViewClickConsumer(
                        1,
                        this
                    )
                )
        )
        // The same 800 ms throttle on the submit button means a quick double tap delivers a single
        // click to its consumer.
        disposables.add(
            d4.v.w.y(vi.findViewById<MyButtonRegular>(ResourceIds.btnSubmit))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(
                    ViewClickConsumer(
                        2,
                        this
                    )
                )
        )

        return v
    }

    /**
     * Clearing first drops subscriptions that still reference views of the destroyed layout,
     * before a later onCreateView adds new ones.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
