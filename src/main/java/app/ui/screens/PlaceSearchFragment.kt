/*
 * Shows a "from" and a "to" address field whose typed text is passed, after a pause, to
 * SearchTextHandler, which fills the result list below them. newInstance packs the field to focus
 * and optional starting addresses into the arguments. onStart reads those arguments, fills the
 * fields only on a view's first start, and subscribes the field and clear-icon streams into one
 * CompositeDisposable. onStop and onDestroyView clear that container. The companion accessors let
 * helper classes reach the host activity and root view, which exist only after onAttach and
 * onCreateView have run.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.model.CustomAddressModel
import com.quasarex.view.customViews.MyEditTextRegular
import java.util.concurrent.TimeUnit
import androidx.core.os.bundleOf

/**
 * Prompts the user to enter from and to address.
 */
class PlaceSearchFragment : Fragment() {

    /**
     * Set in onAttach and read by onCreateView, showKeyboard and onDestroyView; reading it before
     * attachment throws because it is lateinit.
     */
    lateinit var act: Activity
    // The inflated root view of this fragment.
    lateinit var rootView: View

    /**
     * Filled from the "Source" argument on the view's first start, and set to null by
     * SearchTextHandler when the from keyword becomes empty.
     */
    @JvmField
    var sourceAddress: CustomAddressModel? = null
    /**
     * Filled from the "Destination" argument on the view's first start, and set to null when the
     * to keyword becomes empty.
     */
    @JvmField
    var destinationAddress: CustomAddressModel? = null
    var searchFocused = false

    /**
     * Read again from the arguments on every onStart; it decides which field gets focus and the
     * keyboard.
     */
    var fromClicked = true

