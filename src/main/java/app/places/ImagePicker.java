/*
 * Singleton of image helpers: Glide loads with rectangular placeholder or circular profile
 * options, plus entry points that hand picked files to background jobs. handlePickedFile starts
 * DocumentPickTask. compressImage shows the shared progress dialog before starting CompressTask,
 * whose runnable later dismisses that dialog.
 */
package app.places;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.quasarex.R;

import java.io.File;

public final class ImagePicker {
    /**
     * Output directory for CompressTask, which writes to cachePath + separator + source file name.
     */
    public static String cachePath = "";
    public static final ImagePicker INSTANCE = new ImagePicker();

    public final RequestOptions profileImageOptions() {
        RequestOptions requestOptions = (RequestOptions) UiHelper.createRequestOptions();
        // The same placeholder drawable is shown while loading and on error.
        RequestOptions options = requestOptions.circleCrop()
                .placeholder(R.drawable.ic_sidemenu_profile_placeholder).error(R.drawable.ic_sidemenu_profile_placeholder);
        return options;
    }

    public final RequestOptions placeholderOptions() {
        RequestOptions options = ((RequestOptions) UiHelper.createRequestOptions())
                .placeholder(R.drawable.img_placeholder_rectangle).error(R.drawable.img_placeholder_rectangle);
        return options;
    }

    public final void loadImage(Context context, String imageUrl, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        // applyDefaultRequestOptions changes the defaults of the context's RequestManager, not
        // just this request. Later loads through that manager also get these defaults.
        requestManager.applyDefaultRequestOptions(placeholderOptions());
        // imageUrl is a relative path appended to the fixed base URL.
        requestManager.load("https://images.example/" + imageUrl).into(imageView);
    }

    public final void handlePickedFile(androidx.appcompat.app.AppCompatActivity act, Intent intent, kotlin.jvm.functions.Function1<? super File, kotlin.Unit> onFileReceived) {
        Uri uri;
        if (intent != null) {
            uri = intent.getData();
        } else {
            uri = null;
        }
        Log.d("Uri", "" + uri);
        // A null intent or a missing data URI does nothing, and the callback is never called.
        if (uri != null) {
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new DocumentPickTask(act, uri, "application/msword|application/pdf|image/jpeg|image/jpg|image/gif", onFileReceived));
        }
    }

    public final void compressImage(File imageFile, Activity act, kotlin.jvm.functions.Function1<? super File, kotlin.Unit> onImageReturned) {
        // The dialog is shown on the calling thread before the background job starts.
        ProgressDialogs.showProgress(act);
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new CompressTask(imageFile, act, onImageReturned));
    }

    public final void loadImageOptionalBase(Context context, String imageUrl, ImageView imageView, boolean prependBaseUrl) {
        String baseUrl;
        // With prependBaseUrl false, imageUrl is loaded exactly as given.
        if (prependBaseUrl) {
            baseUrl = "https://images.example/";
        } else {
            baseUrl = "";
        }
        Log.d("FullImageUrl", baseUrl + imageUrl);
        RequestManager requestManager = Glide.with(context);
        requestManager.applyDefaultRequestOptions(profileImageOptions());
        requestManager.load(baseUrl + imageUrl).into(imageView);
    }
}
