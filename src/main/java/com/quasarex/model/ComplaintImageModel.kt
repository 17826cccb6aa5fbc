/*
 * Holds an image entry: a flag, a URL string and an optional file.
 */
package com.quasarex.model

import java.io.File

data class ComplaintImageModel(
    var imageShowAdd: Boolean = false,
    var imageUrl: String = "",
    var imageFile: File? = null
)
