/*
 * Top-level routes response that wraps a list of TripRoutesResult with status and version fields.
 */
package com.quasarex.model

data class TripRoutesModel(val Result: List<TripRoutesResult>,
                           val StatusCode: Int,
                           val StatusDescription: String,
                           val StatusMessage: String,
                           val Version: String)
