/*
 * Holds one social media post's text, author details, counts, link and media list, all defaulting
 * to null.
 */
package com.quasarex.model

import java.util.ArrayList

data class SocialMediaModel(
    var id: String? = null,
    var description: String? = null,
    var userName: String? = null,
    var userHandle: String? = null,
    var userImage: String? = null,
    var date: String? = null,
    var countComments: Int? = null,
    var countRetweets: Int? = null,
    var countLikes: Int? = null,
    var pageLink: String? = null,
    var arrayImages: ArrayList<SocialMediaImageVideoModel>? = null,
    var userId: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var mediaType: Int = 1
}
