/*
 * Pairs a permit type's numeric id with its name.
 */
package com.quasarex.model

data class SharjahCompanyActivityModels(
    var PermitTypeId: Int,
    var PermitName: String

)
