/*
 * Runs a search screen. onCreate shows the toolbar's search box and focuses its field. It then
 * links the view model's two live values and two Rx streams to handler objects, each of which gets
 * this activity. Taps on the clear icon and edits in the search field pass through timing
 * operators before reaching their consumers. Both subscriptions share the disposables container,
 * and onDestroy clears it.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular

import d4.v.w

import java.util.concurrent.TimeUnit

import app.ui.ClearSearchConsumer
import app.ResourceIds
import app.ui.SearchRxErrorLogger
import app.ui.SearchTextConsumer
import app.ui.SearchResultsObserver
import app.ui.SearchResultsObserver2
import app.places.ToolbarHelper
import app.viewmodel.SearchViewModel

import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : MyBaseActivity() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var viewModel: SearchViewModel

    /** The result handlers look the toolbar and the list up through this. */
    fun findCachedViewById(id: Int): View? = findViewById(id)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        ToolbarHelper.setupToolbar(toolbar, this@SearchActivity, "", true)
        toolbar.findViewById<LinearLayout>(ResourceIds.linSearch).visibility = View.VISIBLE
        toolbar.findViewById<RelativeLayout>(ResourceIds.relSearchParent).setBackgroundResource(android.R.color.transparent)

        rvSearchResults.layoutManager = LinearLayoutManager(this@SearchActivity)
        toolbar.findViewById<MyEditTextRegular>(ResourceIds.etSearch).requestFocus()

        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        viewModel.searchQuery.observe(this,SearchResultsObserver<Any?>(this))
        viewModel.searchResults.observe(this,SearchResultsObserver2<Any?>(this))

        // throttleFirst passes only the first tap in each 800 ms window. For example, taps at 0,
        // 300 and 900 ms let the first and third through.
        disposables.add(w.y(toolbar.findViewById<ImageView>(ResourceIds.imgClearSearch)).throttleFirst(
            800, TimeUnit.MILLISECONDS).subscribe(ClearSearchConsumer<Any?>(this)))
                // skip(1) drops the stream's first value. debounce then emits only after 600 ms
                // with no newer value, so quickly typing "abc" yields just "abc". debounce emits
                // on the computation scheduler, so the result is moved back to the main thread
                // before SearchTextConsumer runs.
                disposables.add(w.f3(toolbar.findViewById<MyEditTextRegular>(ResourceIds.etSearch)).skip(1)
            .debounce(600, TimeUnit.MILLISECONDS).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError(SearchRxErrorLogger.INSTANCE).subscribe(SearchTextConsumer(this)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button. The call still falls through to super,
        // which supplies the return value.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposing here stops the consumers from running after the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
