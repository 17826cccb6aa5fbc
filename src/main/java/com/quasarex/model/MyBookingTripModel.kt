/*
 * Holds one booked trip's addresses, status, time, rating and fare, every field nullable and null
 * by default.
 */
package com.quasarex.model

data class MyBookingTripModel(
   var id: Int? = null,
   var sourceAddress: String? = null,
   var destinationAddress: String? = null,
   var status: String? = null,
   var dateTime: String? = null,
   var rating: Float? = null,
   var fare: String? = null
)
