package app.places;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

import com.quasarex.R;

import java.io.File;

public final class ImagePicker {
    /**
     * Target directory for compressed images, used by CompressTask. It must be set before
     * compressImage is called.
     */
    public static String cachePath = "";
    public static final ImagePicker INSTANCE = new ImagePicker();

    public final n.f.a.r.e profileImageOptions() {
        n.f.a.r.e requestOptions = (n.f.a.r.e) UiHelper.newRequestOptions();
        n.f.a.r.e options = (n.f.a.r.e) ((n.f.a.r.e) ((n.f.a.r.e) requestOptions.v(n.f.a.n.o.b.k.c, new n.f.a.n.o.b.i()))
                .o(R.drawable.ic_sidemenu_profile_placeholder)).i(R.drawable.ic_sidemenu_profile_placeholder);
        return options;
    }

    public final n.f.a.r.e placeholderOptions() {
        n.f.a.r.e options = (n.f.a.r.e) ((n.f.a.r.e) ((n.f.a.r.e) UiHelper.newRequestOptions())
                .o(R.drawable.img_placeholder_rectangle)).i(R.drawable.img_placeholder_rectangle);
        return options;
    }

    public final void loadImage(Context context, String imageUrl, ImageView imageView) {
        n.f.a.i requestManager = n.f.a.c.f(context);
        requestManager.i(placeholderOptions());
        // The base already ends with a slash, so imageUrl should not start with one.
        requestManager.m("https://images.example/" + imageUrl).D(imageView);
    }

    public final void handlePickedFile(androidx.appcompat.app.AppCompatActivity act, Intent intent, kotlin.jvm.functions.Function1<? super File, kotlin.Unit> onFileReceived) {
        Uri uri;
        if (intent != null) {
            uri = intent.getData();
        } else {
            uri = null;
        }
        Log.d("Uri", "" + uri);
        if (uri != null) {
            // The allowed types are pipe-separated and matched exactly, so a type not listed here,
            // such as image/png, is rejected.
            l4.a.a.c.a(this, null, new DocumentPickTask(act, uri, "application/msword|application/pdf|image/jpeg|image/jpg|image/gif", onFileReceived), 1);
        }
    }

    public final void compressImage(File imageFile, Activity act, kotlin.jvm.functions.Function1<? super File, kotlin.Unit> onImageReturned) {
        // This dialog is dismissed by CompressCallbackRunnable once compression completes.
        ProgressDialogs.showProgress(act);
        l4.a.a.c.a(this, null, new CompressTask(imageFile, act, onImageReturned), 1);
    }

    /**
     * When prependBaseUrl is false, imageUrl must already be a full address.
     */
    public final void loadImageOptionalBase(Context context, String imageUrl, ImageView imageView, boolean prependBaseUrl) {
        String baseUrl;
        if (prependBaseUrl) {
            baseUrl = "https://images.example/";
        } else {
            baseUrl = "";
        }
        Log.d("FullImageUrl", baseUrl + imageUrl);
        n.f.a.i requestManager = n.f.a.c.f(context);
        requestManager.i(profileImageOptions());
        requestManager.m(baseUrl + imageUrl).D(imageView);
    }
}
