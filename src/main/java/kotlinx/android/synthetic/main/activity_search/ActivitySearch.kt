// Replaces the Kotlin Android Extensions synthetic properties for layout activity_search.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_search

import com.quasarex.R

val android.app.Activity.rvSearchResults: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvSearchResults)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
