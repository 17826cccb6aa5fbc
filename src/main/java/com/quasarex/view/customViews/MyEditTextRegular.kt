/*
 * Edit field that picks the Arabic medium font or the regular font by locale and attaches a
 * DigitNormalizingWatcher to the text the user enters.
 */
package com.quasarex.view.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import app.places.LocaleUtils
import app.ui.text.DigitNormalizingWatcher

class MyEditTextRegular(context: Context, attrs: AttributeSet) :
        AppCompatEditText(context, attrs) {
    init {
        val typeface = Typeface.createFromAsset(context.assets, if(LocaleUtils.isArabicLocale()) "fonts/arabic_font_new_medium.otf" else "fonts/prometo_regular.ttf")
        setTypeface(typeface)
        // The watcher is added in init, after the superclass constructor, so text set from XML
        // during inflation does not pass through it.
        addTextChangedListener(DigitNormalizingWatcher(this))
    }
}
