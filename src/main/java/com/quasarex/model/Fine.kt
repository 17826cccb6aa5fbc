/*
 * Carries one fine's number, date and amounts, decoded from JSON and Java-serializable.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Non-null fields without defaults make decoding fail on any missing or null key.
 */
@JsonClass(generateAdapter = true)
data class Fine(
    @Json(name = "DiscountAmount")
    val discountAmount: Int,
    @Json(name = "FineAmount")
    val fineAmount: Int,
    @Json(name = "FineDate")
    val fineDate: String,
    @Json(name = "FineNumber")
    val fineNumber: String,
    @Json(name = "PayableAmount")
    val payableAmount: Int
): Serializable
