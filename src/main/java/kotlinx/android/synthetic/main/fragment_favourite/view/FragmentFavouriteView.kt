// Replaces the Kotlin Android Extensions synthetic properties for layout fragment_favourite (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_favourite.view

import com.quasarex.R

val android.view.View.refreshView: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.refreshView)
val android.view.View.txtEmptyTitle: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtEmptyTitle)
// The history tab's names for this layout's list and its empty-state label (the same views the
// Java helpers use through favouriteRecyclerview and txtEmptyTitle).
val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.favouriteRecyclerview)
val android.view.View.llEmpty: android.view.View get() = findViewById(R.id.txtEmptyTitle)
