/*
 * Holds one action status and its date, both nullable, and is Serializable so instances can be
 * passed through Java serialization.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MyRequestActionStatusModel(
        @Json(name = "ActionStatus")
        var actionStatus: String? = null,

        @Json(name = "ActionDate")
        var actionDate: String? = null,
) : Serializable
