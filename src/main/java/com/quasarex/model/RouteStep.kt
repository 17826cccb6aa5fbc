/*
 * Holds a route's ids, stop names, vehicle id, tracking flag and Step list, and is made Parcelable
 * by hand. writeToParcel and the Parcel constructor must agree field for field. The CREATOR
 * companion rebuilds instances through that constructor. After a round trip, a null string in any
 * field other than RouteTimeId comes back as an empty string.
 */
package com.quasarex.model

import android.os.Parcel
import android.os.Parcelable

data class RouteStep(
        val RouteId: String,
        val RouteNumber: String,
        val RouteTimeId: String?,
        val Steps: List<Step>,
        val StopFrom: String,
        val StopTo: String,
        val VehicleId: Int,
        val IsVehicleTrackEnable: Boolean
) : Parcelable {

    // Steps are not parcelled; a restored instance starts with an empty list
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            arrayListOf(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readByte() != 0.toByte())

    /**
     * The write order here is the read order in the secondary constructor, so inserting or moving
     * a write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(RouteId)
        parcel.writeString(RouteNumber)
        parcel.writeString(RouteTimeId)
        parcel.writeString(StopFrom)
        parcel.writeString(StopTo)
        parcel.writeInt(VehicleId)
        // The Boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (IsVehicleTrackEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The lower-case names the Kotlin screens use; the upper-case fields match the JSON keys.
    val routeId: String @JvmName("routeId") get() = RouteId
    val routeNumber: String @JvmName("routeNumber") get() = RouteNumber
    val routeTimeId: String? @JvmName("routeTimeId") get() = RouteTimeId
    val steps: List<Step> @JvmName("steps") get() = Steps
    val stopFrom: String @JvmName("stopFrom") get() = StopFrom
    val stopTo: String @JvmName("stopTo") get() = StopTo
    val vehicleId: Int @JvmName("vehicleId") get() = VehicleId
    val isVehicleTrackEnable: Boolean get() = IsVehicleTrackEnable

    companion object CREATOR : Parcelable.Creator<RouteStep> {
        override fun createFromParcel(parcel: Parcel): RouteStep {
            return RouteStep(parcel)
        }

        override fun newArray(size: Int): Array<RouteStep?> {
            return arrayOfNulls(size)
        }
    }
}
