/*
 * Handles the result of a directions request for the taxi booking screen. On success it closes the
 * shared progress dialog and clears the old markers and route line. If a job number is set and at
 * least one route exists, it places the vehicle marker, moves the camera and stores the
 * arrival-time text on the current job. It then starts a one-time marker rotation and draws the
 * first leg as a new polyline. On failure it only closes the dialog and logs the throwable.
 */
package app.ui

import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.dialog.ProgressDialogs
import app.ui.util.UiHelper
import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.model.Direction
import com.akexorcist.googledirection.util.DirectionConverter
import com.google.android.gms.maps.model.LatLng
import com.quasarex.R
import com.quasarex.view.TaxiBookingActivity

class DirectionRouteCallback(val activity: TaxiBookingActivity) : DirectionCallback {
    override fun onDirectionSuccess(direction: Direction, rawBody: String) {
        Log.d("RawBody", rawBody)
        // Whether dismiss succeeds or throws, the shared dialog reference ends up null, so no
        // later caller dismisses a stale dialog.
        try {
            ProgressDialogs.progressDialog?.dismiss()
            ProgressDialogs.progressDialog = null
        } catch (ignored: Exception) {
            ProgressDialogs.progressDialog = null
        }
        if (direction.isOK) {
            // Removing the previous markers and polyline first keeps repeated callbacks from
            // stacking overlays on the map.
            activity.clearMarkers()
            activity.routePolyline?.remove()
            if (UiHelper.trimmedLength(activity.jobNo) > 0 && direction.isOK && direction.routeList != null && direction.routeList.size > 0) {
                // Only the first route and its first leg are used. The leg's start location is
                // taken as the vehicle position.
                val route = direction.routeList[0]
                val leg = route.legList[0]
                val duration = leg.duration
                val arrivalTimeMin = duration.text
                var myLatLng = LatLng(
                    leg.startLocation.latitude,
                    leg.startLocation.longitude
                )

                if (activity.jobNo.isNotEmpty()) {
                    activity.currentJob?.let {
                        val marker = activity.addMarker(
                            myLatLng,
                            it.jobVehicleNo ?: "",
                            false
                        )
                        // Unless the passenger is already onboard, the camera centres on
                        // sourceLatLng and falls back to the leg start when that is null. Once
                        // onboard, it follows the vehicle.
                        if (it.jobStatus != "ONBOARD") {
                            myLatLng = activity.sourceLatLng ?: myLatLng
                        }
                        activity.moveCamera(myLatLng)
                        it.arrivalTimeMin = arrivalTimeMin
                        val points = route.overviewPolyline.pointList
                        // The first two overview points give the direction of travel. With fewer
                        // than two points, no bearing is computed and no rotation starts.
                        val latLng = points.take(2)
                        if (latLng.size >= 2) {
                            val oldPos = latLng[0]
                            val newPos = latLng[1]
                            marker?.rotation = activity.markerRotation
                            val bearing = activity.bearingBetween(oldPos, newPos).toFloat()
                            // The animationStarted flag lets only the first qualifying callback
                            // post an animation. Later callbacks just reset the marker rotation to
                            // markerRotation.
                            if (!activity.animationStarted) {
                                activity.animationStarted = true
                                val handler = Handler()
                                val start = SystemClock.uptimeMillis()
                                val startRotation = marker?.rotation
                                // The animator gets everything it needs to turn the marker from
                                // startRotation to bearing over one second, including the handler
                                // it is posted on.
                                val durationMs: Long = 1000
                                val interpolator = LinearInterpolator()
                                Log.d("Bearing:", bearing.toString())
                                handler.post(
                                    MarkerRotationAnimator(
                                        activity,
                                        start,
                                        interpolator,
                                        durationMs,
                                        bearing,
                                        startRotation,
                                        marker,
                                        handler
                                    )
                                )
                            }
                        }
                        activity.showDriverInfo(it)
                    }
                }
                val directionPositionList = leg.directionPoint
                // The route line is two units wide and dark grey. It is kept in routePolyline so
                // the next successful callback can remove it.
                val polylineOptions = DirectionConverter.createPolyline(
                    activity.applicationContext,
                    directionPositionList,
                    2,
                    ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.colorMainDarkGrey
                    )
                )
                activity.routePolyline = activity.googleMap?.addPolyline(polylineOptions)
            }
        }
    }

    override fun onDirectionFailure(t: Throwable) {
        try {
            ProgressDialogs.progressDialog?.dismiss()
            ProgressDialogs.progressDialog = null
        } catch (ignored: Exception) {
            ProgressDialogs.progressDialog = null
        }
        UiHelper.logDebugThrowable("", t, "DirectionFailure")
    }
}
