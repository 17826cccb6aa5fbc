/*
 * Handles clicks inside the rating dialog of the payment voucher screen. Each rating image stores
 * its value in the shared ratingRef and highlights itself through HighlightImageSetter. The submit
 * button checks that a rating was chosen, reads the note and, when online, closes the dialog,
 * shows progress and sends the rating through the activity's view model. ratingRef is an IntRef,
 * so the chosen value survives across clicks and is shared with whoever created this listener.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnClickListener
import com.quasarex.R
import com.quasarex.view.PaymentVoucherActivity
import kotlin.jvm.internal.Ref

class RatingDialogClickListener(val activity: PaymentVoucherActivity, val ratingRef: Ref.IntRef) : OnClickListener {
    override fun onClick(dialog: DialogPlus, view: View) {
        // Clicks on any other view id fall through with no effect.
        when (view.id) {
            R.id.imgRating1 -> {
                ratingRef.element = 1
                HighlightImageSetter.INSTANCE.setHighlightImage(view as ImageView,
                    R.drawable.ic_rating_1_active,
                    dialog
                )
            }
            R.id.imgRating2 -> {
                ratingRef.element = 2
                HighlightImageSetter.INSTANCE.setHighlightImage(view as ImageView,
                    R.drawable.ic_rating_2_active,
                    dialog
                )
            }
            R.id.imgRating3 -> {
                ratingRef.element = 3
                HighlightImageSetter.INSTANCE.setHighlightImage(view as ImageView,
                    R.drawable.ic_rating_3_active,
                    dialog
                )
            }
            R.id.imgRating4 -> {
                ratingRef.element = 4
                HighlightImageSetter.INSTANCE.setHighlightImage(view as ImageView,
                    R.drawable.ic_rating_4_active,
                    dialog
                )
            }
            R.id.imgRating5 -> {
                ratingRef.element = 5
                HighlightImageSetter.INSTANCE.setHighlightImage(view as ImageView,
                    R.drawable.ic_rating_4_active,
                    dialog
                )
            }
            R.id.btnSubmitRating -> {
                // Any value below 1 means no choice was made. A toast asks for one and the dialog
                // stays open.
                if (ratingRef.element < 1) {
                    Toast.makeText(
                        activity, LocaleUtils.getStringForDeviceLocale(
                            view.context,
                            R.string.err_rating_msg
                        ), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The note is trimmed and optional; an empty note is sent as an empty string.
                val etRateMsg = dialog.findViewById(R.id.etRateMsg) as EditText
                val ratingMsg = etRateMsg.text.toString().trim()
                // The dialog is dismissed only when the request is actually sent. When offline, it
                // stays open and a connection error is shown instead.
                if (ConnectivityLiveData.isNetworkConnected()) {
                    dialog.dismiss()
                    ProgressDialogs.showProgress(activity)
                    // Both intent extras are required; a missing one makes the !! throw
                    // NullPointerException before any request is made.
                    val refId = activity.intent.getStringExtra("PAYMENT_REF_ID")!!
                    val followUpId = activity.intent.getStringExtra("PAYMENT_ID")!!
                    // For example, rating 4 with note " ok " yields Rating "4" and RatingNotes
                    // "ok" alongside the two ids.
                    val map = hashMapOf("TicketID" to refId,
                        "SRTAFollowUpID" to followUpId,
                        "Rating" to ratingRef.element.toString(),
                        "RatingNotes" to ratingMsg)
                    activity.requestViewModel.fastRateService(activity.requestHelper, activity.applicationContext, map)
                } else {
                    MessageDialogs.instance.showConnectionError(activity, null)
                }
            }
        }
    }

}
