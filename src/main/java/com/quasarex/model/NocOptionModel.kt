/*
 * Holds one service and its sub-options: ServiceID, ServiceName and SubServiceType map to id,
 * title and arrayNocSubOptions.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class NocOptionModel(
    @Json(name = "ServiceID")
    var id: Int? = null,
    @Json(name = "ServiceName")
    var title: String? = null,
    @Json(name = "SubServiceType")
    var arrayNocSubOptions: List<NocSubOptionModel>? = null,
    var isSelected: Boolean = false)
