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
import app.SearchListObserver
import app.places.ToolbarHelper
import app.viewmodel.SearchViewModel

import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : MyBaseActivity() {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var viewModel: SearchViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        ToolbarHelper.setupToolbar(toolbar, this@SearchActivity, "", true)
        // The toolbar is shared, so the search box is shown here explicitly and the title passed
        // above is left empty.
        toolbar.findViewById<LinearLayout>(ResourceIds.linSearch).visibility = View.VISIBLE
        toolbar.findViewById<RelativeLayout>(ResourceIds.relSearchParent).setBackgroundResource(android.R.color.transparent)

        rvSearchResults.layoutManager = LinearLayoutManager(this@SearchActivity)
        toolbar.findViewById<MyEditTextRegular>(ResourceIds.etSearch).requestFocus()

        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        // Both LiveData observers are bound to this activity's lifecycle and stop receiving
        // updates once it is destroyed.
        viewModel.searchQuery.observe(this,SearchResultsObserver(this))
        viewModel.searchResults.observe(this,SearchListObserver(this))

        // The 800 and 600 values are milliseconds, as the TimeUnit argument states.
        disposables.add(w.y(toolbar.findViewById<ImageView>(ResourceIds.imgClearSearch)).j(
            800, TimeUnit.MILLISECONDS).f(ClearSearchConsumer(this)))
                disposables.add(w.f3(toolbar.findViewById<MyEditTextRegular>(ResourceIds.etSearch)).e(1)
            .a(600, TimeUnit.MILLISECONDS).d(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .b(SearchRxErrorLogger.instance).f(SearchTextConsumer(this)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves exactly like the back button; the result still comes from super.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
