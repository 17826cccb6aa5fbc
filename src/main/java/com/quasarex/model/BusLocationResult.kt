/*
 * Holds one vehicle's live position report: its line, direction, origin, destination, previous and
 * next stop, current location, delay and path, all as nullable, mutable properties.
 */
package com.quasarex.model

/**
 * No property has a default, so all nineteen constructor arguments must be passed, even when null;
 * times and delay stay unparsed strings.
 */
data class BusLocationResult (
    var Delay : String?,
    var DestinationAimedArrivalTime : String?,
    var DestinationName : String?,
    var DestinationRef : String?,
    var DestinationRefLocation : DestinationRefLocation?,
    var DirectionRef : String?,
    var LineRef : String?,
    var NextStop : NextStop?,
    var OriginAimedDepartureTime : String?,
    var OriginName : String?,
    var OriginRef : String?,
    var OriginRefLocation : OriginRefLocation?,
    var PreviousStop : PreviousStop?,
    var PublishedLineName : String?,
    var ResponseTimestamp : String?,
    var ValidUntil : String?,
    var VehicleCurrentLocation : VehicleCurrentLocation?,
    var VehicleId : Int?,
    var PathLine : ArrayList<PathLine>?
)
