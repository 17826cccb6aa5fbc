/*
 * Wraps a ResultRoutes payload together with the response's status code, description, message and
 * version strings.
 */
package com.quasarex.model

data class RoutesMapModel(
        val Result: ResultRoutes,
        val StatusCode: Int,
        val StatusDescription: String,
        val StatusMessage: String,
        val Version: String) {}
