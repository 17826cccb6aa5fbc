/*
 * Filters the country picker as the user types. Each text-change event's trimmed text is matched
 * case-insensitively against every country name. The matches go to
 * RegisterActivity.updateCountryList with the dialog and result view, or the full list does when
 * the text is blank.
 */
package app.ui

import android.app.Dialog
import android.widget.TextView
import com.quasarex.model.CountryModel
import com.quasarex.view.RegisterActivity
import io.reactivex.functions.Consumer

internal class CountrySearchCallback<T>(
    val activity: RegisterActivity,
    val countries: List<CountryModel>,
    val dialog: Dialog,
    val searchResultView: TextView,
) : Consumer<Any> {
    override fun accept(t: Any?) {
        val text = (t as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent).text().toString()

        val result = text.trim()

        val resultSize = result.length
        // Whitespace-only input trims to length zero, so it restores the full country list.
        if (resultSize > 0) {
            val filterList = ArrayList<CountryModel>()
            val tempList = ArrayList<CountryModel>()
            for (i in countries) if (i.strCountryName.contains(result, true)) tempList.add(i)
            filterList.addAll(tempList)
            RegisterActivity.updateCountryList(
                activity,
                dialog,
                filterList,
                searchResultView,
            )
        } else {
            RegisterActivity.updateCountryList(
                activity,
                dialog,
                countries,
                searchResultView,
            )
        }
    }


}
