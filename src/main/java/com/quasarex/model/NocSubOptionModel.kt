/*
 * Holds one sub-service: SubServiceID and SubServiceName map to id and title, and isSelected keeps
 * its own name.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class NocSubOptionModel(
    @Json(name = "SubServiceID")
    var id: Int? = null,
    @Json(name = "SubServiceName")
    var title: String? = null,
    var isSelected: Boolean = false)
