package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import com.github.florent37.expansionpanel.ExpansionLayout
import com.quasarex.view.MyRequestDetailActivity

/**
 * The request status panel of the request detail screen: when it opens, its status list is laid
 * out again, since it was measured while collapsed.
 */
class RequestDetailExpansionListener(private val activity: MyRequestDetailActivity) : ExpansionLayout.Listener {
    override fun onExpansionChanged(expansionLayout: ExpansionLayout?, expanded: Boolean) {
        if (expanded) {
            activity.findViewById<RecyclerView>(ResourceIds.rvRequestStatus)?.adapter?.notifyDataSetChanged()
        }
    }
}
