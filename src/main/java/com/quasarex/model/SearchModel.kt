/*
 * Holds one search entry read from the JSON keys ServiceId, ServiceName and PassingParameter; each
 * field defaults to null.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = ("ServiceId")) var id: Int? = null,
    @Json(name = "ServiceName") var title: String? = null,
    @Json(name = "PassingParameter") var serviceMode: String? = null
)
