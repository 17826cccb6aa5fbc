/*
 * Model whose title and desc bind to the ServiceText and ServiceDetails keys, with an isExpanded
 * flag; every property has a default.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleDescriptionModel(
        @Json(name = "ServiceText") var title: String = "",
        @Json(name = "ServiceDetails") var desc: String = "",
        var isExpanded: Boolean = false,
)
