/*
 * Models a service response: a Result payload with a status code, description, message and
 * version, all required, and Serializable for Java serialization.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentReferenceModel(
    @Json(name = "Result")
    val result: Result,
    @Json(name = "StatusCode")
    val statusCode: Int,
    @Json(name = "StatusDescription")
    val statusDescription: String,
    @Json(name = "StatusMessage")
    val statusMessage: String,
    @Json(name = "Version")
    val version: String
) : Serializable
