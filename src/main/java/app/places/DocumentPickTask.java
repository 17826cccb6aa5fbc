/*
 * Background job started by ImagePicker.handlePickedFile. It checks a picked document's MIME type
 * against a pipe-separated allow list, resolves the URI to a file path and enforces a 2048 KB size
 * limit. A rejected type posts LicenseMessageRunnable with code 0, and an oversized file posts it
 * with code 1. An accepted file posts FileDeliveryRunnable with the File. All of these run on the
 * UI thread.
 */
package app.places;

import android.net.Uri;
import android.util.Log;

import app.ui.util.UiHelper;

import java.io.File;
import java.util.List;

import unnamed.LicenseMessageRunnable;

public final class DocumentPickTask extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<ImagePicker>, kotlin.Unit> {
    public final androidx.appcompat.app.AppCompatActivity $act;
    public final String $allowedMimeTypes;
    public final kotlin.jvm.functions.Function1 $onFileReceived;
    public final Uri $uri;

    public DocumentPickTask(androidx.appcompat.app.AppCompatActivity act, Uri uri, String allowedMimeTypes, kotlin.jvm.functions.Function1 onFileReceived) {
        super(1);
        this.$act = act;
        this.$uri = uri;
        this.$allowedMimeTypes = allowedMimeTypes;
        this.$onFileReceived = onFileReceived;
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<ImagePicker> receiver) {
        String mimeType = IntentFactory.getMimeType(this.$act.getApplicationContext(), this.$uri);
        Log.d("MimeType", mimeType);
        // Splitting on | yields exact entries, so a type must equal one of them, e.g.
        // application/pdf.
        List allowedTypes = kotlin.text.StringsKt.split(this.$allowedMimeTypes, new String[]{"|"}, false, 0);
        Log.d("MimeType", IntentFactory.getFilePath(this.$act.getApplicationContext(), this.$uri));
        if (!allowedTypes.contains(mimeType)) {
            this.$act.runOnUiThread(new LicenseMessageRunnable(0, this));
            return kotlin.Unit.INSTANCE;
        }
        String filePath = IntentFactory.getFilePath(this.$act.getApplicationContext(), this.$uri);
        String fileName = IntentFactory.getFileName(this.$act.getApplicationContext(), this.$uri);
        if (kotlin.text.StringsKt.startsWith(kotlin.text.StringsKt.trim(filePath).toString(), "content://", false) && kotlin.text.StringsKt.indexOf(filePath, "/storage/emulated", 0, false) >= 0) {
            filePath = filePath.substring(kotlin.text.StringsKt.indexOf(filePath, "/storage/emulated", 0, false), filePath.length());
        }
        Log.d("DocFilePath", "" + filePath);
        Log.d("DocFileName", "" + fileName);
        try {
            File file = new File(filePath);
            // File.length() is 0 for a path that does not exist, so such a path passes the size
            // check and is delivered.
            long length = file.length();
            long sizeKb = length / 1024;
            Log.d("FileSizeKb", "" + sizeKb);
            // Integer kilobytes, e.g. 3000000 bytes gives 2929, which is over the limit.
            if (sizeKb > 2048) {
                try {
                    // Only a copy whose path contains the app cache marker is deleted; files
                    // elsewhere are left in place.
                    if (kotlin.text.StringsKt.contains(filePath, "com.placesmanagement/cache/", false)) {
                        file.delete();
                    }
                } catch (Exception unused) {
                    Log.d("FileDeleteExc", "" + filePath);
                }
                this.$act.runOnUiThread(new LicenseMessageRunnable(1, this));
                return kotlin.Unit.INSTANCE;
            }
            this.$act.runOnUiThread(new FileDeliveryRunnable(this, file));
        } catch (Exception e) {
            // On an exception nothing is posted, so the caller's callback never runs.
            UiHelper.logDebugException("", e, "ExceptionPick");
        }
        return kotlin.Unit.INSTANCE;
    }
}
