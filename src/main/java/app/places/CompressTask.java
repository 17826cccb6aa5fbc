/*
 * Background job, started through Anko's doAsync by ImagePicker.compressImage, that re-encodes a
 * picked image as JPEG at quality 80 under ImagePicker.cachePath. After the first output is
 * written it deletes the source file, then posts the result to the UI thread through
 * CompressCallbackRunnable. The first pass writes the bitmap obtained with 300 and 300. If that
 * output is over 800 KB, a second pass re-encodes it with 612 and 816. The result travels in a
 * mutable reference shared with the runnable.
 */
package app.places;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import app.ui.util.UiHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class CompressTask extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<ImagePicker>, kotlin.Unit> {
    public final File $imageFile;
    public final Activity $act;
    public final kotlin.jvm.functions.Function1 $onImageReturned;

    public CompressTask(File file, Activity activity, kotlin.jvm.functions.Function1 onImageReturned) {
        super(1);
        this.$imageFile = file;
        this.$act = activity;
        this.$onImageReturned = onImageReturned;
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<ImagePicker> receiver) {
        try {
            Log.d("ImageFile", this.$imageFile.getAbsolutePath());
            // Holds the current output file. The second pass replaces its element, and
            // CompressCallbackRunnable reads whatever it holds when it runs.
            kotlin.jvm.internal.Ref.ObjectRef<File> compressedImage = new kotlin.jvm.internal.Ref.ObjectRef<>();
            String path = this.$act.getCacheDir().getPath();
            String separator = File.separator;
            String basePath = ImagePicker.cachePath;
            // The output keeps only the source file name, e.g. a source named photo.jpg in any
            // directory becomes cachePath + separator + photo.jpg.
            String targetPath = basePath + File.separator + this.$imageFile.getName();
            File parentFile = new File(targetPath).getParentFile();
            // The mkdirs result is not checked, so a failure to create the directory surfaces when
            // the stream opens.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(targetPath);
                d4.v.w.d0(this.$imageFile, 300, 300).compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            } catch (Throwable error) {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                throw error;
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            compressedImage.element = new File(targetPath);
            // Size in whole kilobytes by integer division, e.g. 900000 bytes gives 878.
            long length = ((File) compressedImage.element).length() / ((long) 1024);
            try {
                // The source is deleted only after the first output is written and closed; the
                // boolean result is only logged.
                Log.d("TempFileDeleted", "File Deleted: " + this.$imageFile.delete());
            } catch (Exception e) {
                UiHelper.logDebugException("", e, "DeleteExc");
            }
            Log.d("CompressedImageSize", "" + length);
            // The test is strictly greater, so exactly 800 KB skips the second pass.
            if (length > 800) {
                Log.d("Compressing2ndTime", "ImageSize: " + length);
                String path2 = this.$act.getCacheDir().getPath();
                String basePath2 = ImagePicker.cachePath;
                // This path is built from cachePath and the first output's name, which is the
                // source's name. With cachePath unchanged it is the first output's own path. The
                // bitmap is therefore obtained before the stream opens, because opening the stream
                // truncates that file.
                String targetPath2 = basePath2 + File.separator + ((File) compressedImage.element).getName();
                File parentFile2 = new File(targetPath2).getParentFile();
                if (!parentFile2.exists()) {
                    parentFile2.mkdirs();
                }
                Bitmap secondBitmap = d4.v.w.d0((File) compressedImage.element, 612, 816);
                FileOutputStream secondStream = null;
                try {
                    secondStream = new FileOutputStream(targetPath2);
                    secondBitmap.compress(Bitmap.CompressFormat.JPEG, 80, secondStream);
                } finally {
                    if (secondStream != null) {
                        secondStream.flush();
                    }
                    if (secondStream != null) {
                        secondStream.close();
                    }
                }
                compressedImage.element = new File(targetPath2);
            }
            Log.d("CompressedImage", "" + ((File) compressedImage.element).getAbsolutePath());
            this.$act.runOnUiThread(new CompressCallbackRunnable(this, compressedImage));
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked or not, escapes to doAsync, and the UI callback is then never
            // posted.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
