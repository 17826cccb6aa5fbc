// Replaces the Kotlin Android Extensions synthetic properties for layout row_complaint_instructions_expandable (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.row_complaint_instructions_expandable.view

import com.quasarex.R

/**
 * Gives a View typed getters for an expandable instruction row: the expansion header and layout,
 * the title and description texts, a web view, an arrow image and a selection marker. Each read
 * searches the receiver view's subtree again.
 */
val android.view.View.expansionHeader: com.github.florent37.expansionpanel.ExpansionHeader get() = findViewById(R.id.expansionHeader)
val android.view.View.expansionLayout: com.github.florent37.expansionpanel.ExpansionLayout get() = findViewById(R.id.expansionLayout)
val android.view.View.imgComplaintDetailArrow: android.widget.ImageView get() = findViewById(R.id.imgComplaintDetailArrow)
/**
 * The description has both a TextView getter and a WebView getter under separate ids. Code that
 * fills one leaves the other as it was.
 */
val android.view.View.relWebViewDesc: android.widget.RelativeLayout get() = findViewById(R.id.relWebViewDesc)
val android.view.View.txtInstructionDesc: android.widget.TextView get() = findViewById(R.id.txtInstructionDesc)
val android.view.View.txtInstructionTitle: android.widget.TextView get() = findViewById(R.id.txtInstructionTitle)
val android.view.View.viewSelected: android.view.View get() = findViewById(R.id.viewSelected)
val android.view.View.webViewInstructionDesc: android.webkit.WebView get() = findViewById(R.id.webViewInstructionDesc)
