/*
 * Makes each added tab label use a font from assets, with the Arabic medium font for Arabic
 * locales and the regular font otherwise. It also clears the label's text transformation. Both
 * addTab overloads do the same thing after super has created the tab view.
 */
package com.quasarex.view.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import app.places.LocaleUtils

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {
    init {
      applyTypeface()
    }

    /**
     * The init block above assigns this before any tab can be added, because a lateinit property
     * has no initializer that could overwrite it.
     */
    lateinit var typeface: Typeface

    /**
     * Each call loads the font file from assets again.
     */
    fun applyTypeface(){
       typeface = Typeface.createFromAsset(context.assets, if(LocaleUtils.isArabicLocale()) "fonts/arabic_font_new_medium.otf" else "fonts/prometo_regular.ttf")
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)
        applyTypeface()
        // The code expects the first child to be the tab strip and the tab's view to sit at
        // tab.position; otherwise the casts throw.
        val tabLayout: ViewGroup = getChildAt(0) as ViewGroup
        val tabChild: ViewGroup = tabLayout.getChildAt(tab.position) as ViewGroup
        for (i in 0 until tabChild.childCount) {
            val tabViewChild = tabChild.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = typeface
                // A null transformation method shows the label as written and drops the default
                // all-caps.
                tabViewChild.transformationMethod = null
            }
        }
    }

    override fun addTab(tab: Tab, setSelected: Boolean) {
        super.addTab(tab, setSelected)
        applyTypeface()
        val tabLayout: ViewGroup = getChildAt(0) as ViewGroup
        val tabChild: ViewGroup = tabLayout.getChildAt(tab.position) as ViewGroup
        for (i in 0 until tabChild.childCount) {
            val tabViewChild = tabChild.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = typeface
                tabViewChild.transformationMethod = null
            }
        }
    }
}