    // Whether the fields of the current view were already filled from the arguments.
    private var addressesFilled = false

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a later onStart
     * can add new ones.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Any failure to get the input method service or to show the keyboard is swallowed, so
     * focusing still happens without a keyboard.
     */
    fun showKeyboard(view: View) {
        try {
            val imm: InputMethodManager? = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the attaching context as the host activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting context is not an Activity.
        act = context as Activity
    }

    /**
     * Inflates the layout of this fragment and sets up the search result list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_place_search_taxi_booking, container, false)

        // Setting a listener makes the root clickable, so touches on its empty areas stop here.
        view.setOnClickListener(EmptyClickListener)

        rootView = view

        // The list is laid out vertically, using the application context rather than the activity.
        rootView.findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocations).layoutManager =
            LinearLayoutManager(act.applicationContext)

        // In an Arabic locale, both fields take their text direction from their content,
        // defaulting to right-to-left.
        if (LocaleUtils.isArabicLocale()) {
            rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).textDirection = View.TEXT_DIRECTION_ANY_RTL
            rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue).textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        return view
    }

    override fun onDestroyView() {
        app.places.ScreenHelper.hideKeyboard(act)
        disposables.clear()
        // Reset so that a recreated view is filled from the arguments again on its first onStart.
        addressesFilled = false
        super.onDestroyView()
    }

    override fun onStop() {
        // onStart adds four new subscriptions each time, so without this clear, each stop and
        // start would stack duplicate streams and one keyword would trigger several searches.
        disposables.clear()
        super.onStop()
    }

    /**
     * Focuses the clicked field, fills in the passed addresses (on a view's first start only) and
     * subscribes to the text and clear-button events, which onStop clears.
     */
    override fun onStart() {
        super.onStart()
        // With no arguments, the from field is focused.
        fromClicked = arguments?.getBoolean("IsFromClicked") ?: true
        if (fromClicked) {
            rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).requestFocus()
            showKeyboard(rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue))
        } else {
            rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue).requestFocus()
            showKeyboard(rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue))
        }
        // The flag is read before it is set, so a second onStart of the same view skips filling
        // and keeps what the user typed.
        val fillFields = !addressesFilled
        addressesFilled = true
        if (fillFields) {
            // A missing or null entry leaves that address null, and its field is then left
            // untouched.
            sourceAddress = arguments?.getSerializable("Source") as CustomAddressModel?
            destinationAddress = arguments?.getSerializable("Destination") as CustomAddressModel?
        }
        if (fillFields && sourceAddress != null) {
            rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).setText(sourceAddress?.addressText ?: "")
            // The loop runs once and puts the cursor at the trimmed length; for "Al Nahda " that
            // is 8, just before the trailing space.
            for (editText in arrayOf<EditText>(rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue))) {
                if (editText.text.toString().trim().isNotEmpty()) {
                    editText.setSelection(editText.text.toString().trim().length)
                }
            }
            // The clear icon shows only for non-blank text, so a field holding only spaces keeps
            // it hidden.
            rootView.findViewById<ImageView>(ResourceIds.imgClearSearchSource).visibility =
                if ((rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).text.toString()
                        .trim().length > 0)
                ) View.VISIBLE else View.GONE
        }
        if (fillFields && destinationAddress != null) {
            rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue).setText(destinationAddress?.addressText ?: "")
            for (editText in arrayOf<EditText>(rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue))) {
                if (editText.text.toString().trim().isNotEmpty()) {
                    editText.setSelection(editText.text.toString().trim().length)
                }
            }
            rootView.findViewById<ImageView>(ResourceIds.imgClearSearchDestination).visibility =
                if ((rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue).text.toString()
                        .trim().length > 0)
                ) View.VISIBLE else View.GONE
        }

        // New handlers are built on every start and bound to this fragment instance.
        val searchController = PlaceSearchController(this)
        val clearController = ClearSearchHandler(this)
        val callbackHandler = SearchTextHandler(this, searchController, clearController)

        // skip(1) drops the first emitted value. debounce then waits for 600 ms without a new
        // value, so only settled text is searched; true marks the from field.
        disposables.add(
            d4.v.w.f3(rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue))
                .skip(1L).debounce(
                    600L,
                    TimeUnit.MILLISECONDS
                ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map { it.text().toString() }
                .subscribe { keyword: String -> callbackHandler(keyword, true) }
        )
        // Same pipeline for the to field, marked with false.
        disposables.add(
            d4.v.w.f3(rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue))
                .skip(1L).debounce(
                    600L,
                    TimeUnit.MILLISECONDS
                ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map { it.text().toString() }
                .subscribe { keyword: String -> callbackHandler(keyword, false) }
        )
        // Only the first tap in each 800 ms window empties the from field, and later taps in that
        // window are ignored.
        disposables.add(
            d4.v.w.y(rootView.findViewById<ImageView>(ResourceIds.imgClearSearchSource)).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe { rootView.findViewById<MyEditTextRegular>(ResourceIds.etFromValue).setText("") }
        )
        // Same throttled clearing for the to field.
        disposables.add(
            d4.v.w.y(rootView.findViewById<ImageView>(ResourceIds.imgClearSearchDestination)).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe { rootView.findViewById<MyEditTextRegular>(ResourceIds.etToValue).setText("") }
        )
    }

    // Consumes clicks on the root view without doing anything.
    internal object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    companion object {
        /**
         * These accessors throw if called before onAttach or onCreateView has set the lateinit
         * properties.
         */
        @JvmStatic
        fun activityOf(fragment: PlaceSearchFragment): Activity = fragment.act
        @JvmStatic
        fun viewOf(fragment: PlaceSearchFragment): View = fragment.rootView
        @JvmStatic
        fun newInstance(isFromClicked: Boolean, source: CustomAddressModel?, destination: CustomAddressModel?): PlaceSearchFragment {
            val fragment = PlaceSearchFragment()
            // The keys must match those read in onStart, and the address models go into the bundle
            // as Serializable values, with null stored as null.
            fragment.setArguments(bundleOf(
                Pair("IsFromClicked", isFromClicked),
                Pair("Source", source),
                Pair("Destination", destination)
            ))
            return fragment
        }
    }
}
