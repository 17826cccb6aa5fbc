/*
 * Pairs a title string with a drawable resource id, defaulting to one fixed icon.
 */
package com.quasarex.model

import com.quasarex.R

data class NavDrawerModel(

    var strTitle: String = "",
    var imgRes: Int = R.drawable.ic_sidemenu_latest_news,

)
