/*
 * Holds one permit duration option, mapping the JSON keys DurationID and DurationValue to nullable
 * strings.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermitDurationModel(

    @Json(name = "DurationID")
    var durationId: String? = null,

    @Json(name = "DurationValue")
    var durationValue: String? = null,

    ) {

    companion object {
        /**
         * Kept as a string so it can be compared directly with durationId.
         */
        const val DURATION_ID_1_DAY: String = "4"
    }
}
