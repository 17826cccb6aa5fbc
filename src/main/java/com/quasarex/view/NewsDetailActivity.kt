/*
 * Shows one news item passed as the serializable "NewsModel" extra: its title, its date prefixed
 * with "Filed on ", its HTML description in a WebView, and a horizontal image pager with a circle
 * indicator. The image field is a comma-separated string that becomes one pager page per entry.
 */
package com.quasarex.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.quasarex.R
import com.quasarex.model.NewsModel
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import me.relex.circleindicator.CircleIndicator3
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.adapter.NewsImageAdapter
import app.ui.screens.AboutUsFragment

class NewsDetailActivity : MyBaseActivity() {
    private var news: NewsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail_constraint)
        news = intent?.extras?.getSerializable("NewsModel") as NewsModel

        val images = news?.strNewsImages?.trim()?.toString() ?: ""

        ToolbarHelper.setupToolbar(findViewById<Toolbar>(R.id.toolbar), this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_latest_news), true)

        news = intent?.extras?.getSerializable("NewsModel") as NewsModel
        findViewById<MyTextViewBold>(R.id.txtNewsTitle).text = news?.strNewsTitle?.trim()?.toString() ?: ""
        // The date is shown as received after trimming; it is not parsed.
        findViewById<MyTextViewRegular>(R.id.txtNewsTime).text = "Filed on " + (news?.strNewsDate?.trim()?.toString() ?: "")
        // Rendered as HTML through AboutUsFragment's helper; a missing description gives an empty
        // page.
        AboutUsFragment.loadHtmlContent(findViewById<WebView>(R.id.webViewNewsDesc), news?.strNewsDesc?.trim()?.toString() ?: "")
        Log.d("Images__", "" + news?.strNewsImages)
        val imagesList = ArrayList<String>()
        // map is used only for its side effect of adding. For "a.jpg, b.jpg" the list becomes
        // [a.jpg, b.jpg].
        news?.strNewsImages?.split(",")?.map { imagesList.add(it.trim()) }
        // The list is empty only when strNewsImages is null, since splitting any string yields at
        // least one element; the blank entry keeps the pager at one page.
        if (imagesList.isEmpty()) imagesList.add("")
        val newsImageAdapter = NewsImageAdapter(this@NewsDetailActivity, imagesList)
        findViewById<ViewPager2>(R.id.viewPagerNews).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        findViewById<ViewPager2>(R.id.viewPagerNews).adapter = newsImageAdapter
        // Bound after the adapter is set, so the indicator has the page count to draw one dot per
        // image.
        findViewById<CircleIndicator3>(R.id.indicator).setViewPager(findViewById(R.id.viewPagerNews))
    }

    fun scheduleStartPostponedTransition(sharedElement: View) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
