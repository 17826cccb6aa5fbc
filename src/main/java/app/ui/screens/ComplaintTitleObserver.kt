/*
 * Reacts to each emitted value by casting it to a nullable String and, when it is non-empty and
 * the fragment's activity is a ComplaintListActivity, writing it into the toolbar's header text
 * view. Null, empty or other hosts leave the toolbar untouched.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.ResourceIds
import com.quasarex.R
import com.quasarex.view.ComplaintListActivity

// Observer<String> that sets the toolbar title on the host ComplaintListActivity.
class ComplaintTitleObserver<T>(
    private val host: ComplaintInstructionsFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // An emitted value that is not a String throws ClassCastException here.
        val title = value as String?
        if (!title.isNullOrEmpty() && activityOf(host) is ComplaintListActivity) {
            val activity = activityOf(host) as ComplaintListActivity
            val toolbar = activity.findViewById<Toolbar>(ResourceIds.toolbar)
            // Blanking the toolbar's built-in title leaves the custom header view as the only
            // place the text appears.
            toolbar.title = ""
            toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
        }
    }

    private fun activityOf(fragment: ComplaintInstructionsFragment) = ComplaintInstructionsFragment.getActivityOf(fragment)
}
