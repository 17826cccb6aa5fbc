/*
 * Has the same JSON shape as Fine, but with mutable fields and no Serializable.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields are vars, so amounts can be updated after decoding.
 */
@JsonClass(generateAdapter = true)
data class FineDiscount(
    @Json(name = "DiscountAmount")
    var discountAmount: Int,
    @Json(name = "FineAmount")
    var fineAmount: Int,
    @Json(name = "FineDate")
    var fineDate: String,
    @Json(name = "FineNumber")
    var fineNumber: String,
    @Json(name = "PayableAmount")
    var payableAmount: Int
)
