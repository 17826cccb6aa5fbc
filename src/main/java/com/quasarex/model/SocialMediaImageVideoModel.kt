/*
 * Holds a media item's two image paths and mediaType, default 1.
 */
package com.quasarex.model

data class SocialMediaImageVideoModel(
    var strImagePath: String? = null,
    var strImagePathHighResolution: String? = null,
    var mediaType: Int = 1,
)
