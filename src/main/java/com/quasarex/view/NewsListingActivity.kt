/*
 * Shows a paged news list. onCreate sets the layout manager, observes news, loading and error
 * LiveData, and requests page 1. updateAdapter builds the adapter only once news data exists and
 * on later calls just redraws it. The adapter's two callbacks drive navigation and paging: a tap
 * opens NewsDetailActivity with a shared-image transition, and reaching the load-more footer
 * increments page and fetches again while more pages remain.
 */
package com.quasarex.view

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.NewsModel
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.NewsListObserver
import app.ui.NewsShimmerObserver
import app.ui.NoOpStringObserver2
import app.ui.adapter.NewsAdapter
import app.dialog.MessageDialogs
import app.viewmodel.NewsViewModel

class NewsListingActivity : MyBaseActivity() {
	private lateinit var newsViewModel: NewsViewModel
	@JvmField
	var progressWheel: ProgressWheel? = null
	private val disposables = io.reactivex.disposables.CompositeDisposable()
	/**
	 * One-based page number sent as "PageNo"; only the load-more callback increments it.
	 */
	@JvmField
	var page = 1

	companion object {
		/**
		 * Gives code holding the activity access to the private updateAdapter.
		 */
		fun refreshAdapter(activity: NewsListingActivity) {
			activity.updateAdapter()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_news_listing)

		ToolbarHelper.setupToolbar(findViewById<Toolbar>(R.id.toolbar), this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_latest_news), true)

		newsViewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)
		findViewById<AnimatedRecyclerView>(R.id.rvNews).layoutManager = LinearLayoutManager(this)

		// On a fresh view model no news exists yet, so this usually creates nothing; a view model
		// that survived a configuration change builds the adapter at once.
		updateAdapter()
		newsViewModel.newsLiveData.observe(this, NewsListObserver<Any?>(this))
		newsViewModel.loadingLiveData.observe(this, NewsShimmerObserver<Any?>(this))
		newsViewModel.errorLiveData.observe(this, NoOpStringObserver2.instance)

		loadNews()
	}

	private fun loadNews() {
		if (ConnectivityLiveData.isNetworkConnected()) {
			// Only the first page uses the full-screen shimmer; later pages rely on the footer
			// spinner.
			if (page == 1) findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).startShimmer()
			progressWheel?.visibility = View.VISIBLE
			// For page 3 the request map is {PageNo=3}.
			hashMapOf("PageNo" to ("" + page)).let {
				newsViewModel.fetchNews(disposables, it, applicationContext)
			}
		} else {
			// Offline, only page 1 shows the dialog; later pages just skip the fetch.
			if (page == 1) MessageDialogs.instance.showConnectionError(this, null)
		}
	}

	private fun updateAdapter() {
		if (findViewById<AnimatedRecyclerView>(R.id.rvNews).adapter == null) {
			// The cast expects the LiveData to hold an ArrayList of NewsModel, and the adapter
			// receives that list object.
			if ((newsViewModel.newsLiveData.value == null).not()) {
				if (findViewById<AnimatedRecyclerView>(R.id.rvNews).adapter == null) {
					findViewById<AnimatedRecyclerView>(R.id.rvNews).adapter = NewsAdapter(this, newsViewModel.newsLiveData.value as ArrayList<NewsModel>,
							false, { i, imgNews ->
						val newsModel = (newsViewModel.newsLiveData.value!! as List<NewsModel>)[i]
						val intent = Intent(this@NewsListingActivity, NewsDetailActivity::class.java)
						val options = ActivityOptions
								.makeSceneTransitionAnimation(this@NewsListingActivity, imgNews as View, "NewsImage")
						intent.putExtra("NewsModel", newsModel)
						startActivity(intent, options.toBundle())
					}, { _, progressLoadMore ->
						if (newsViewModel.hasMoreLiveData.value == true) {
							this@NewsListingActivity.progressWheel = progressLoadMore
							// Incremented before loadNews so the request asks for the next page,
							// for example 1 becomes 2.
							page++; loadNews()
						} else {
							progressLoadMore.visibility = View.GONE
						}
					})
					findViewById<AnimatedRecyclerView>(R.id.rvNews).scheduleLayoutAnimation()
				} else findViewById<AnimatedRecyclerView>(R.id.rvNews).adapter?.notifyDataSetChanged()
			}
		} else {
			// After creation the adapter is kept and only told to redraw its data.
			findViewById<AnimatedRecyclerView>(R.id.rvNews).adapter?.notifyDataSetChanged()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> onBackPressed()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onDestroy() {
		// Clearing before super drops pending fetch subscriptions so their results are not
		// delivered to a destroyed screen.
		disposables.clear()
		super.onDestroy()
	}
}
