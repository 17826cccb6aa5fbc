/*
 * Filters the fragment's road types to those whose title contains the search text, ignoring case,
 * and stores them in filteredRoadTypes with an HTML-marked formattedText. It then posts
 * CategorySearchResultFunction to the UI thread. This means the fragment's list is already
 * replaced before the result step runs.
 */
package app.ui.screens

import android.util.Log
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class CategorySearchFunction(val viewModel: RoadComplaintTypeFragment, val searchFor: String): (AnkoAsyncContext<RoadComplaintTypeFragment>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<RoadComplaintTypeFragment>) {
        val filteredEvents = viewModel.roadTypes.filter { event ->
            event.title!!.contains(other = searchFor, ignoreCase = true)
        }
        viewModel.filteredRoadTypes = filteredEvents.map { result ->
            var newValue = ""
            if (result.title!!.trim().contains(other = searchFor.trim(), ignoreCase = true)) {
                // Take the match from the trimmed title so that the title's own casing goes into
                // the "????" slot of titleHtml. For example, " Road Pothole " with "POT" gives
                // startIndex 5, endIndex 8 and "Pot". replaceFirst then swaps that first match in
                // the title for the filled template.
                val startIndex = result.title!!.trim().indexOf(searchFor.trim(), 0, true)
                val endIndex = startIndex + searchFor.trim().length
                newValue = viewModel.titleHtml.replace(
                        oldValue = "????",
                        newValue = result.title!!.trim().substring(
                                startIndex,
                                endIndex
                        )
                )
                Log.d("NewValue", newValue)
            }
            result.formattedText = result.title!!.trim().replaceFirst(
                    searchFor.trim(),
                    newValue,
                    ignoreCase = true
            )
            result
        }.toCollection(ArrayList())
        p1.uiThread(CategorySearchResultFunction(this))
    }
}
