package app.ui.screens

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.ui.adapter.MobileCodeAdapter3
import com.quasarex.model.CustomAddressModel

/**
 * Where a tapped address suggestion goes (AddressSelectListener): owner is the search the list came
 * from; isFromAddress is true when the "from" field was searched, false for the "to" field.
 */
class AddressResultCallback(@JvmField val owner: AddressSearch, @JvmField val isFromAddress: Boolean) {
    constructor(fragment: PlaceSearchFragment, isFromAddress: Boolean) : this(AddressSearch(fragment), isFromAddress)
}

/**
 * One address search: the picker (the search fragment holding the chosen addresses) and the
 * suggestion list it shows in rvTaxiBookingSearchLocations.
 */
class AddressSearch(@JvmField val picker: PlaceSearchFragment) {
    val suggestionAdapter: MobileCodeAdapter3?
        get() = PlaceSearchFragment.viewOf(picker).findViewById<RecyclerView>(ResourceIds.rvTaxiBookingSearchLocations).adapter as? MobileCodeAdapter3
}

/** Shows the given suggestions again; without a list on screen there is nothing to redraw. */
fun MobileCodeAdapter3?.updateList(list: ArrayList<CustomAddressModel>) {
    if (this == null) return
    addressModels = list
    notifyDataSetChanged()
}

// The search fragment under the names the picker's users were written with: the chosen "from" and
// "to" addresses, and the flag that keeps the text set from a chosen suggestion from searching again.
var PlaceSearchFragment.fromAddress: CustomAddressModel?
    get() = sourceAddress
    set(value) {
        sourceAddress = value
    }

var PlaceSearchFragment.toAddress: CustomAddressModel?
    get() = destinationAddress
    set(value) {
        destinationAddress = value
    }

var PlaceSearchFragment.isAddressSelected: Boolean
    get() = searchFocused
    set(value) {
        searchFocused = value
    }

fun PlaceSearchFragment.Companion.rootViewFrom(fragment: PlaceSearchFragment): View = viewOf(fragment)

fun PlaceSearchFragment.Companion.activityFrom(fragment: PlaceSearchFragment): Activity = activityOf(fragment)
