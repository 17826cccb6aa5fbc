/*
 * Text view that uses the bold font from assets, choosing the Arabic bold file for Arabic locales
 * and the other bold file otherwise.
 */
package com.quasarex.view.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.places.LocaleUtils

class MyTextViewBold(context: Context, attrs: AttributeSet) :
        AppCompatTextView(context, attrs) {
    init {
        val typeface = Typeface.createFromAsset(context.assets, if(LocaleUtils.isArabicLocale()) "fonts/arabic_font_new_bold.otf" else "fonts/prometo_bold.ttf")
        setTypeface(typeface)
    }
}
