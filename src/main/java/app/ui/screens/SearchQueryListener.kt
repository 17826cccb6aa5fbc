/*
 * Reacts to each search text change of RoadComplaintTypeFragment by toggling the clear button and
 * running CategorySearchFunction with the trimmed query in the background via Anko doAsync.
 */
package app.ui.screens

import android.view.View
import android.widget.ImageView
import app.ResourceIds
import org.jetbrains.anko.doAsync

class SearchQueryListener<T>(private val fragment: RoadComplaintTypeFragment) : io.reactivex.functions.Consumer<T> {

    override fun accept(o: T) {
        // The cast fails for any event that is not a TextViewTextChangeEvent.
        val charSequence = (o as com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent).text().toString()
        val query = charSequence.trim()

        // Handle close/clear button visibility
        fragment.toolbar.findViewById<ImageView>(ResourceIds.imgClearSearch).visibility = if (query.isEmpty()) View.GONE else View.VISIBLE

        // Perform search
        fragment.doAsync(task = CategorySearchFunction(fragment, query))
    }
}
