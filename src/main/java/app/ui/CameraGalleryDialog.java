/*
 * Builds and shows a chooser dialog over RoadComplaintActivity that offers the camera or the
 * gallery as the image source. When run, it creates an untitled dialog with a see-through window
 * and fills in the two labels with strings resolved for the device locale. It then attaches one
 * DialogOptionClickListener to each of the two rows, passing itself so the listener can reach the
 * activity and its image chooser. Implementing Runnable lets callers post the whole build to a
 * handler or view queue.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;

import com.quasarex.R;
import com.quasarex.view.RoadComplaintActivity;
import com.quasarex.view.customViews.MyTextViewRegular;
import app.ResourceIds;
import app.places.LocaleUtils;
import p3.y.c.j;

public final class CameraGalleryDialog implements Runnable {
    public final RoadComplaintActivity activity;

    public CameraGalleryDialog(RoadComplaintActivity roadComplaintActivity) {
        this.activity = roadComplaintActivity;
    }

    @Override
    public final void run() {
        // Everything up to show() sits inside one try, so any exception, such as a view missing
        // from the layout, leaves no dialog on screen and nothing is reported.
        try {
            RoadComplaintActivity roadComplaintActivity = this.activity;
            j.g(roadComplaintActivity, "act");
            Dialog dialog = new Dialog(roadComplaintActivity);
            Window window = dialog.getWindow();
            if (window != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE, and Android accepts requestFeature only
                // before content is set, which is why this comes before setContentView.
                window.requestFeature(1);
            } else {
                j.l();
                throw null;
            }
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // A ColorDrawable of 0 is fully transparent, so the window draws no colored frame
                // behind the layout.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            } else {
                j.l();
                throw null;
            }
            dialog.setContentView(R.layout.dialog_camera_gallery);
            MyTextViewRegular cameraText = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtCamera);
            j.c(cameraText, "dialog.txtCamera");
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context applicationContext = this.activity.getApplicationContext();
            j.c(applicationContext, "applicationContext");
            cameraText.setText(localeUtils.getStringForDeviceLocale(applicationContext, R.string.camera));
            MyTextViewRegular galleryText = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtGallery);
            j.c(galleryText, "dialog.txtGallery");
            LocaleUtils galleryLocaleUtils = LocaleUtils.INSTANCE;
            Context galleryContext = this.activity.getApplicationContext();
            j.c(galleryContext, "applicationContext");
            galleryText.setText(galleryLocaleUtils.getStringForDeviceLocale(galleryContext, R.string.gallery));
            ((LinearLayout) dialog.findViewById(ResourceIds.linCamera)).setOnClickListener(new DialogOptionClickListener(0, this, dialog));
            ((LinearLayout) dialog.findViewById(ResourceIds.linGallery)).setOnClickListener(new DialogOptionClickListener(1, this, dialog));
            // Visibility 8 is View.GONE, so the remove-photo row takes no space and only the
            // camera and gallery rows have listeners.
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(ResourceIds.linRemovePhoto);
            j.c(linearLayout, "dialog.linRemovePhoto");
            linearLayout.setVisibility(8);
            dialog.show();
        } catch (Exception unused) {
            // Failures while building the dialog are ignored.
        }
    }
}
