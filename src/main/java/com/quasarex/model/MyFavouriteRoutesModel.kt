/*
 * Wraps a list of favourite-route results with the response's status code, description, message
 * and version strings.
 */
package com.quasarex.model

import java.util.ArrayList

data class MyFavouriteRoutesModel(
    val Result: ArrayList<MyFavouriteRoutesResult>,
    val StatusCode: Int,
    val StatusDescription: String,
    val StatusMessage: String,
    val Version: String
)
