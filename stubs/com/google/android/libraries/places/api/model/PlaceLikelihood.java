// Small stand-in for the Places SDK for Android (com.google.android.libraries.places), written
// for this project.
package com.google.android.libraries.places.api.model;

/** A place with the chance (0..1) that the device is there. */
public final class PlaceLikelihood {

    private final Place place;
    private final double likelihood;

    private PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public static PlaceLikelihood newInstance(Place place, double likelihood) {
        return new PlaceLikelihood(place, likelihood);
    }

    public Place getPlace() {
        return place;
    }

    public double getLikelihood() {
        return likelihood;
    }
}
