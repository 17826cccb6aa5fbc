package app.core.ui.dialog

import android.app.Activity
import app.dialog.ProgressDialogs

/** Shows the app's progress dialog over this activity. */
fun Activity.showProgress() = ProgressDialogs.showProgress(this)
