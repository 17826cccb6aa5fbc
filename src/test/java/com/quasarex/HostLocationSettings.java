/*
 * Replaces Google Play services' location-settings check with an answer taken from the device's
 * location switch. Tests can flip that switch through the LocationManager to drive both outcomes
 * of the check.
 */
package com.quasarex;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services' location settings check, which this host does not have (robolectric.properties
 * puts it in place): it answers from the device's own location switch, as Play services would.
 */
@Implements(SettingsClient.class)
public class HostLocationSettings {

    /**
     * The request is ignored, so every requested priority or setting gets the same answer.
     */
    @Implementation
    protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isLocationEnabled()) {
            // This is a plain ApiException, not a ResolvableApiException, so callers are offered
            // no dialog to turn location on.
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
        LocationSettingsResponse response = new LocationSettingsResponse();
        response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS));
        // The task is already complete with a success status.
        return Tasks.forResult(response);
    }
}
