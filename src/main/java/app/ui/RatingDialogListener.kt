/*
 * Handles clicks inside a rating dialog opened from the my-requests screen. Tapping one of five
 * icons stores a score in an IntRef and highlights that icon, and the submit button sends it. The
 * IntRef is passed in by the creator, so the score chosen by earlier icon taps is still there at
 * submit. Submitting needs a score of at least 1 and a network connection before the rating is
 * posted.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.ResourceIds
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import com.quasarex.model.MyRequestModel
import com.quasarex.view.MyComlaintsActivity
import kotlin.jvm.internal.Ref

internal class RatingDialogListener(
	private val parentActivity: MyComlaintsActivity,
	private val rating: Ref.IntRef,
	private val item: MyRequestModel,
	private val sourceList: ArrayList<MyRequestModel>,
	private val selectedIndex: Int
) : com.orhanobut.dialogplus.OnClickListener {
	override fun onClick(dialog: com.orhanobut.dialogplus.DialogPlus, view: View) {
		when (view.id) {
			R.id.btnSubmitRating -> {
				// A score below 1 means no icon was chosen. Submit then only shows a short toast
				// (0 is Toast.LENGTH_SHORT) and the dialog stays open.
				if (rating.element < 1) {
					val msg = LocaleUtils.getStringForDeviceLocale(view.context, R.string.err_rating_msg)
					Toast.makeText(parentActivity, msg, 0).show()
					return
				}
				val txtRate = (dialog.findViewById(R.id.etRateMsg) as EditText).text.toString().trim()
				if (ConnectivityLiveData.isNetworkConnected()) {
					dialog.dismiss()
					ProgressDialogs.showProgress(parentActivity)
					// Missing ticket or follow-up ids become empty strings in the parameters.
					val ticketId = item.tickedId?.toString() ?: ""
					val followId = item.followUpId ?: ""
					val ratingValue = rating.element.toString()
					val params = HashMap<String, String>()
					params["TicketID"] = ticketId
					params["SRTAFollowUpID"] = followId
					params["Rating"] = ratingValue
					params["RatingNotes"] = txtRate
					// The list item is marked rated and its row redrawn before the service call is
					// made, so the row shows the new rating straight away.
					sourceList[selectedIndex].isRated = true
					sourceList[selectedIndex].rating = rating.element.toString()
					val rvMyRequests = parentActivity.findViewById<AnimatedRecyclerView>(ResourceIds.rvMyRequests)
					rvMyRequests?.adapter?.notifyItemChanged(selectedIndex)
					parentActivity.viewModel.fastRateService(parentActivity.disposables, parentActivity, params)
				} else {
					// When offline, the dialog stays open and the connection error is shown.
					MessageDialogs.instance.showConnectionError(parentActivity, null)
				}
			}
			R.id.imgRating1 -> {
				// Each icon sets the score to its own number, from 1 to 5, and has
				// HighlightImageFunction show that icon's active image in the dialog.
				rating.element = 1
				HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_1_active, dialog)
			}
			R.id.imgRating2 -> {
				rating.element = 2
				HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_2_active, dialog)
			}
			R.id.imgRating3 -> {
				rating.element = 3
				HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_3_active, dialog)
			}
			R.id.imgRating4 -> {
				rating.element = 4
				HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_4_active, dialog)
			}
			R.id.imgRating5 -> {
				rating.element = 5
				HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_4_active, dialog)
			}
		}
	}
}
