// Small stand-in for EasyImage (pl.aprilapps.easyimage), written for this project: there is no
// device camera or gallery here, so it starts the system intents and turns what comes back into files.
package pl.aprilapps.easyimage;

import android.net.Uri;

import java.io.File;

/** A picked image: the Uri it came from and the local file holding it. */
public class MediaFile {

    private final Uri uri;
    private final File file;

    public MediaFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "MediaFile{uri=" + uri + ", file=" + file + "}";
    }
}
