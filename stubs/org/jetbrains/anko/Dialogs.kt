// Small replacement for anko-commons (org.jetbrains.anko), written for this project:
// Context.alert(message, title) { positiveButton(..) { } } on top of android.app.AlertDialog.
@file:JvmName("DialogsKt")

package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** Builder of a dialog of type [D]. */
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context
    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun build(): D
    fun show(): D
}

/** AlertBuilder backed by the framework's AlertDialog.Builder. */
class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    fun setTitle(title: CharSequence) { builder.setTitle(title) }

    fun setMessage(message: CharSequence) { builder.setMessage(message) }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog = builder.show()
}

/** An alert with [message], an optional [title] and whatever [init] adds. */
fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<AlertDialog> {
    val alertBuilder = AndroidAlertBuilder(this)
    if (title != null) alertBuilder.setTitle(title)
    alertBuilder.setMessage(message)
    if (init != null) alertBuilder.init()
    return alertBuilder
}
