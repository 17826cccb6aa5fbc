/*
 * Pair of nullable strings bound to the TrafficNumber and IssuePlace JSON keys, both defaulting to
 * null.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficModel(
        @Json(name = "TrafficNumber")
        var trafficNumber: String? = null,
        @Json(name = "IssuePlace")
        var issuePlaceId: String? = null,
)
