// Replaces the Kotlin Android Extensions synthetic properties for layout activity_settings.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_settings

import com.quasarex.R

/**
 * Gives an Activity typed getters for the settings screen: the edit profile and change password
 * rows, the language radio buttons, the notification switch and their labels. Each read repeats
 * findViewById on the current content view. State such as a radio button's checked flag is
 * therefore read from the live view at that moment.
 */
val android.app.Activity.imgArrowChangePass: android.widget.ImageView get() = findViewById(R.id.imgArrowChangePass)
val android.app.Activity.imgArrowEditProfile: android.widget.ImageView get() = findViewById(R.id.imgArrowEditProfile)
val android.app.Activity.imgSettingsChangeLang: android.widget.ImageView get() = findViewById(R.id.imgSettingsChangeLang)
/**
 * Each getter returns only its own button, and nothing here ties the two together.
 */
val android.app.Activity.rbArabic: androidx.appcompat.widget.AppCompatRadioButton get() = findViewById(R.id.rbArabic)
val android.app.Activity.rbEnglish: androidx.appcompat.widget.AppCompatRadioButton get() = findViewById(R.id.rbEnglish)
val android.app.Activity.relSettingsChangePass: android.widget.RelativeLayout get() = findViewById(R.id.relSettingsChangePass)
val android.app.Activity.relSettingsEditProfile: android.widget.RelativeLayout get() = findViewById(R.id.relSettingsEditProfile)
/**
 * This getter is declared as CompoundButton rather than a concrete class, so any checkable view
 * under this id passes the cast. isChecked and setOnCheckedChangeListener are available on it.
 */
val android.app.Activity.switchSettingsNotification: android.widget.CompoundButton get() = findViewById(R.id.switchSettingsNotification)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.txtSettingsAccount: android.widget.TextView get() = findViewById(R.id.txtSettingsAccount)
val android.app.Activity.txtSettingsChangeLang: android.widget.TextView get() = findViewById(R.id.txtSettingsChangeLang)
val android.app.Activity.txtSettingsChangePass: android.widget.TextView get() = findViewById(R.id.txtSettingsChangePass)
val android.app.Activity.txtSettingsEditProfile: android.widget.TextView get() = findViewById(R.id.txtSettingsEditProfile)
val android.app.Activity.txtSettingsNotification: android.widget.TextView get() = findViewById(R.id.txtSettingsNotification)
val android.app.Activity.txtSettingsNotificationSubHeader: android.widget.TextView get() = findViewById(R.id.txtSettingsNotificationSubHeader)
/**
 * This getter is a plain View, so a view of any class under this id matches.
 */
val android.app.Activity.viewLineChangePass: android.view.View get() = findViewById(R.id.viewLineChangePass)
