/*
 * Rebuilds the navigation drawer's list whenever the observed menu items change. It builds an
 * adapter whose click handler gets this observer and the same list, then attaches it to the
 * drawer's RecyclerView.
 */
package app.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.ui.adapter.NavDrawerAdapter
import com.google.android.material.navigation.NavigationView
import com.quasarex.model.NavDrawerModel
import com.quasarex.view.DashboardActivity

class NavDrawerObserver(@JvmField val activity: DashboardActivity) : Observer<Any?> {
    override fun onChanged(o1: Any?) {
        val list = o1 as List<NavDrawerModel?>?
        val myAdapter = NavDrawerAdapter(
            activity, list as ArrayList<NavDrawerModel>, onClickItem = NavItemClickHandler(
                this, list
            )
        )
        val navigationDrawer: NavigationView = activity.findViewById(ResourceIds.navigationDrawer)
        val rv = navigationDrawer.findViewById<RecyclerView>(ResourceIds.rvNavDrawer)
        rv.setAdapter(myAdapter)
    }
}
