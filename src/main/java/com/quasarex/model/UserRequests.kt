/*
 * Carries a user's request counters as read from JSON: total, solved and pending requests plus a
 * payment count, each nullable and null by default.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRequests(
    @Json(name = "UserID")
    var userId: Int? = null,
    @Json(name = "TotalRequests")
    var userTotalRequests: Int? = null,
    @Json(name = "SolvedRequests")
    var userSolvedRequests: Int? = null,
    @Json(name = "PendingRequests")
    var userPendingRequests: Int? = null,
    @Json(name = "MyPaymentCount")
    var myPaymentCount: Int? = null
)
