/*
 * Reacts to each text change in the country search box by showing the picker dialog again, with
 * either the matching countries or the full list.
 */
package app.ui.screens

import android.app.Dialog
import com.quasarex.model.CountryNationalityModel

/**
 * Filters [countries] by the search text and refreshes the picker dialog.
 */
internal class CountryFilterListener<T>(
    private val countries: ArrayList<CountryNationalityModel>,
    private val adapter: CountryPickerCallback,
    private val dialog: Dialog
) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        // Any event other than a text change throws ClassCastException here, and trimming makes
        // text of only spaces count as empty.
        val searchTerm = ((t as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent).text().toString()).trim()
        if (searchTerm.isNotEmpty()) {
            val tempArrCountries = ArrayList<CountryNationalityModel>()
            tempArrCountries.addAll(countries.filter {
                // Keeps a country only when its whole trimmed name equals the term ignoring case,
                // so "fra" keeps nothing and "FRANCE" keeps "France"; a null name never matches.
                it.countryName?.trim()?.equals(searchTerm, true) ?: false
            })
            adapter.showCountryPicker(dialog, tempArrCountries)
        } else {
            adapter.showCountryPicker(dialog, countries)
        }
    }
}
