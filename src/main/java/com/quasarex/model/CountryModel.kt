/*
 * Country id and name pair, both defaulting to empty strings.
 */
package com.quasarex.model

data class CountryModel(var strCountryId: String = "", var strCountryName: String = "")
