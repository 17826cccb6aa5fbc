/*
 * Opens the rate-service pop-up for the request at the clicked position in the activity's request
 * list. It builds a DialogPlus with a transparent background. Click handling goes to
 * RatingDialogListener, together with the star counter, the request, the list and the position.
 * The request title, follow-up id and date are then filled in before the dialog is shown.
 */
package app.ui

import android.widget.TextView
import com.quasarex.R
import kotlin.jvm.internal.Ref

internal class RateServiceDialogAction(val host: ComplaintsListObserver<*>) :
    (Int) -> Unit {
    override fun invoke(posClicked: Int) {
        val activity = host.activity
        val data = activity.requestList[posClicked]
        val rating = RatingStarsReset
        val onStarClicked = HighlightImageFunction.instance
        // The submit listener reads the chosen star count through a shared reference
        val star = Ref.IntRef()
        // Starts at zero, which is what the listener reads if nothing changes it before submit.
        star.element = 0
        val ratingDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
        ratingDialog.setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.content_layout_rate_service_pop_up))
        ratingDialog.setContentBackgroundResource(android.R.color.transparent)
        ratingDialog.setOnClickListener(
            RatingDialogListener(
                activity,
                star,
                data,
                activity.requestList,
                posClicked,
            ))
        val dialogPlus: com.orhanobut.dialogplus.DialogPlus = ratingDialog.create()
        val txtRequestTypeTitle =
            dialogPlus.findViewById(R.id.txtRequestTypeTitleRate) as TextView
        txtRequestTypeTitle.text = data.requestTypeTitle?.trim()
        val txtRequestId =
            dialogPlus.findViewById(R.id.txtServiceIdValueRate) as TextView
        txtRequestId.text = data.followUpId?.trim()
        val requestDate = data.requestDate?.trim() ?: ""
        try {
            val txtRequestDate =
                dialogPlus.findViewById(R.id.txtServiceDateValueRate) as TextView
            // Only the text before the first space is shown, so "X Y" becomes "X"; an empty date
            // stays empty.
            txtRequestDate.text = requestDate.split(" ")[0]
        } catch (e: Exception) {
            val txtRequestDate =
                dialogPlus.findViewById(R.id.txtServiceDateValueRate) as TextView
            txtRequestDate.text = requestDate.trim()
        }
        dialogPlus.show()
    }


}
