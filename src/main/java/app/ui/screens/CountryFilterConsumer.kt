/*
 * Takes text-change events from an RxBinding search field, trims the text, and hands the picker
 * callback either the countries whose names match or the full list, always with the same dialog.
 */
package app.ui.screens

import android.app.Dialog
import com.quasarex.model.CountryNationalityModel
import io.reactivex.functions.Consumer

// Filters the countries by the search text and shows the matches in the picker.
class CountryFilterConsumer<T>(
    private val countries: ArrayList<CountryNationalityModel>,
    private val callback: CountryPickerAction,
    private val dialog: Dialog,
) : Consumer<Any> {

    override fun accept(o: Any) {
        val str = (o as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent).text().toString()
        val trimStr = str.trim().toString()
        if (trimStr.isEmpty().not()) {
            val filteredList = ArrayList<CountryNationalityModel>()
            val tempList = ArrayList<CountryNationalityModel>()
            for (c in countries) {
                val name = c.countryName
                // The match is a case-insensitive substring test on the trimmed name, and
                // countries with a null name are skipped, so "ind" keeps "India" and "Indonesia".
                if (name != null && name.trim().toString().contains(trimStr, true)) {
                    tempList.add(c)
                }
            }
            filteredList.addAll(tempList)
            callback.showCountryPicker(dialog, filteredList)
            return
        }
        // Blank or whitespace-only input restores the full list.
        callback.showCountryPicker(dialog, countries)
    }
}
