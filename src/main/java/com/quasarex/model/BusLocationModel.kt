/*
 * A bus location result with nullable status fields and version.
 */
package com.quasarex.model

data class BusLocationModel(
    var Result: BusLocationResult?,
    var StatusCode: Int?,
    var StatusDescription: String?,
    var StatusMessage: String?,
    var Version: String?
)
