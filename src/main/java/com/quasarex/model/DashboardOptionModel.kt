/*
 * Describes one dashboard entry: a title, a drawable resource id, an optional icon URL and a
 * service id. The JSON keys are ServiceText, ServiceIcon and ServiceId.
 */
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
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy() resets it
     * to false.
     */
    var isMoreIcon: Boolean = false

    /**
     * Default-argument form for Java callers: bits 2, 4 and 8 of mask give imgRes, imageUrl and
     * dashId their defaults.
     */
    constructor(strTitle: String, imgRes: Int, imageUrl: String?, dashId: String?, mask: Int, marker: Any?) : this(
        strTitle,
        if ((mask and 2) != 0) R.drawable.ic_dashboard_more else imgRes,
        if ((mask and 4) != 0) null else imageUrl,
        if ((mask and 8) != 0) "" else dashId ?: ""
    )
}
