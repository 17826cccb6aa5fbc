/*
 * Check box that uses the Arabic medium font in Arabic locales and the regular font otherwise, and
 * passes all of its text through LayoutHelper.convertArabicDigits.
 */
package com.quasarex.view.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import app.places.LayoutHelper
import app.places.LocaleUtils

class MyCheckboxRegular(context: Context, attrs: AttributeSet) :
        AppCompatCheckBox(context, attrs) {
    init {
        val typeface = Typeface.createFromAsset(context.assets, if(LocaleUtils.isArabicLocale()) "fonts/arabic_font_new_medium.otf" else "fonts/prometo_regular.ttf")
        setTypeface(typeface)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Because this override sits on setText, XML text applied while the superclass constructor
        // runs is also converted.
        super.setText(LayoutHelper.convertArabicDigits(text), type)
    }
}
