/*
 * Plate record whose constructor property maps to the key PlateCode and whose body property maps
 * to PlateName; both start as empty strings.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlateModel(
    @Json(name = "PlateCode") var plateCode: String = "",
) {
    // Not part of copy/equals/hashCode/toString
    @Json(name = "PlateName")
    var plateName: String = ""
}
