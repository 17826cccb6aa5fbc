/*
 * Holds one notification read from JSON. The constructor fields are bound to the payload's
 * capitalised keys through Moshi annotations and a generated adapter. Four display fields sit in
 * the class body, and the class is Serializable.
 */
package com.quasarex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NotificationModel(
    @Json(name = "NotificationID")
    var id: Int? = null,
    @Json(name = "SRTAFollowUpID")
    var followUpId: String? = null,
    @Json(name = "Title")
    var title: String? = null,
    @Json(name = "Body")
    var description: String? = null,
    @Json(name = "TypeID")
    var typeId: Int? = null,
    @Json(name = "PostedDate")
    var rawDate: String? = null,
    @Json(name = "IsRead")
    var isRead: Boolean? = null,
    @Json(name = "Status")
    var status: String? = null,
    @Json(name = "TicketID")
    var ticketId: String? = null,
    var imageUrl: String? = null,
    ): Serializable {
    /**
     * Because these fields are declared in the body, they are left out of equals, hashCode,
     * toString and copy, so a copied instance gets them back at their defaults.
     */
    var dayNumber: String? = null
    var monthAndYear: String? = null
    var time: String? = null
    var headingTitle = ""
}
