/*
 * Moshi-mapped category record: id, title and imageUrl come from CategoryId, CategoryName and
 * CategoryPath, while the two Int mode fields default to 1.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NocCategoryModel(

    @Json(name = "CategoryId") var id: Int? = null,
    @Json(name = "CategoryName") var title: String? = null,
    @Json(name = "CategoryPath") var imageUrl: String? = null,
    var nocModeOption: Int = 1,
   var nocModeToSubmitAndAttachment:Int =1,


    )
