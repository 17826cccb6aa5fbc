/*
 * Business activity option read from ActivityID and ActivityName; isSelected is non-null, defaults
 * to false and uses the key isSelected.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyActivityModel(
    @Json(name = "ActivityID")
    var activityId: Int? = null,
    @Json(name = "ActivityName")
    var activityName: String? = null,
    var isSelected:Boolean=false
)
