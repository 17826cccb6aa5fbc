/*
 * Opens the terms content through TermsActivity.openTermsDelayed whenever a non-null terms model
 * with a non-blank title arrives. Null models and blank titles are ignored.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.Observer
import app.ui.util.UiHelper
import com.quasarex.model.AboutUsTermsModel
import com.quasarex.view.TermsActivity

class TermsObserver(private val activity: TermsActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val termsModel = o as AboutUsTermsModel?
        if (termsModel != null) {
            if (UiHelper.trimmedStringLength(termsModel.strTitle) > 0) {
                Log.d("ComingFrom", activity.comingFrom.toString() + " - Terms")
                TermsActivity.openTermsDelayed(activity, termsModel.strTitle)
            }
        }
    }
}
