/*
 * Builds the scope-of-work list when the options arrive and attaches a NocOptionAdapter2 to
 * rvScopeOfWork. With saved inputs, it first marks as selected the options whose ids appear in the
 * saved ScopeofWork array. It also restores the saved notes into etOtherScopeWork, which is shown
 * only when the option whose id equals fragment.maxApiLevel is selected. A null or empty list
 * leaves the screen unchanged.
 */
package app.ui.screens

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.api.ApiClient
import app.ui.adapter.NocOptionAdapter2
import com.quasarex.model.NocOptionModel
import com.quasarex.view.customViews.MyEditTextRegular
import org.json.JSONObject

class ScopeOfWorkObserver(@JvmField val fragment: NocInputFragment) :
    Observer<List<NocOptionModel>?> {
    override fun onChanged(it: List<NocOptionModel>?) {
        it?.let { options ->
            if (options.isNotEmpty()) {
                // The cast requires the observed list to be an ArrayList; this same instance is
                // marked below and passed to the adapter and ScopeOfWorkSelector.
                val scopeOfWorks = options as ArrayList<NocOptionModel>
                if (NocInputFragment.hasSavedInputsFrom(fragment)) {
                    var scopeOfWorkNotes = ""
                    // Any exception, such as a missing ScopeofWork array reaching length(),
                    // silently stops the restore, but the adapter below is still built.
                    try {
                        val jsonObject = JSONObject(fragment.jsonInputs)
                        val selectedScopeIds = ArrayList<Int>()
                        val scopeArray = jsonObject.optJSONArray("ScopeofWork")
                        
                        for (i in 0 until scopeArray.length()) {
                            val scopeItem = scopeArray.getJSONObject(i)
                            selectedScopeIds.add(scopeItem.optInt("ScopeID", 0))
                            // Notes come from the first item whose normalized, trimmed notes are
                            // non-empty; later notes are ignored.
                            if (scopeOfWorkNotes.isEmpty()) {
                                scopeOfWorkNotes = ApiClient.INSTANCE.normalizeString(scopeItem.optString("Notes", "")).trim()
                            }
                        }
                        
                        scopeOfWorks.filter { option ->
                            selectedScopeIds.contains(option.id)
                        }.forEach { option ->
                            option.isSelected = true
                        }
                        
                        val isOtherSelected = scopeOfWorks.isNotEmpty() && scopeOfWorks.any { it.isSelected && it.id == fragment.maxApiLevel }
                        val etOtherScopeWork = NocInputFragment.rootViewFrom(fragment).findViewById<MyEditTextRegular>(ResourceIds.etOtherScopeWork)
                        
                        etOtherScopeWork.visibility = if (isOtherSelected) View.VISIBLE else View.GONE
                        etOtherScopeWork.setText(scopeOfWorkNotes)
                        // Places the cursor after the restored text so typing continues from its
                        // end.
                        arrayOf<EditText>(etOtherScopeWork).forEach { editText ->
                            val text = editText.text.toString().trim()
                            if (text.isNotEmpty()) editText.setSelection(text.length)
                        }
                    } catch (unused: Exception) {
                    }
                }
                NocOptionAdapter2(NocInputFragment.activityFrom(fragment), scopeOfWorks, { _: Any? -> },
                    ScopeOfWorkSelector(this, scopeOfWorks), NoOpBooleanCallback(), true, false)
                    .also { NocInputFragment.rootViewFrom(fragment).findViewById<RecyclerView>(ResourceIds.rvScopeOfWork).adapter = it }
            }
        }
    }
}
