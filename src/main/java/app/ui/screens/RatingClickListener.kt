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
import app.places.LocaleUtils
import app.places.NetworkUtils
import n.o.a.a
import n.o.a.j

/**
 * Image taps store a rating from 1 to 5, and submit sends it. rating starts with the value given
 * at construction.
 */
class RatingClickListener(private val fragment: MyRequestsFragment, private var rating: Int, private val request: MyRequestModel,
                          private val requests: ArrayList<Any>, private val position: Int) : j {

    override fun a(dialog: a, view: View) {
        when (view.id) {

            R.id.btnSubmitRating -> {

                // A rating below 1 means no image was chosen, so the dialog stays open for the
                // user to pick one.
                if (rating < 1) {
                    val msg = LocaleUtils.getStringForDeviceLocale(view.context, R.string.err_rating_msg)
                    Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    return
                }

                val comments: String = (dialog.c(R.id.etRateMsg) as EditText).text.toString().trim()

                if (NetworkUtils.isNetworkConnected()) {
                    // The dialog closes and the row is marked rated before the request is sent, so
                    // the list updates without waiting for the service.
                    dialog.b()
                    ProgressDialogs.showProgress(fragment.activityOf())
                    // Null ticket or follow-up ids are sent as empty strings.
                    val params = hashMapOf<String, String>(
                            "TicketID" to (request.tickedId?.toString() ?: ""),
                            "SRTAFollowUpID" to (request.followUpId ?: ""),
                            "Rating" to rating.toString(),
                            "RatingNotes" to comments
                    )

                    // Strategy: Update UI local data and then call respective API
                    val model = requests[position] as MyRequestModel
                    model.rated = true
                    model.rating = rating.toString()

                    // Notify adapter item change
                    val rvMyRequests = fragment.rootViewOf().findViewById<AnimatedRecyclerView?>(ResourceIds.rvMyRequests)
                    rvMyRequests?.adapter?.notifyItemChanged(position)

                    fragment.viewModel.rateService(fragment.disposables, fragment.act.applicationContext, params)
                } else {
                    // Offline, the dialog stays open and the list is unchanged.
                    MessageDialogs.instance.showConnectionError(fragment.activityOf(), null)
                }
            }

            R.id.imgRating1 -> {
                rating = 1
                HighlightImage(view as ImageView, R.drawable.ic_rating_1_active, dialog)
            }
            R.id.imgRating2 -> {
                rating = 2
                HighlightImage(view as ImageView, R.drawable.ic_rating_2_active, dialog)
            }
            R.id.imgRating3 -> {
                rating = 3
                HighlightImage(view as ImageView, R.drawable.ic_rating_3_active, dialog)
            }
            R.id.imgRating4 -> {
                rating = 4
                HighlightImage(view as ImageView, R.drawable.ic_rating_4_active, dialog)
            }
            R.id.imgRating5 -> {
                rating = 5
                HighlightImage(view as ImageView, R.drawable.ic_rating_4_active, dialog)
            }
        }
    }
}
