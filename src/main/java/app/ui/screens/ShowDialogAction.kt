/*
 * Shows a DialogHelper dialog on the activity cast from action.fragment.m(), with a callback
 * wrapping this action.
 */
package app.ui.screens

import androidx.appcompat.app.AppCompatActivity
import app.util.DialogHelper

class ShowDialogAction(private val action: OpenDialogAction) : () -> Unit {
    override fun invoke() {
        val activity = action.fragment.m() as AppCompatActivity
        DialogHelper.show(activity, DialogResultCallback(this))
    }
}
