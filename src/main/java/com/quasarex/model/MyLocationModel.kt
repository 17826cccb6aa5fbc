/*
 * Holds a location's coordinates, place name and a flag for showing the location box; coordinates
 * default to 0.0 and the flag to false.
 */
package com.quasarex.model

import app.places.PlacesApi

data class MyLocationModel(
   var latitude: Double? = 0.0,
   var longitude: Double? = 0.0,
   var placeName: String? = null,
   var showLocationBox:Boolean = false
) {

   companion object {
      /**
       * Builds a model at PlacesApi.defaultLatLng with the given name and showLocationBox false.
       */
      fun getDefaultLocationModel(placeName:String): MyLocationModel {
         return MyLocationModel(PlacesApi.defaultLatLng.latitude,PlacesApi.defaultLatLng.longitude,placeName,false)
      }
   }
}
