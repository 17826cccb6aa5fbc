/*
 * Radio button that picks its font from assets by locale, using the Arabic medium font for Arabic
 * locales and the regular font for all other locales.
 */
package com.quasarex.view.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import app.places.LocaleUtils

class MyRadioButtonRegular(context: Context, attrs: AttributeSet) :
        AppCompatRadioButton(context, attrs) {
    init {
        val typeface = Typeface.createFromAsset(context.assets, if(LocaleUtils.isArabicLocale()) "fonts/arabic_font_new_medium.otf" else "fonts/prometo_regular.ttf")
        setTypeface(typeface)
    }
}
