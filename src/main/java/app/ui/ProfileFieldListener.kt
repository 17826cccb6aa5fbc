/*
 * Reacts to text-change events from an RxBinding watcher on the edit-profile screen, clearing and
 * hiding the error label once the field is empty or matches the validator's regular expression.
 */
package app.ui

import android.view.View
import app.ResourceIds
import app.places.InputValidator
import com.quasarex.view.EditProfileActivity
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer as b
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent

internal class ProfileFieldListener(
	private val activity: EditProfileActivity,
	private val validator: InputValidator
) : b<Any> {
	override fun accept(o: Any) {
		// The cast throws if the object is not a TextViewTextChangeEvent. Non-empty input that
		// fails validation leaves the label untouched, so a shown error stays visible.
		val event = o as TextViewTextChangeEvent
		// Hide the error when the field is empty or the input is valid
		if (event.text().toString().trim().length == 0) {
			val txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
			txtError.text = ""
			txtError.visibility = View.GONE
		} else if (validator.validateRegEx(event.text().toString().trim())) {
			val txtError = activity.findViewById<MyTextViewRegular>(ResourceIds.txtError)
			txtError.text = ""
			txtError.visibility = View.GONE
		}
	}
}
