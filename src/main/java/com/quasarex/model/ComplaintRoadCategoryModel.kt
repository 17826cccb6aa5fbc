/*
 * Road complaint category read by Moshi from CategoryId, CategoryPath and CategoryName;
 * formattedText has no Json name.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplaintRoadCategoryModel(@Json(name = "CategoryId") var id: String = "") {
    @Json(name = "CategoryPath")
    var imageUrl: String = ""

    @Json(name = "CategoryName")
    var title: String = ""

    var formattedText: String? = null
}
