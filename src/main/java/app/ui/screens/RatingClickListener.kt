/*
 * Handles clicks in the rating dialog of MyRequestsFragment: rating image taps store a value in
 * the mutable rating field and highlight the image, and submit checks it. With a network, submit
 * closes the dialog, shows progress, marks the request at position rated and refreshes its row,
 * then calls fastRateService; otherwise it shows a connection error.
 */
package app.ui.screens

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import com.quasarex.model.MyRequestModel
import app.ResourceIds
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.ui.HighlightImageFunction
import app.places.LocaleUtils
import app.places.ConnectivityLiveData
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnClickListener

/**
 * rating starts from the caller's value and is overwritten by image taps; requests and position
 * pick the row updated locally on submit.
 */
class RatingClickListener(private val fragment: MyRequestsFragment, private var rating: Int, private val request: MyRequestModel,
                          private val requests: ArrayList<Any>, private val position: Int) : OnClickListener {

    override fun onClick(dialog: DialogPlus, view: View) {
        when (view.id) {

            R.id.btnSubmitRating -> {

                // Ratings below 1 block submission with a localized toast and leave the dialog
                // open.
                if (rating < 1) {
                    val msg = LocaleUtils.getStringForDeviceLocale(view.context, R.string.err_rating_msg)
                    Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    return
                }

                val comments: String = (dialog.findViewById(R.id.etRateMsg) as EditText).text.toString().trim()

                // The row is marked rated and redrawn before fastRateService is called, not after
                // its result arrives.
                if (ConnectivityLiveData.isNetworkConnected()) {
                    dialog.dismiss()
                    ProgressDialogs.showProgress(MyRequestsFragment.activityOf(fragment))
                    // Null ticket or follow-up ids are sent as empty strings; comments may be
                    // empty after trimming.
                    val params = hashMapOf<String, String>(
                            "TicketID" to (request.tickedId?.toString() ?: ""),
                            "SRTAFollowUpID" to (request.followUpId ?: ""),
                            "Rating" to rating.toString(),
                            "RatingNotes" to comments
                    )

                    // Strategy: Update UI local data and then call respective API
                    val model = requests[position] as MyRequestModel
                    model.isRated = true
                    model.rating = rating.toString()

                    // Notify adapter item change
                    val rvMyRequests = MyRequestsFragment.rootViewOf(fragment).findViewById<AnimatedRecyclerView?>(ResourceIds.rvMyRequests)
                    // The recycler view may be absent, in which case no row refresh is requested.
                    rvMyRequests?.adapter?.notifyItemChanged(position)

                    fragment.viewModel.fastRateService(fragment.disposables, fragment.act.applicationContext, params)
                } else {
                    MessageDialogs.instance.showConnectionError(MyRequestsFragment.activityOf(fragment), null)
                }
            }

            // Each image tap replaces any earlier choice, so the value of the last tapped image is
            // what submit sends.
            R.id.imgRating1 -> {
                rating = 1
                HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_1_active, dialog)
            }
            R.id.imgRating2 -> {
                rating = 2
                HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_2_active, dialog)
            }
            R.id.imgRating3 -> {
                rating = 3
                HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_3_active, dialog)
            }
            R.id.imgRating4 -> {
                rating = 4
                HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_4_active, dialog)
            }
            R.id.imgRating5 -> {
                rating = 5
                HighlightImageFunction.instance.invoke(view as ImageView, R.drawable.ic_rating_4_active, dialog)
            }
        }
    }
}
