/*
 * Describes one fine as a serialisable data class whose JSON key names come from the @Json
 * annotations; every constructor property except fineCategory has a default, so fineCategory must
 * always be passed.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FineModel(
    @Json(name = "FineID")
    var fineId: String = "",
    @Json(name = "FineNumber")
    var fineNumber: Int? = null,
    @Json(name = "FineAmount")
    var fineAmount: String? = null,
    @Json(name = "FineLocation")
    var fineLocation: String? = null,
    @Json(name = "FineDate")
    var fineDate: String? = null,
    @Json(name = "FineTime")
    var fineTime: String? = null,
    @Json(name = "FineType")
    var fineType: String? = null,
    @Json(name = "DiscountAmount")
    var discountAmount: Double? = null,
    @Json(name = "Payable")
    var payable: Boolean? = null,
    @Json(name = "FineCategory")
    var fineCategory: String?
) : Serializable{
    /**
     * Declared outside the constructor, so copy(), equals and hashCode ignore it and every copy
     * starts false.
     */
    var isCheckSelect:Boolean = false
}
