// Replaces the Kotlin Android Extensions synthetic properties for layout activity_splash.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_splash

import com.quasarex.R

/**
 * Gives an Activity typed getters for the splash screen's images, its main and language selection
 * containers, the two language labels and the continue button. Each read is a new findViewById on
 * the current content view, typed by the declared class.
 */
val android.app.Activity.btnContinue: android.widget.Button get() = findViewById(R.id.btnContinue)
val android.app.Activity.imgBus: android.widget.ImageView get() = findViewById(R.id.imgBus)
val android.app.Activity.imgGiantWheel: android.widget.ImageView get() = findViewById(R.id.imgGiantWheel)
val android.app.Activity.imgLogo: android.widget.ImageView get() = findViewById(R.id.imgLogo)
val android.app.Activity.imgTitle: android.widget.ImageView get() = findViewById(R.id.imgTitle)
val android.app.Activity.relMainSplash: android.widget.RelativeLayout get() = findViewById(R.id.relMainSplash)
/**
 * relMainSplash and relSelectLanguage are distinct ids, so showing or hiding one through its
 * getter leaves the other as it was.
 */
val android.app.Activity.relSelectLanguage: android.widget.RelativeLayout get() = findViewById(R.id.relSelectLanguage)
val android.app.Activity.txtLangArabic: android.widget.TextView get() = findViewById(R.id.txtLangArabic)
val android.app.Activity.txtLangEnglish: android.widget.TextView get() = findViewById(R.id.txtLangEnglish)
val android.app.Activity.txtSelectLang: android.widget.TextView get() = findViewById(R.id.txtSelectLang)
