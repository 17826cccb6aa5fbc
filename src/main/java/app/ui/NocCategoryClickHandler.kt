/*
 * Handles a tap on a NOC category row: sets the shared dashboard form mode, then opens the
 * complaint list screen with the tapped category's details as extras.
 */
package app.ui

import com.quasarex.model.NocCategoryModel
import com.quasarex.view.ComplaintListActivity
import com.quasarex.view.DashboardActivity
import org.jetbrains.anko.internals.AnkoInternals

internal class NocCategoryClickHandler(
	private val activity: NocCategoriesObserver<*>,
	private val categories: ArrayList<NocCategoryModel>
) : (Int) -> Unit {
	override fun invoke(position: Int) {
		// The position must be a valid index, or the lookup throws. A null title falls back to the
		// host's header title, and a null id is sent as 0.
		val category = categories[position]
		DashboardActivity.formMode = 7
		AnkoInternals.internalStartActivity(
			activity.activity,
			ComplaintListActivity::class.java,
			arrayOf<Pair<String, Any>>(
				Pair("Title", category.title?.trim() ?: activity.activity.headerTitle.trim()),
				Pair("SelectedMode", 4),
				Pair("SelectedNocMode", category.nocModeToSubmitAndAttachment),
				Pair("SelectedNocOption", category.nocModeOption),
				Pair("SelectedServiceId", category.id ?: 0),
				Pair("ComingFromNocListingCategories", true)
			)
		)
	}
}
