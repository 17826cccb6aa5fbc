/*
 * Restores saved NOC option selections the first time a non-empty option list reaches this
 * observer, then builds the options adapter; in mode 4 it instead marks the saved service and
 * fills the service-required views. The saved selections come from fragment.jsonInputs, read as
 * JSON and matched to options by id. For modes other than 4 the option list is stored on the
 * fragment, marked, and handed to a NocOptionAdapter2 together with three handler objects built
 * around this observer. Any exception while reading saved inputs is swallowed, so whatever marks
 * were set before the failure are kept.
 */
package app.ui.screens

import android.util.Log
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.api.ApiClient
import app.ui.adapter.NocOptionAdapter2
import com.github.florent37.expansionpanel.ExpansionLayout
import com.quasarex.model.NocOptionModel
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import org.json.JSONObject

internal class NocOptionsObserver<T>(@JvmField val fragment: NocInputFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val list = t as List<*>?
        if (list != null && !list.isEmpty()) {

            // Options are bound only while the RecyclerView has no adapter, so emissions that
            // arrive after the adapter is set are ignored; mode 4 never sets this adapter, so each
            // non-empty emission reruns its branch.
            if (fragment.rootView.findViewById<RecyclerView>(ResourceIds.rvNocOptions).adapter == null) {
                if (fragment.nocMode != 4) {
                    // The list is kept on the fragment, so the isSelected flags set below are
                    // visible through fragment.nocOptions as well as through the adapter.
                    fragment.nocOptions = list as ArrayList<NocOptionModel>
                    // restore the selections of previously saved inputs
                    if (fragment.hasSavedInputs()) try {
                        val obj = JSONObject(fragment.jsonInputs)
                        when (fragment.nocMode) {
                            2 -> {
                                // For example, saved inputs {"RequestType":{"RequestID":5}} mark
                                // every option whose id is 5.
                                val optInt = obj.optJSONObject("RequestType").optInt("RequestID")
                                for (model in fragment.nocOptions.filter { it.id == optInt }) {
                                    model.isSelected = true
                                }
                            }
                            3, 7 -> {
                                // For example, TransactionType
                                // [{"TransactionID":2},{"TransactionID":9}] collects [2, 9], and
                                // options with id 2 or 9 are then marked.
                                val optJSONArray = obj.optJSONArray("TransactionType")
                                val transactionIdList = ArrayList<Int>()
                                if (optJSONArray.length() > 0) {
                                    for (counter in 0 until optJSONArray.length()) {
                                        transactionIdList.add(
                                            optJSONArray.getJSONObject(counter).optInt("TransactionID")
                                        )
                                    }
                                }
                                Log.d(
                                    "ArrayNocOptions",
                                    "" + fragment.nocOptions
                                )
                                for (model in fragment.nocOptions.filter { transactionIdList.contains(it.id) }) {
                                    model.isSelected = true
                                    Log.d(
                                        "SelectedNocOption",
                                        "" + model
                                    )
                                }

                                // sub-options are restored only when nothing or just the request-code option is selected
                                if (fragment.nocOptions.none { it.isSelected } ||
                                    fragment.nocOptions.singleOrNull { it.isSelected }?.id ==
                                    NocInputFragment.REQUEST_CODE
                                ) {
                                    // The request-code option is forced to selected, and those of
                                    // its sub-options whose ids are among the saved transaction
                                    // ids are marked. For example, if the saved ids are [9] and
                                    // only a sub-option has id 9, no top option gets marked; the
                                    // request-code option is then selected and its sub-option 9 is
                                    // marked.
                                    for (model in fragment.nocOptions.filter { it.id == NocInputFragment.REQUEST_CODE }) {
                                        model.isSelected = true
                                        model.arrayNocSubOptions
                                            ?.filter { transactionIdList.contains(it.id) }
                                            ?.forEach { nocSubOptionModel ->
                                                nocSubOptionModel.isSelected = true
                                            }
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                    }

                    // This runs after the restore step even when that step threw. The select
                    // listener gets the raw emitted list, and the last flag is true only in mode
                    // 7.
                    val nocOptionAdapter = NocOptionAdapter2(
                        fragment.act,
                        fragment.nocOptions,
                        NocOptionSelectListener(this, list),
                        OptionSelectionHandler(this),
                        ErrorVisibilityHandler(this),
                        false,
                        fragment.nocMode == 7,
                    )
                    fragment.rootView.findViewById<RecyclerView>(ResourceIds.rvNocOptions).adapter =
                        nocOptionAdapter

                } else try {
                    if (fragment.hasSavedInputs()) {
                        val arrayNocOptions = list as ArrayList<NocOptionModel>
                        // In mode 4 the saved ServiceType object gives the ServiceID, and every
                        // option with that id is marked.
                        val objServiceRequired = JSONObject(fragment.jsonInputs).optJSONObject("ServiceType")
                        val optInt = objServiceRequired.optInt("ServiceID")

                        for (model in arrayNocOptions.filter { it.id == optInt }) {
                            model.isSelected = true
                        }

                        val txtServiceRequired =
                            fragment.rootView.findViewById<MyTextViewRegular>(ResourceIds.txtServiceRequired)
                        // This shows the title of the first marked option; if no option matched
                        // the saved id, indexing [0] throws and the catch below skips the rest of
                        // the restore.
                        txtServiceRequired.setText(arrayNocOptions.filter { label -> label.isSelected }[0].title ?: "")
                        // Only when the saved ServiceID equals fragment.minApiLevel is the panel
                        // expanded and the saved ServiceOther text put back into the other-service
                        // field; any other id collapses the panel.
                        if (optInt == fragment.minApiLevel) {
                            fragment.rootView.findViewById<ExpansionLayout>(ResourceIds.expansionLayoutServiceRequired)
                                .expand(true)
                            val serviceOther = ApiClient.INSTANCE.normalizeString(
                                objServiceRequired.optString("ServiceOther", "")
                            ).trim()
                            fragment.rootView.findViewById<MyEditTextRegular>(ResourceIds.etOtherServiceRequired)
                                .setText(serviceOther.trim())

                            val arrayEditText = arrayOf<EditText>(
                                fragment.rootView.findViewById<MyEditTextRegular>(ResourceIds.etOtherServiceRequired)
                            )
                            // For each field that holds text, the cursor is moved to the end of
                            // that text.
                            for (text in arrayEditText) {
                                val txtValue = text.text.toString().trim()
                                if (txtValue.isNotEmpty()) {
                                    text.setSelection(txtValue.length)
                                }
                            }
                        } else {
                            fragment.rootView.findViewById<ExpansionLayout>(ResourceIds.expansionLayoutServiceRequired)
                                .collapse(true)
                        }
                    }
                } catch (exception: Exception) {
                }
            }
        }
    }
}
