/*
 * Routes the user from a request's detail screen to the screen that edits it, based on the Mode
 * field of the detail JSON held in the view model. NOC-style modes swap in a NocInputFragment
 * under an updated toolbar header. Complaint and suggestion modes open RoadComplaintActivity, and
 * the numeric modes 0 to 2 open ComplaintInputsActivity with a chosen form type. Any other mode
 * shows an in-progress message. Any exception, including one from null or unreadable JSON, is
 * caught and nothing happens.
 */
package app.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.ResourceIds
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.dialog.MessageDialogs
import app.ui.screens.NocInputFragment
import app.api.ApiClient
import com.quasarex.R
import com.quasarex.view.ComplaintInputsActivity
import com.quasarex.view.DashboardActivity
import com.quasarex.view.MyRequestDetailActivity
import com.quasarex.view.RoadComplaintActivity
import io.reactivex.functions.Consumer
import org.json.JSONObject
import org.jetbrains.anko.internals.AnkoInternals

internal class RequestModeHandler(
	private val activity: MyRequestDetailActivity
) : Consumer<Any> {
	override fun accept(obj: Any) {
		val json = activity.viewModel.requestDetailJson.value
		try {
			val jsonObj = JSONObject(json!!)
			val mode = jsonObj.getString("Mode")
			val isNocMode = mode == "Comp_Certificate" || mode == "Ins_Refund" ||
				mode == "Accident" || mode == "Handicapped" || mode == "NOC_Occ_RW" ||
				mode == "NOC_Service" || mode == "NOC_Const_RW"
			if (isNocMode) {
				var nocOption = 0
				// These defaults apply to Comp_Certificate, which is in the NOC list but has no
				// branch below, so it gets modeIndex 6 and option 0. By contrast, NOC_Service
				// gives modeIndex 4 and option 3.
				var modeIndex = 6
				when (mode) {
					"Ins_Refund"    -> {
						modeIndex = 5
						nocOption = 0
					}
					"Accident"      -> {
						modeIndex = 1
						nocOption = 0
					}
					"Handicapped"   -> {
						modeIndex = 2
						nocOption = 1
					}
					"NOC_Occ_RW"    -> {
						modeIndex = 3
						nocOption = 2
					}
					"NOC_Service"   -> {
						modeIndex = 4
						nocOption = 3
					}
					"NOC_Const_RW"  -> {
						modeIndex = 7
						nocOption = 5
					}
				}
				val toolbar = activity.findViewById<Toolbar>(ResourceIds.toolbar)
				// The toolbar's own title is cleared so the custom header text view carries the
				// localized heading.
				val resName = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.update_my_request_details)
				toolbar.title = ""
				val txtHeader = toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader)
				txtHeader.text = resName
				val fs = FragmentSwitcher(activity, "replace")
				val fragment = NocInputFragment.create(modeIndex, nocOption, json ?: "{}")
				fs.showFragment(fragment, true, activity.supportFragmentManager, null)
			} else if (mode == "Complaint" || mode == "Suggestion") {
				val categoryName = jsonObj.optString("CategoryName", "")
				val normalizedName = ApiClient.INSTANCE.normalizeString(categoryName)
				// A blank normalized category name falls back to the localized update heading as
				// the title.
				val title = if (normalizedName.trim().isEmpty())
					LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.update_my_request_details)
				else
					normalizedName
				val categoryId = ApiClient.INSTANCE.normalizeString(jsonObj.optString("CategoryID"))
				AnkoInternals.internalStartActivity(
					activity,
					RoadComplaintActivity::class.java,
					arrayOf<Pair<String, Any>>(
						Pair("Title", title),
						Pair("Id", categoryId),
						Pair("JsonInputs", json ?: "{}")
					)
				)
			} else if (mode == "0" || mode == "1" || mode == "2") {
				val hasPhoto = EmptyFieldCheck(0, json)
				val hasVehicle = EmptyFieldCheck(1, json)
				DashboardActivity.formMode = when (mode) {
					"1"  -> 1
					"2"  -> 2
					else -> 0
				}
				val contentType = JSONObject(json!!).optString("VehicleFlag", "1")
				// The form type depends on VehicleFlag, which defaults to "1". With flag 1, mode 2
				// with both checks true gives 3, otherwise a true first check gives 2, and
				// anything else gives 1. With flag 2, the first check picks 5 or 4. Any other flag
				// gives 1. For example, flag 2 with an empty RegisterNo yields 5.
				val selectedType = when {
					contentType == "1" -> when {
						hasPhoto() && hasVehicle() && mode == "2" -> 3
						hasPhoto()                                -> 2
						else                                      -> 1
					}
					contentType == "2" -> if (hasPhoto()) 5 else 4
					else               -> 1
				}
				DashboardActivity.formMode = when (mode) {
					"1"  -> 1
					"2"  -> 2
					else -> 0
				}
				AnkoInternals.internalStartActivity(
					activity,
					ComplaintInputsActivity::class.java,
					arrayOf<Pair<String, Any>>(
						Pair("SelectedType", selectedType),
						Pair("JsonInputs", json ?: "{}")
					)
				)
			} else {
				// Modes outside the handled sets show the feature-in-progress text through the
				// success dialog.
				MessageDialogs.instance.showSuccess(
					activity,
					LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.feature_in_progress),
					null
				)
			}
		} catch (e: Exception) {
		}
	}

	// 0 = RegisterNo, 1 = CodeNo; true when the field is blank or the JSON can't be read
	private class EmptyFieldCheck(
		private val index: Int,
		private val json: String?
	) : () -> Boolean {
		override fun invoke(): Boolean = isFieldBlank()

		private fun isFieldBlank(): Boolean {
			// Any index other than 0 reads CodeNo.
			val key = if (index == 0) "RegisterNo" else "CodeNo"
			return try {
				val value = ApiClient.INSTANCE.normalizeString(JSONObject(json!!).optString(key, ""))
				value.trim().isEmpty()
			} catch (e: Exception) {
				true
			}
		}
	}
}
