// Small replacement for anko's view properties (org.jetbrains.anko, sdk27 part), written for this
// project: write-only resource properties for TextView, View and ImageView.
@file:JvmName("Sdk27PropertiesKt")

package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

private fun noGetter(): Nothing = throw UnsupportedOperationException("Property has no getter")

/** Sets the text color from a color resource id. */
var TextView.textColorResource: Int
    get() = noGetter()
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))

/** Sets the background from a drawable resource id. */
var View.backgroundResource: Int
    get() = noGetter()
    set(resId) = setBackgroundResource(resId)

/** Sets the image from a drawable resource id. */
var ImageView.imageResource: Int
    get() = noGetter()
    set(resId) = setImageResource(resId)
