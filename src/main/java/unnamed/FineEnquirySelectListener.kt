/*
 * Responds to a tap on an item in a picker dialog on the fine enquiry screen, where kind decides
 * how items is read. Kind 0 reads items as states. It updates the label and the selected state
 * code and fetches plate codes, but only when the picked state differs from the text already
 * shown. Any other kind reads items as plates and stores the plate code as the activity's last
 * query.
 */
package unnamed

import android.app.Dialog
import android.widget.TextView
import com.quasarex.model.PlateModel
import com.quasarex.model.StateModel
import com.quasarex.view.FineEnquiryActivity

class FineEnquirySelectListener(
    private val kind: Int,
    private val activity: FineEnquiryActivity,
    private val dialog: Dialog,
    private val items: List<Any>,
    private val textView: TextView
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        when (kind) {
            0 -> {
                val acttxtView = textView
                dialog.dismiss()
                val model = items.get(position) as StateModel
                val txt = acttxtView.text.toString().trim()
                // The check ignores case and surrounding spaces, so picking the state already
                // shown skips the refetch.
                if (!txt.equals(model.stateName.trim(), ignoreCase = true)) {
                    acttxtView.text = model.stateName
                    activity.selectedValue = model.stateCode
                    activity.viewModel.fastFetchPlateCodes(
                        activity.disposables,
                        activity.applicationContext,
                        (items as List<StateModel>)[position].stateCode
                    )
                }
            }
            else -> {
                dialog.dismiss()
                val model = items.get(position) as PlateModel
                textView.text = model.plateName
                activity.lastQuery = model.plateCode
            }
        }
    }
}
