/*
 * Handles a tap on the swap control of the journey planner. It first exchanges the two route
 * labels and then exchanges the host's source and destination stops by one of three paths, chosen
 * by which stops are set. Each path finishes by asking the host to redraw the map or path. Every
 * path flips host.isBusy, and the flag's current value picks which branch runs, so consecutive
 * taps alternate. The stop objects' StopFromID and StopToID are moved so that the new source keeps
 * only a from-ID and the new destination keeps only a to-ID.
 */
package app.ui.screens

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.quasarex.R
import com.quasarex.view.customViews.MyTextViewRegular

/**
 * Swaps the "from" and "to" entries of the journey planner and redraws the route between them.
 */
class SwapClickListener(private val host: JourneyPlannerFragment) : View.OnClickListener {
        override fun onClick(v: View) {

            val destination =
                host.getRootView().findViewById<MyTextViewRegular>(R.id.txtToValue).text.toString()
            val source =
                host.getRootView().findViewById<MyTextViewRegular>(R.id.txtFromValue).text.toString()

            // If either label is empty, the method returns before touching the labels, the stops
            // or isBusy.
            if (destination == "" || source == "") {
                return
            }
            host.getRootView().findViewById<MyTextViewRegular>(R.id.txtToValue).text =
                source
            host.getRootView().findViewById<MyTextViewRegular>(R.id.txtFromValue).text =
                destination

            // First path: both a source stop and a destination stop are chosen.
            if (host.destStop != null && host.sourceStop != null) {
                // isBusy does not block the swap here. Both branches exchange the stops and only
                // flip the flag.
                if (!host.isBusy) {
                    host.isBusy = true
                    Log.e(
                        host.tag,
                        "handleClicks: before false sourcePicked=> " + host.sourceStop
                    )
                    Log.e(
                        host.tag,
                        "handleClicks: before false destinationPicked=> " + host.destStop
                    )
                    // Example: source S{from=1,to=null} and dest D{from=null,to=2} become source
                    // D{from=2,to=null} and dest S{from=null,to=1}.
                    val tempDest = host.sourceStop
                    val tempSource = host.destStop
                    host.sourceStop = tempSource
                    host.destStop = tempDest
                    // Each ID is copied before it is nulled, and reversing this order would lose
                    // it. tempSource is the old destination, which is now the source.
                    tempSource?.StopFromID = tempSource?.StopToID
                    host.sourceStop?.StopToID = null
                    host.destStop?.StopToID = host.destStop?.StopFromID
                    host.destStop?.StopFromID = null
                    Log.e(
                        host.tag,
                        "handleClicks: after false sourcePicked=> " + host.sourceStop
                    )
                    Log.e(
                        host.tag,
                        "handleClicks: after false destinationPicked=> " + host.destStop
                    )
                    host.updateLocationOnMap(
                        host.sourceStop,
                        host.destStop,
                        false, host.isSourceClick, true
                    )
                } else {
                    // This branch reaches the same result as the one above with a different
                    // statement order, and the flag is reset.
                    host.isBusy = false
                    Log.e(
                        host.tag,
                        "handleClicks: before true sourcePicked=> " + host.sourceStop
                    )
                    Log.e(
                        host.tag,
                        "handleClicks: before true destinationPicked=> " + host.destStop
                    )
                    val tempDest = host.destStop
                    host.destStop = host.sourceStop
                    host.sourceStop = tempDest
                    tempDest?.StopFromID = tempDest?.StopToID
                    host.destStop?.StopToID = host.destStop?.StopFromID
                    host.sourceStop?.StopToID = null
                    host.destStop?.StopFromID = null
                    Log.e(
                        host.tag,
                        "handleClicks: after true sourcePicked=> " + host.sourceStop
                    )
                    Log.e(
                        host.tag,
                        "handleClicks: after true destinationPicked=> " + host.destStop
                    )
                    host.updateLocationOnMap(
                        host.sourceStop,
                        host.destStop,
                        false, host.isSourceClick, true
                    )
                }
            } else if (host.pendingDestStop != null && host.sourceStop != null) {
                // Second path: the destination exists only as pendingDestStop. The pending stop
                // becomes the source, the old source becomes pending, and destStop is then aliased
                // to it.
                if (!host.isBusy) {
                    host.isBusy = true
                    val tempSource = host.sourceStop
                    host.sourceStop = host.pendingDestStop
                    host.pendingDestStop = tempSource
                    if (host.pendingDestStop != null) {
                        // The label swap has already happened, so the "to" label now holds the old
                        // source's text, and that text becomes the new pending stop's name.
                        host.pendingDestStop!!.StopName = (
                            host.getRootView(
                            ).findViewById<MyTextViewRegular>(
                                R.id.txtToValue
                            ).text.toString()
                        )
                    }

                    // The new source is the former pendingDestStop, which the else-if checked as
                    // non-null.
                    host.sourceStop!!.StopFromID = host.sourceStop!!.StopToID
                    host.sourceStop!!.StopToID = null
                    host.pendingDestStop?.StopToID = host.pendingDestStop!!.StopFromID
                    host.pendingDestStop?.StopFromID = null
                    // destStop and pendingDestStop now refer to the same object, so the next tap
                    // takes the first path.
                    host.destStop = host.pendingDestStop
                    Log.e(
                        host.tag, "handleClicks: false sourcePicked=> " + host.sourceStop
                    )
                    Log.e(
                        host.tag, "handleClicks: false destinationPicked=> " + host.destStop
                    )
                    host.updateLocationOnMap(
                        host.sourceStop,
                        host.destStop,
                        false, host.isSourceClick, true
                    )
                } else {
                    // This is the mirror branch for the flag being set. It swaps pending and
                    // source again, clears the flag and applies the same ID moves.
                    host.isBusy = false
                    val tempPending = host.pendingDestStop
                    host.pendingDestStop = host.sourceStop
                    host.sourceStop = tempPending
                    if (host.pendingDestStop != null) {
                        host.pendingDestStop!!.StopName = (
                            host.getRootView().findViewById<MyTextViewRegular>(
                                R.id.txtToValue
                            ).text.toString()
                        )
                    }
                    host.sourceStop?.StopFromID = host.sourceStop?.StopToID
                    // The new pending stop is the former source, which the else-if checked as
                    // non-null.
                    host.pendingDestStop?.StopToID = host.pendingDestStop!!.StopFromID
                    host.sourceStop?.StopToID = null
                    host.pendingDestStop?.StopFromID = null
                    // As above, destStop is aliased to the pending stop.
                    host.destStop = host.pendingDestStop
                    Log.e(
                        host.tag, "handleClicks: destinationData true StopFromID=> " + host.sourceStop?.StopFromID
                    )
                    Log.e(
                        host.tag, "handleClicks: destinationData true StopToID=> " + host.pendingDestStop?.StopToID
                    )
                    host.updateLocationOnMap(
                        host.sourceStop,
                        host.destStop,
                        false, host.isSourceClick, true
                    )
                }
            } else {
                // Third path: neither stop pair is complete. The work is posted to the main looper
                // with a 200 ms delay, and isBusy is read and flipped only when the task runs.
                Handler(Looper.getMainLooper()).postDelayed(object :
                    Runnable {
                    override fun run() {
                        Log.e(
                            host.tag,
                            "handleClicks: sourcePicked=> " + host.sourceStop
                        )
                        Log.e(
                            host.tag,
                            "handleClicks: destinationPickedLatLng=> " + host.pickedSourceLatLng
                        )
                        Log.e(
                            host.tag,
                            "handleClicks: destinationPicked=> " + host.destStop
                        )
                        // The source falls back to the device's current location when no source
                        // stop is set.
                        if (host.sourceStop != null) {
                            host.sourceLat = "" + host.sourceStop!!.Latitude
                            host.sourceLng = "" + host.sourceStop?.Longitude
                        } else {
                            host.sourceLat = "" + host.currentLatLng.latitude
                            host.sourceLng = "" + host.currentLatLng.longitude
                        }
                        // The destination falls back to pickedSourceLatLng when no destination
                        // stop is set.
                        if (host.destStop == null) {
                            host.destLat = "" + host.pickedSourceLatLng?.latitude
                            host.destLng =
                                "" + host.pickedSourceLatLng?.longitude
                        } else {
                            host.destLat = "" + host.destStop?.Latitude
                            host.destLng = "" + host.destStop?.Longitude
                        }
                        // The flag flips the argument order. One tap passes the destination
                        // coordinates first and the next passes the source first, which reverses
                        // the drawn path without changing any stop objects.
                        if (!host.isBusy) {
                            host.isBusy = true
                            host.showPathByLatLng(
                                host.destLat.toDouble(),
                                host.destLng.toDouble(),
                                host.sourceLat.toDouble(),
                                host.sourceLng.toDouble()
                            )
                        } else {
                            // Clears the flag and draws from source to destination.
                            host.isBusy = false
                            host.showPathByLatLng(
                                host.sourceLat.toDouble(),
                                host.sourceLng.toDouble(),
                                host.destLat.toDouble(),
                                host.destLng.toDouble()
                            )

                        }
                    }
                }, 200)
            }
        }

}
