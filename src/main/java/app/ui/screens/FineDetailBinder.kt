/*
 * Writes one fine's fields into the text views of the host's details dialog, using an empty string
 * for each missing field and putting "AED " before the amount when it has text that is not blank.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.model.FineModel

/** Fills the fine details into the views of the host's details dialog; any failure is ignored. */
internal class FineDetailBinder(private val host: FineEnquiryFragment2) : (FineModel) -> Unit {
    override fun invoke(fnModel: FineModel) {
        // All fields share one try block, so a null detailsDialog or a missing or mistyped view
        // stops the binding at that field, keeps earlier fields updated and leaves later ones as
        // they were.
        try {
            (host.detailsDialog!!.findViewById(R.id.txtFineNumberValueDetail) as AppCompatTextView).text =
                fnModel.fineNumber?.toString() ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtFineAmountValueDetail) as AppCompatTextView).text =
                fnModel.fineAmount ?: ""
            // The amount is first written bare and then overwritten, so "  " stays as blank text
            // while "150" becomes "AED 150".
            if (fnModel.fineAmount != null) {
                if (fnModel.fineAmount!!.trim().isNotEmpty()) {
                    (host.detailsDialog!!.findViewById(R.id.txtFineAmountValueDetail) as AppCompatTextView).text =
                        "AED " + fnModel.fineAmount
                }
            }
            (host.detailsDialog!!.findViewById(R.id.txtFineDateValueDetail) as AppCompatTextView).text =
                fnModel.fineDate ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtFineTimeValueDetail) as AppCompatTextView).text =
                fnModel.fineTime ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtFineIssuedPlaceValueDetail) as AppCompatTextView).text =
                fnModel.fineLocation ?: ""
            (host.detailsDialog!!.findViewById(R.id.txtFineTypeValueDetail) as AppCompatTextView).text =
                fnModel.fineType ?: ""
        } catch (e: Exception) {
        }
    }

    /** The same binding, under the name FineModelObserver calls. */
    fun bindFine(fnModel: FineModel) = invoke(fnModel)
}
