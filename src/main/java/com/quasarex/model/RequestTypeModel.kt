/*
 * Model of a request type's code and name, read from the RequestTypeCode and RequestTypeName keys.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestTypeModel(
    @Json(name = "RequestTypeCode") var reqTypeCode: String? = null,
    @Json(name = "RequestTypeName") var reqTypeName: String? = null
)
