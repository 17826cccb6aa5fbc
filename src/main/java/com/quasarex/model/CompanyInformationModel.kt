/*
 * Company details read from CompanyID, CompanyName, TradeLicenseNo, TradeIssuePlace and
 * CompanyActivity. All five are nullable strings, companyId included, and each defaults to null.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInformationModel(
    @Json(name = "CompanyID")
    var companyId: String?=null,
    @Json(name = "CompanyName")
    var companyName: String?=null,
    @Json(name = "TradeLicenseNo")
    var tradeLicenseNo: String?=null,
    @Json(name = "TradeIssuePlace")
    var tradeIssuePlace: String?=null,
    @Json(name = "CompanyActivity")
    var companyActivity: String?=null
)
