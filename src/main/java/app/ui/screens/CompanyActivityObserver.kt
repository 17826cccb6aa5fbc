/*
 * Fills the host fragment's company-activity RecyclerView once. The first change that arrives
 * while the list has no adapter copies the emitted list into the host's companyActivities. It then
 * attaches a CompanyActivityAdapter2 over that shared list, with an ActivitySelectionHandler that
 * wraps this observer.
 */
package app.ui.screens

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.ui.screens.OtherEmiratesTradeLicenseFragment.Companion.getActivity
import app.ui.screens.OtherEmiratesTradeLicenseFragment.Companion.getRootView
import app.ui.adapter.CompanyActivityAdapter2
import com.quasarex.model.CompanyActivityModel

class CompanyActivityObserver<T>(@JvmField val host: OtherEmiratesTradeLicenseFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        val rvActivity = getRootView(host).findViewById<RecyclerView>(ResourceIds.rvCompanyActivity)
        // Once an adapter is set, later changes are ignored, so newer data never replaces the
        // shown list.
        if (rvActivity.adapter == null) {
            host.companyActivities.clear()
            val list = t as ArrayList<CompanyActivityModel>
            host.companyActivities.addAll(list)
            val activityAdapter = CompanyActivityAdapter2(getActivity(host), host.companyActivities,ActivitySelectionHandler(this))
            rvActivity.adapter = activityAdapter
        }
    }
}
