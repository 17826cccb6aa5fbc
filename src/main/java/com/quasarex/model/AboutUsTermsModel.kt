/*
 * Holds a title and an image URL, both defaulting to empty strings.
 */
package com.quasarex.model

data class AboutUsTermsModel(
    var strTitle : String="",
    var strImageUrl : String=""
)
