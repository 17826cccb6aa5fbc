/*
 * Serializable holder for two optional form names, regFormName and nonRegFormName.
 */
package com.quasarex.model

import java.io.Serializable

data class PermitLicenseNavigationDecidingModel(
    var regFormName: String? = null,
    var nonRegFormName: String? = null
) : Serializable
