// Replaces the Kotlin Android Extensions synthetic properties for layout activity_my_request_detail.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_my_request_detail

import com.quasarex.R

/**
 * Gives an Activity typed getters for the request detail screen, and each one is a fresh
 * findViewById by id on the current content view. The three RecyclerView getters reach distinct
 * lists through their own ids. A view of a different class under one of these ids fails the cast
 * at the access.
 */
val android.app.Activity.btnUpdateDetails: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.btnUpdateDetails)
val android.app.Activity.expansionLayoutRequestDetail: com.github.florent37.expansionpanel.ExpansionLayout get() = findViewById(R.id.expansionLayoutRequestDetail)
val android.app.Activity.rvAttachments: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvAttachments)
val android.app.Activity.rvMyRequestDetailGrid: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvMyRequestDetailGrid)
val android.app.Activity.rvRequestStatus: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvRequestStatus)
/**
 * The names shimmerLayout and toolbar, with the same ids, also appear in other screens' packages.
 * Only one of those packages can be imported per file without ambiguity.
 */
val android.app.Activity.shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.shimmerLayout)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.txtComplaintTitle: android.widget.TextView get() = findViewById(R.id.txtComplaintTitle)
val android.app.Activity.txtRequestTypeTitle: android.widget.TextView get() = findViewById(R.id.txtRequestTypeTitle)
val android.app.Activity.txtServiceStatus: android.widget.TextView get() = findViewById(R.id.txtServiceStatus)
