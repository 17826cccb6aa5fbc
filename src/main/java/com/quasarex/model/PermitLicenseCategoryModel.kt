/*
 * Holds one license service category: JSON ServiceId becomes a nullable Int id, ServiceText the
 * title and ServiceIcon the image URL.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermitLicenseCategoryModel(

    @Json(name = "ServiceId")
    var id: Int? = null,

    @Json(name = "ServiceText")
    var title: String? = null,

    @Json(name = "ServiceIcon")
    var imageUrl: String? = null

)
