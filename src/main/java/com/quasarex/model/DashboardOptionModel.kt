package com.quasarex.model

import com.quasarex.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardOptionModel(
    @Json(name = "ServiceText") var strTitle: String = "",
    var imgRes: Int = R.drawable.ic_dashboard_more,
    @Json(name = "ServiceIcon") var imageUrl: String? = null,
    @Json(name = "ServiceId") var dashId: String = "",
) {
    /**
     * isMoreIcon is declared in the body, so it is left out of the constructor, copy and equals.
     */
    var isMoreIcon: Boolean = false
}
