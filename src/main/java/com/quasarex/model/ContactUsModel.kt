/*
 * Contact entry; only contactTitle takes part in equals and copy.
 */
package com.quasarex.model

data class ContactUsModel(
    var contactTitle: String = ""
) {
    var contactLatLng: String = ""
    var contactLocation: String = ""
    var contactPhone: String = ""
}
