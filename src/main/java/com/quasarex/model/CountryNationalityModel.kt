/*
 * Nullable country id and name, read by Moshi from CountryID and CountryName.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryNationalityModel(
        @Json(name = "CountryID") var countryId: String? = null,
        @Json(name = "CountryName") var countryName: String? = null
)
