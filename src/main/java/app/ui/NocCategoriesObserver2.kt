/*
 * Fills the NOC activity's category recycler view each time the observed list of permit and
 * license categories changes. A tap on a row opens the complaint list for that category.
 */
package app.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.ui.adapter.PermitCategoryAdapter
import app.places.ActivityNavigator
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.model.PermitLicenseCategoryModel
import com.quasarex.view.DashboardActivity
import com.quasarex.view.NOCAndPermitLicenseActivity

/**
 * This observer class shows the categories list whenever it is loaded.
 */
class NocCategoriesObserver2(private val activity: NOCAndPermitLicenseActivity) : Observer<List<PermitLicenseCategoryModel>>
{
    override fun onChanged(o: List<PermitLicenseCategoryModel>?)
    {
        NOCAndPermitLicenseActivity.hideShimmer(activity)
        // The emitted value must be an ArrayList; a null value or any other List type fails this
        // cast.
        val categories = o as ArrayList<PermitLicenseCategoryModel>

        // The click callback gets a row position and indexes the same categories list the adapter
        // shows. A null title falls back to the activity's header title, and a null id is passed
        // as 0.
        val complaintAdapter = PermitCategoryAdapter(activity, categories){ posClicked ->
            val category = categories[posClicked]
            DashboardActivity.formMode = 8
            ActivityNavigator.instance.openComplaintList(activity,
                "${category.title?.trim() ?: activity.headerTitle.trim()}", 5, 0, 0, category.id ?: 0, false)
        }

        val rvNocCategories = activity.findViewById<RecyclerView>(ResourceIds.rvNocCategories)
        rvNocCategories.adapter = complaintAdapter
        // The same view id is looked up again as an AnimatedRecyclerView to replay its layout
        // animation once the new adapter is in place.
        activity.findViewById<AnimatedRecyclerView>(ResourceIds.rvNocCategories).scheduleLayoutAnimation()
    }
}
