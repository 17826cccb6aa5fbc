// Small stand-in for EasyImage (pl.aprilapps.easyimage), written for this project: there is no
// device camera or gallery here, so it starts the system intents and turns what comes back into files.
package pl.aprilapps.easyimage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the camera or gallery intent and, in handleActivityResult, turns the returned content or
 * file Uri (or the camera's output file) into MediaFiles in the app's cache.
 */
public class EasyImage {

    public static final int REQ_GALLERY = 34961;
    public static final int REQ_TAKE_PICTURE = 34962;

    /** Results of a pick. */
    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    private final Context context;
    private final String chooserTitle;
    private final String folderName;
    private final boolean allowMultiple;
    /**
     * The chooser type is stored, but no method here reads it, since there is no openChooser. In
     * EasyImage it decides which sources openChooser offers.
     */
    private final ChooserType chooserType;
    private final boolean copyImagesToPublicGalleryFolder;
    private File lastCameraFile;

    private EasyImage(Context context, String chooserTitle, String folderName, boolean allowMultiple,
                      ChooserType chooserType, boolean copyImagesToPublicGalleryFolder) {
        this.context = context.getApplicationContext();
        this.chooserTitle = chooserTitle;
        this.folderName = folderName;
        this.allowMultiple = allowMultiple;
        this.chooserType = chooserType;
        this.copyImagesToPublicGalleryFolder = copyImagesToPublicGalleryFolder;
    }

    /** Starts the gallery (ACTION_GET_CONTENT for images). */
    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), REQ_GALLERY);
    }

    /** Starts the camera, which is asked to write into a new file in the cache. */
    public void openCameraForImage(Activity activity) {
        try {
            lastCameraFile = newCacheFile("jpg");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create camera file", e);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareableUri(lastCameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    /** Handles the result of openGallery/openCameraForImage; other request codes are ignored. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        MediaSource source;
        if (requestCode == REQ_GALLERY) {
            source = MediaSource.GALLERY;
        } else if (requestCode == REQ_TAKE_PICTURE) {
            source = MediaSource.CAMERA_IMAGE;
        } else {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (source == MediaSource.CAMERA_IMAGE && lastCameraFile != null && lastCameraFile.length() == 0) {
                lastCameraFile.delete();
            }
            callbacks.onCanceled(source);
            return;
        }
        try {
            List<MediaFile> files = new ArrayList<>();
            for (Uri uri : returnedUris(data)) {
                files.add(new MediaFile(uri, copyToCache(uri)));
            }
            if (files.isEmpty() && source == MediaSource.CAMERA_IMAGE && lastCameraFile != null
                    && lastCameraFile.length() > 0) {
                files.add(new MediaFile(Uri.fromFile(lastCameraFile), lastCameraFile));
            }
            if (files.isEmpty()) {
                throw new IOException("No image returned");
            }
            if (copyImagesToPublicGalleryFolder) {
                for (MediaFile file : files) {
                    copyToPublicFolder(file.getFile());
                }
            }
            callbacks.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
        } catch (Throwable e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    private static List<Uri> returnedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File copyToCache(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            if (file.exists()) {
                return file;
            }
        }
        String type = context.getContentResolver().getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        File target = newCacheFile(extension != null ? extension : "jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        copy(in, new FileOutputStream(target));
        return target;
    }

    private void copyToPublicFolder(File file) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        copy(new FileInputStream(file), new FileOutputStream(new File(folder, file.getName())));
    }

    private File newCacheFile(String extension) throws IOException {
        File folder = new File(context.getCacheDir(), "EasyImage");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        return File.createTempFile("ei_" + System.currentTimeMillis() + "_", "." + extension, folder);
    }

    private Uri shareableUri(File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }

    /** Settings of an EasyImage. */
    public static class Builder {
        private final Context context;
        private String chooserTitle = "";
        private String folderName = "EasyImage";
        private boolean allowMultiple;
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private boolean copyImagesToPublicGalleryFolder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            this.copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, chooserTitle, folderName, allowMultiple, chooserType,
                    copyImagesToPublicGalleryFolder);
        }
    }
}
