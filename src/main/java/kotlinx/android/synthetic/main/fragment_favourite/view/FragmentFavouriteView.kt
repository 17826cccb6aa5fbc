// Replaces the Kotlin Android Extensions synthetic properties for layout fragment_favourite (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_favourite.view

import com.quasarex.R

val android.view.View.refreshView: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.refreshView)
val android.view.View.txtEmptyTitle: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtEmptyTitle)
