// Small stand-in for EasyImage (pl.aprilapps.easyimage), written for this project: there is no
// device camera or gallery here, so it starts the system intents and turns what comes back into files.
package pl.aprilapps.easyimage;

/** Where a picked file came from. */
public enum MediaSource {
    GALLERY,
    CAMERA_IMAGE
}
