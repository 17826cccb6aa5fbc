/*
 * Writes a FineModel's number, amount, date, time, place and type into text views of the
 * fragment's progressDialog, with empty text for nulls; invoke forwards to bindFine so it serves
 * as a callback.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.model.FineModel

/**
 * Fills the fine detail views of the details dialog with the given fine.
 */
class FineDetailsBinder constructor(private val holder: TollgateFinesFragment) :
    Function1<FineModel, Unit> {

    fun bindFine(fnModel: FineModel) {
        try {
            // The !! throws when no dialog is held; the catch below swallows that and any lookup
            // or cast failure, so binding stops at the first failing view.
            val dialog = holder.progressDialog!!
            (dialog.findViewById(R.id.txtFineNumberValueDetail) as AppCompatTextView).text = fnModel.fineNumber?.let { it.toString() } ?: ""
            val fineAmount = fnModel.fineAmount
            (dialog.findViewById(R.id.txtFineAmountValueDetail) as AppCompatTextView).text = fineAmount ?: ""
            // Only a non-blank amount gets the AED prefix, e.g. "150" becomes "AED 150", while
            // null or "  " keeps the text set just above.
            if (fineAmount != null && fineAmount.trim().isNotEmpty()){
                (dialog.findViewById(R.id.txtFineAmountValueDetail) as AppCompatTextView).text = "AED ${fnModel.fineAmount}"
            }
            (dialog.findViewById(R.id.txtFineDateValueDetail) as AppCompatTextView).text = fnModel.fineDate ?: ""
            (dialog.findViewById(R.id.txtFineTimeValueDetail) as AppCompatTextView).text = fnModel.fineTime ?: ""
            (dialog.findViewById(R.id.txtFineIssuedPlaceValueDetail) as AppCompatTextView).text = fnModel.fineLocation ?: ""
            (dialog.findViewById(R.id.txtFineTypeValueDetail) as AppCompatTextView).text = fnModel.fineType ?: ""
        } catch (ex: Exception) {
        }

    }

    override fun invoke(fnModel: FineModel) = bindFine(fnModel)
}
