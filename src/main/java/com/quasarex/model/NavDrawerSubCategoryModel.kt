/*
 * Moshi-mapped service record: JSON keys ServiceID, ServiceIconPath and ServiceName bind to id,
 * imageIconPath and title, while catId keeps its own name as key.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavDrawerSubCategoryModel(

    @Json(name = "ServiceID") var id: String? = null,
    @Json(name = "ServiceIconPath") var imageIconPath: String? = null,
    @Json(name = "ServiceName") var title: String? = null,
    var catId: String? = null,


    )
