/*
 * Mutable vehicle entry; serialNo defaults to 1, and every text field defaults to null.
 */
package com.quasarex.model

data class PermitLicenseVehicleInfoModel(
    var serialNo: Int = 1,
    var passengerType: String? = null,
    var from: String? = null,
    var to: String? = null,
    var number: String? = null,
)
