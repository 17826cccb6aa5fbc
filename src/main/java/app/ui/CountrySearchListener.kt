package app.ui

import android.app.Dialog
import android.widget.TextView
import com.quasarex.model.CountryModel
import com.quasarex.view.EditProfileActivity
import io.reactivex.functions.Consumer

/**
 * This Consumer class is used to filter the countries from the list whenever the Text in the
 * Search field is changed.
 */
class CountrySearchListener(
    private val activity: EditProfileActivity,
    private val countries: List<CountryModel>,
    private val dialog: Dialog,
    private val textView: TextView) : Consumer<Any>
{
    override fun accept(o: Any)
    {
        val e = o as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
        val searchTxt = e.text().toString().trim()

        // An empty search restores the full country list.
        if(searchTxt.isNotEmpty())
        {
            val selected = ArrayList<CountryModel>()
            // Names containing the search text are kept, ignoring case; "ind" matches "India", and
            // "india" does too.
            selected.addAll(countries.filter { ct -> ct.strCountryName.contains(searchTxt, true) })
            EditProfileActivity.invokeSetupCountryAdapter(activity, dialog, selected, textView)
        }
        else
            EditProfileActivity.invokeSetupCountryAdapter(activity, dialog, countries, textView)
    }
}
