package app.ui

import android.view.View
import app.ResourceIds
import app.places.InputValidator
import com.quasarex.view.EditProfileActivity
import com.quasarex.view.customViews.MyTextViewRegular
import f4.a.h.b

internal class ProfileFieldListener(
	private val activity: EditProfileActivity,
	private val validator: InputValidator
) : b<Any> {
	/**
	 * This listener only ever hides the error. Non-empty input that fails validateRegEx leaves
	 * txtError unchanged.
	 */
	override fun a(o: Any) {
		// Field b holds the current text of the watched field.
		val event = (o as n.i.a.d.b) as n.i.a.d.a
		// Hide the error when the field is empty or the input is valid
		if (event.b.toString().trim().length == 0) {
			val txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
			txtError.text = ""
			txtError.visibility = View.GONE
		} else if (validator.validateRegEx(event.b.toString().trim())) {
			val txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
			txtError.text = ""
			txtError.visibility = View.GONE
		}
	}
}
