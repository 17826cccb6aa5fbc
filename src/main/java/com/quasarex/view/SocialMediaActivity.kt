/*
 * Shows a two-tab social media screen. onCreate builds one SocialMediaFragment per entry in
 * tabTitles, passing the tab name as its SelectedParam argument. The fragments go into a ViewPager
 * that is linked to the TabLayout. Each tab gets a custom view with its inactive icon, except tab
 * 0, which starts with its active icon and tinted title. SocialMediaTabListener then handles
 * selection changes. CollectImages hands enlargement work to a background task, and onBackPressed
 * brings the toolbar back once the fragment back stack is empty.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.core.os.bundleOf

import com.quasarex.R
import com.quasarex.view.customViews.MyTextViewBold

import app.ResourceIds
import app.ui.CollectImagePathsAction
import android.util.Log
import com.quasarex.model.SocialMediaImageVideoModel
import org.jetbrains.anko.doAsync
import app.ui.SocialMediaTabListener
import app.ui.screens.SocialMediaFragment
import app.ui.adapter.TabPagerAdapter
import app.places.LocaleUtils
import app.places.ToolbarHelper

import kotlinx.android.synthetic.main.activity_social_media.*

import p3.a.a.a.g1.l.w0

class SocialMediaActivity : MyBaseActivity() {
    /**
     * These names serve as both the tab titles and the fragments' SelectedParam values.
     */
    companion object {
        val Twitter = "Twitter"
        val Instagram = "Instagram"

        /** The Twitter tab's name, for the Java list adapters. */
        @JvmStatic
        fun getTwitterTitle(): String = Twitter
    }

    @JvmField
    var inactiveTabIcons = intArrayOf(R.drawable.ic_social_media_twitter,
        R.drawable.ic_social_media_instagram)
    @JvmField
    var activeTabIcons = intArrayOf(R.drawable.ic_social_media_twitter_active,
        R.drawable.ic_social_media_instagram_active)
    /**
     * The order here sets the tab order and the icon index for each tab.
     */
    private var tabTitles = arrayOf(Twitter,Instagram)

    override fun onBackPressed() {
        // super runs first, so when the count is read the top fragment has already been popped.
        // The toolbar therefore reappears as soon as the last entry is removed.
        super.onBackPressed()
        // Show the toolbar again once no fragment is left on the back stack
        if (supportFragmentManager.backStackEntryCount == 0) {
            toolbar.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_media)
        ToolbarHelper.setupToolbar(toolbar, this@SocialMediaActivity, LocaleUtils.getStringForDeviceLocale(applicationContext,R.string.nav_option_social_media), true)


        val adapter = TabPagerAdapter(this.supportFragmentManager)
        for (str in tabTitles){
            val values = SocialMediaFragment()
            // Trimming the name here and for the adapter title keeps the argument and the tab
            // label identical.
            values.arguments = bundleOf(
                "SelectedParam" to str.trim()
            )
            adapter.addFragment(values, str.trim())
        }

        viewPager.adapter = adapter
        // Setting the limit to the tab count, 2, keeps the other page built instead of recreating
        // it on each switch.
        viewPager.offscreenPageLimit = tabTitles.size
        tabLayout.setupWithViewPager(viewPager)

        // setupWithViewPager has already created one tab per adapter page, so tabCount is 2 and i
        // indexes tabTitles and both icon arrays.
        for (i in 0 until tabLayout.tabCount) {
            val view = LayoutInflater.from(this).inflate(R.layout.row_tab_social_media, null)
            val title = view.findViewById<View>(ResourceIds.txtTabTitle) as MyTextViewBold
            // In an Arabic locale the title is left empty, so only the icon shows.
            title.text = if(LocaleUtils.isArabicLocale()) "" else tabTitles[i]
            view.findViewById<ImageView>(ResourceIds.imgTabIcon).setImageResource(inactiveTabIcons[i])
            // Tab 0 is selected at start. Its icon is swapped to the active one, and its title
            // goes to w0.u0 with colorMainBlue.
            if(i==0){
                w0.u0(view.findViewById<MyTextViewBold>(ResourceIds.txtTabTitle), R.color.colorMainBlue)
                view.findViewById<ImageView>(ResourceIds.imgTabIcon).setImageResource(activeTabIcons[i])
            }
            tabLayout.getTabAt(i)?.customView = view
        }

        // Selections after the first one are handed to this listener, which receives the activity.
        tabLayout.addOnTabSelectedListener(SocialMediaTabListener(this))

    }

    /**
     * Opens the tapped picture enlarged: the list's high-resolution paths are collected off the
     * main thread, then EnlargedImageFragment replaces the screen starting at position, with the
     * tapped imageView as the shared element.
     */
    fun CollectImages(path: String, imageView: ImageView, items: ArrayList<SocialMediaImageVideoModel>, position: Int) {
        // path is only logged. The enlargement itself depends on items, position and imageView.
        Log.d("EnlargeImage", path)
        doAsync(null, CollectImagePathsAction(this, items, position, imageView))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow triggers onBackPressed above, so the toolbar-restore check runs here too.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
