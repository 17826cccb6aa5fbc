package app.ui.screens

import android.view.View
import com.orhanobut.dialogplus.DialogPlus

/**
 * Typed lookup of a view inside a DialogPlus's content, for the fine details dialog: DialogPlus's
 * own findViewById returns a plain View, and the binders here name the view type they expect.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> DialogPlus.findViewById(id: Int): T = findViewById(id) as T
