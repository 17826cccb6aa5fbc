/*
 * Serializable news record whose title is the only constructor property. Date, details, path,
 * image URL and image list are body properties, so equals, hashCode and copy consider only the
 * title.
 */
package com.quasarex.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsModel(

    @Json(name = "NewsTitle") var strNewsTitle: String? = null,

    ) : Serializable {

    @Json(name = "NewsDate")  var strNewsDate: String? = null
    @Json(name = "NewsDetails")  var strNewsDesc: String? = null
    var strNewsImageUrl: String? = null
    var arrayImages : List<String>? = null
    @Json(name = "NewsPath")  var strNewsImages: String? = null
}
