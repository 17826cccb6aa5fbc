/*
 * Error handler for fetching a tapped place. It tears down the shared progress dialog, then
 * reports the exception upward.
 */
package app.places;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

/**
 * Closes the progress dialog and passes the error to the search's error callback.
 */
public final class PlaceErrorCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Exception, kotlin.Unit> {

    public final PlaceIndexSelectedCallback owner;

    public PlaceErrorCallback(PlaceIndexSelectedCallback placeIndexSelectedCallback) {
        super(1);
        this.owner = placeIndexSelectedCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public kotlin.Unit invoke(Exception obj) {
        Exception exc = (Exception) obj;
        p3.y.c.j.g(exc, "exc");
        // A failure while dismissing is swallowed so the error still reaches onFailed. The static
        // field is cleared on both paths, so no stale dialog reference remains.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        // Walks PlaceIndexSelectedCallback, then PlacesLoadedCallback, then PlacesDialogHolder to
        // reach the search's onFailed callback.
        this.owner.owner.owner.onFailed.invoke(exc);
        return kotlin.Unit.INSTANCE;
    }
}
