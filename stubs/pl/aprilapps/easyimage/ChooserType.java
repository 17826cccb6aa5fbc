// Small stand-in for EasyImage (pl.aprilapps.easyimage), written for this project: there is no
// device camera or gallery here, so it starts the system intents and turns what comes back into files.
package pl.aprilapps.easyimage;

/** Which sources a chooser offers. */
public enum ChooserType {
    CAMERA_AND_GALLERY
}
