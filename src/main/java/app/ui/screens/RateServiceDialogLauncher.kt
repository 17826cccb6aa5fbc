package app.ui.screens

import android.widget.TextView
import com.quasarex.R
import com.quasarex.model.MyRequestModel
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlin.jvm.internal.Ref

/**
 * Opens the rate-service dialog for the tapped request: prefills the request
 * details into the dialog views, sets the dialog's click handler, then shows
 * the dialog.
 */
internal class RateServiceDialogLauncher(private val owner: RequestsListObserver<*>) : (Int) -> Unit {
    override fun invoke(t: Int) {
        val sHolder = owner.owner
        val posClicked = t
        // t is a position in arrayMyRequests. An out-of-range value throws before the dialog is
        // built.
        val request: MyRequestModel = sHolder.requestList[posClicked]
        // The boxed rating, starting at 0, is shared with RatingClickListener, so changes made
        // there are seen through the same object.
        val rating = Ref.IntRef()

        rating.element = 0
        //Start: - Show Rate service pop up
        val dialog = DialogPlus.newDialog(sHolder.act).apply {
            setContentHolder(ViewHolder(R.layout.content_layout_rate_service_pop_up))
            setContentBackgroundResource(android.R.color.transparent)
            setOnClickListener(RatingClickListener(sHolder, rating.element, request, sHolder.requestList as ArrayList<Any>, posClicked))
        }.create()

        //Start: - Fill data to dialog
        (dialog.findViewById(R.id.txtRequestTypeTitleRate) as TextView).text =
            request.requestTypeTitle?.trim()
        (dialog.findViewById(R.id.txtServiceIdValueRate) as TextView).text =
            request.followUpId?.trim()
        val requestDateStr = request.requestDate?.trim() ?: ""
        // Only the part before the first space is shown. "A B" shows "A", and an empty or null
        // date shows "".
        try {
            (dialog.findViewById(R.id.txtServiceDateValueRate) as TextView).text =
                requestDateStr.split(" ")[0]
        } catch (ex: Exception) {
            (dialog.findViewById(R.id.txtServiceDateValueRate) as TextView).text =
                requestDateStr.trim()
        }
        //End: - Fill data to dialog

        dialog.show()
        //End: - Show Rate service pop up
    }
}
