/*
 * Cancellation reason read from ReasonID and ReasonText; isSelected has no rename, so its JSON key
 * is isSelected.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelReasonModel(
    @Json(name = "ReasonID")
    var reasonId: Int? = null,

    @Json(name = "ReasonText")
    var reasonText: String? = null,

    var isSelected:Boolean?=null
)
