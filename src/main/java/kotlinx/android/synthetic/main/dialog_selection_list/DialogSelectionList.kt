// Replaces the Kotlin Android Extensions synthetic properties for layout dialog_selection_list.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_selection_list

import com.quasarex.R

/**
 * These getters take a Dialog, not an Activity, so findViewById searches the dialog's own window.
 * They work only once the dialog's content view has been set.
 */
val android.app.Dialog.etSearchHere: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.etSearchHere)
val android.app.Dialog.rvMobileCodes: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvMobileCodes)
val android.app.Dialog.txtMobileCodeHeader: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtMobileCodeHeader)
