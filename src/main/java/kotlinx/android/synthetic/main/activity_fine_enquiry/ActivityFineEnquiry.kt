// Replaces the Kotlin Android Extensions synthetic properties for layout activity_fine_enquiry.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_fine_enquiry

import com.quasarex.R

/**
 * Gives an Activity typed getters for the fine enquiry screen's buttons, expansion panels and
 * RelativeLayout rows. Each read calls findViewById again on the activity's current content, so
 * the getters are valid only after that content is set. A value used often is better kept in a
 * local.
 */
val android.app.Activity.btnCancel: android.widget.Button get() = findViewById(R.id.btnCancel)
val android.app.Activity.btnSearch: android.widget.Button get() = findViewById(R.id.btnSearch)
/**
 * The four expansion panels have separate ids, so each numbered getter finds only its own panel.
 */
val android.app.Activity.expansionLayout1: com.github.florent37.expansionpanel.ExpansionLayout get() = findViewById(R.id.expansionLayout1)
val android.app.Activity.expansionLayout2: com.github.florent37.expansionpanel.ExpansionLayout get() = findViewById(R.id.expansionLayout2)
val android.app.Activity.expansionLayout3: com.github.florent37.expansionpanel.ExpansionLayout get() = findViewById(R.id.expansionLayout3)
val android.app.Activity.expansionLayout4: com.github.florent37.expansionpanel.ExpansionLayout get() = findViewById(R.id.expansionLayout4)
val android.app.Activity.relPlaceOfIssue: android.widget.RelativeLayout get() = findViewById(R.id.relPlaceOfIssue)
val android.app.Activity.relPlaceOfIssueLicense: android.widget.RelativeLayout get() = findViewById(R.id.relPlaceOfIssueLicense)
val android.app.Activity.relPlaceOfIssuePlate: android.widget.RelativeLayout get() = findViewById(R.id.relPlaceOfIssuePlate)
val android.app.Activity.relPlateCode: android.widget.RelativeLayout get() = findViewById(R.id.relPlateCode)
