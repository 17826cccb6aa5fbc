// Replaces the Kotlin Android Extensions synthetic properties for layout activity_register.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_register

import com.quasarex.R

/**
 * Gives an Activity typed getters for the registration form: the edit fields, their placeholder
 * labels, the country code and nationality views, the terms checkbox and the error text. Each read
 * calls findViewById again on the activity's current content view, so the form must already be set
 * as content. A view whose class differs from the declared type fails with a cast error at the
 * access.
 */
val android.app.Activity.btnRegister: android.widget.Button get() = findViewById(R.id.btnRegister)
/**
 * The view is looked up afresh on each read, so isChecked read through this getter reflects the
 * box's state at that moment.
 */
val android.app.Activity.chkTerms: android.widget.CheckBox get() = findViewById(R.id.chkTerms)
val android.app.Activity.etAddress: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.etAddress)
val android.app.Activity.etEmail: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.etEmail)
val android.app.Activity.etMobileNumber: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.etMobileNumber)
val android.app.Activity.etName: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.etName)
val android.app.Activity.etPassword: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.etPassword)
val android.app.Activity.etTelNumber: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.etTelNumber)
val android.app.Activity.imgPass: android.widget.ImageView get() = findViewById(R.id.imgPass)
/**
 * These getters are typed as RelativeLayout containers. A view of another layout class under the
 * same id would fail the cast only when the getter is read.
 */
val android.app.Activity.relMobileCodeSelection: android.widget.RelativeLayout get() = findViewById(R.id.relMobileCodeSelection)
val android.app.Activity.relNationality: android.widget.RelativeLayout get() = findViewById(R.id.relNationality)
val android.app.Activity.relTelCodeSelection: android.widget.RelativeLayout get() = findViewById(R.id.relTelCodeSelection)
/**
 * Other packages here also declare toolbar for the same id. Importing two of them into one file
 * makes the name ambiguous.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.txtError: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtError)
val android.app.Activity.txtMobileCountryCode: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtMobileCountryCode)
val android.app.Activity.txtNationality: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtNationality)
/**
 * The placeholder getters return plain TextView, unlike the AppCompat types above. Only TextView
 * members are available on them without a cast.
 */
val android.app.Activity.txtPlaceholderAddress: android.widget.TextView get() = findViewById(R.id.txtPlaceholderAddress)
val android.app.Activity.txtPlaceholderEmail: android.widget.TextView get() = findViewById(R.id.txtPlaceholderEmail)
val android.app.Activity.txtPlaceholderMobileNumber: android.widget.TextView get() = findViewById(R.id.txtPlaceholderMobileNumber)
val android.app.Activity.txtPlaceholderName: android.widget.TextView get() = findViewById(R.id.txtPlaceholderName)
val android.app.Activity.txtPlaceholderNationality: android.widget.TextView get() = findViewById(R.id.txtPlaceholderNationality)
val android.app.Activity.txtPlaceholderPassword: android.widget.TextView get() = findViewById(R.id.txtPlaceholderPassword)
val android.app.Activity.txtPlaceholderTelNumber: android.widget.TextView get() = findViewById(R.id.txtPlaceholderTelNumber)
val android.app.Activity.txtTelCountryCode: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtTelCountryCode)
val android.app.Activity.txtTerms: android.widget.TextView get() = findViewById(R.id.txtTerms)
