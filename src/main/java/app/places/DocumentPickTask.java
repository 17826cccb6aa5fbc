package app.places;

import android.net.Uri;
import android.util.Log;

import app.ui.util.UiHelper;

import java.io.File;
import java.util.List;

import unnamed.LicenseMessageRunnable;

/**
 * Background check of a picked document: the MIME type first, then a 2048 KB size limit, then
 * delivery to the callback on the UI thread.
 */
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
        // The list splits into exact type strings, and a type that isn't listed posts
        // LicenseMessageRunnable with 0.
        List allowedTypes = p3.c0.i.B(this.$allowedMimeTypes, new String[]{"|"}, false, 0, 6);
        Log.d("MimeType", IntentFactory.getFilePath(this.$act.getApplicationContext(), this.$uri));
        if (!allowedTypes.contains(mimeType)) {
            this.$act.runOnUiThread(new LicenseMessageRunnable(0, this));
            return kotlin.Unit.INSTANCE;
        }
        String filePath = IntentFactory.getFilePath(this.$act.getApplicationContext(), this.$uri);
        String fileName = IntentFactory.getFileName(this.$act.getApplicationContext(), this.$uri);
        if (p3.c0.i.G(p3.c0.i.S(filePath).toString(), "content://", false, 2) && p3.c0.i.m(filePath, "/storage/emulated", 0, false, 6) >= 0) {
            filePath = filePath.substring(p3.c0.i.m(filePath, "/storage/emulated", 0, false, 6), filePath.length());
        }
        Log.d("DocFilePath", "" + filePath);
        Log.d("DocFileName", "" + fileName);
        try {
            File file = new File(filePath);
            long length = file.length();
            long sizeKb = length / 1024;
            Log.d("FileSizeKb", "" + sizeKb);
            // The limit applies to whole KB rounded down, so files up to 2,098,175 bytes still
            // pass.
            if (sizeKb > 2048) {
                try {
                    // Only an oversized file under this cache path is deleted; a file anywhere
                    // else is left in place.
                    if (p3.c0.i.d(filePath, "com.placesmanagement/cache/", false, 2)) {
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
            UiHelper.logDebugException("", e, "ExceptionPick");
        }
        return kotlin.Unit.INSTANCE;
    }
}
