/*
 * Holds the GoingRoutes and ReturnRoutes lists of RoutesMapResult, both as mutable ArrayLists.
 */
package com.quasarex.model

import java.util.ArrayList

data class ResultRoutes(
        val GoingRoutes: ArrayList<RoutesMapResult>,
        val ReturnRoutes: ArrayList<RoutesMapResult>)
