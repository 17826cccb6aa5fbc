/*
 * Carries one job's vehicle, driver, route, fare, rating and time fields as mutable values, with
 * no logic.
 */
package com.quasarex.model

/**
 * Fields default to null or false, so JobModel() builds empty and is filled in later; fares and
 * times stay strings.
 */
data class JobModel(
        var jobNo: String?=null,
        var jobStatus: String?=null,
        var jobVehicleNo: String?=null,
        var jobFare: String?=null,
        var jobRating: String?=null,
        var driverId: String?=null,
        var driverName: String?=null,
        var driverMobile: String?=null,
        var sourceLocation: String?=null,
        var destinationLocation: String?=null,
        var jobVehicleCompany: String?=null,
        var driverImage: String?=null,
        var arrivalTimeMin: String?=null,
        var startFetchingVehicleLocation:Boolean=false,
        var jobDate:String?=null,
        var pickupTime:String?=null,
        var dropTime:String?=null,
)
