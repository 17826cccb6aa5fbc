/*
 * Carries one state's code and name decoded from JSON.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateModel(
    @Json(name = "StateCode")
    var stateCode: String = ""
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    @Json(name = "StateName")
    var stateName: String = ""
}
