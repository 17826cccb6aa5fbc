/*
 * Describes one main service for the navigation drawer, with its id, name, icon path and
 * sub-category list mapped to JSON keys by @Json; all fields default to null.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavDrawerMainCategoryModel(
        @Json(name = "MainServiceID")
        var id: String? = null,

        @Json(name = "MainServiceName")
        var title: String? = null,

        @Json(name = "MainServiceIconPath")
        var imageIconPath: String? = null,

        @Json(name = "MainServiceList")
        var arraySubCategoryModel: List<NavDrawerSubCategoryModel>? = null
)
