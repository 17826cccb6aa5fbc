/*
 * Builds and shows the edit-profile photo dialog with camera, gallery and remove-photo rows,
 * labelled from device-locale strings. Camera and gallery clicks go to PhotoOptionClickListener
 * with options 0 and 1. The remove row, shown only when a photo exists, opens a yes/no
 * confirmation. Its listener checks connectivity: online, it clears the picked image and the shown
 * picture, posts a remove request carrying the UserID and stores a user model with its image URL
 * cleared; offline, it shows a connection error. Exceptions while building the dialog are
 * swallowed, so a failure shows no dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quasarex.R;
import com.quasarex.model.UserModel;
import com.quasarex.view.EditProfileActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.HashMap;

import app.ResourceIds;
import app.api.ApiClient;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.dialog.MessageDialogs;
import app.viewmodel.JsonCallbackObserver;
import app.viewmodel.LogResponseMapper;
import app.viewmodel.UserProfileViewModel;
import kotlin.text.StringsKt;

public final class PhotoOptionsDialogRunnable implements Runnable {
    public final EditProfileActivity activity;

    public PhotoOptionsDialogRunnable(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both null-window branches end in throw null, and this try swallows that
        // NullPointerException like any other failure, so the user sees no dialog and nothing is
        // logged.
        try {
            EditProfileActivity act = this.activity;
            p3.y.c.j.g(act, "act");
            Dialog dialog = new Dialog(act);
            Window window = dialog.getWindow();
            if (window != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE. Android requires requestFeature before
                // content is added, so this call must stay ahead of setContentView.
                window.requestFeature(1);
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // A transparent color of 0 leaves the layout's own background as the only
                    // visible surface.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.dialog_camera_gallery);
                    MyTextViewRegular txtCamera = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtCamera);
                    p3.y.c.j.c(txtCamera, "dialog.txtCamera");
                    // The camera and gallery labels are looked up with the activity as context,
                    // and the remove label below with the application context.
                    txtCamera.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(this.activity, R.string.camera));
                    MyTextViewRegular txtGallery = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtGallery);
                    p3.y.c.j.c(txtGallery, "dialog.txtGallery");
                    txtGallery.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(this.activity, R.string.gallery));
                    MyTextViewRegular txtRemoveProfilePhoto = (MyTextViewRegular) dialog.findViewById(ResourceIds.txtRemoveProfilePhoto);
                    p3.y.c.j.c(txtRemoveProfilePhoto, "dialog.txtRemoveProfilePhoto");
                    Context applicationContext = this.activity.getApplicationContext();
                    p3.y.c.j.c(applicationContext, "applicationContext");
                    txtRemoveProfilePhoto.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.remove_profile_photo));
                    ((LinearLayout) dialog.findViewById(ResourceIds.linCamera)).setOnClickListener(new PhotoOptionClickListener(0, this, dialog));
                    ((LinearLayout) dialog.findViewById(ResourceIds.linGallery)).setOnClickListener(new PhotoOptionClickListener(1, this, dialog));
                    // This row gets both its visibility and its click listener below; the listener
                    // is set even when the row ends up hidden.
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(ResourceIds.linRemovePhoto);
                    p3.y.c.j.c(linearLayout, "dialog.linRemovePhoto");
                    // The remove option is shown for a stored photo URL or a freshly picked image
                    boolean showRemovePhoto = false;
                    if (this.activity.userModel.getUserImageUrl() != null) {
                        String userImageUrl = this.activity.userModel.getUserImageUrl();
                        if (userImageUrl == null) {
                            p3.y.c.j.l();
                            throw null;
                        }
                        // A stored URL counts only when the result of StringsKt.trim has more than 4
                        // characters. For example, "a.jpg" (5) shows the option and "abcd" (4)
                        // does not.
                        if (StringsKt.trim(userImageUrl).toString().length() > 4) {
                            showRemovePhoto = true;
                        }
                    }
                    if (!showRemovePhoto && this.activity.compressedImageFile != null) {
                        showRemovePhoto = true;
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE, so a hidden row takes no space in
                    // the dialog.
                    linearLayout.setVisibility(showRemovePhoto ? 0 : 8);
                    ((LinearLayout) dialog.findViewById(ResourceIds.linRemovePhoto)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The options dialog is dismissed before showConfirmDialog is called,
                            // so it is already closed when the confirmation opens.
                            dialog.dismiss();
                            MessageDialogs messageDialogs = MessageDialogs.instance;
                            Activity activity = PhotoOptionsDialogRunnable.this.activity;
                            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            p3.y.c.j.c(applicationContext, "applicationContext");
                            String stringForDeviceLocale = localeUtils.getStringForDeviceLocale(applicationContext, R.string.sure_remove_profile_photo);
                            LocaleUtils localeUtils2 = LocaleUtils.INSTANCE;
                            Context applicationContext2 = PhotoOptionsDialogRunnable.this.activity.getApplicationContext();
                            p3.y.c.j.c(applicationContext2, "applicationContext");
                            String stringForDeviceLocale2 = localeUtils2.getStringForDeviceLocale(applicationContext2, R.string.yes);
                            LocaleUtils localeUtils3 = LocaleUtils.INSTANCE;
                            Context applicationContext3 = PhotoOptionsDialogRunnable.this.activity.getApplicationContext();
                            p3.y.c.j.c(applicationContext3, "applicationContext");
                            // The listener passed here holds the removal. The strings computed
                            // above supply the message and the yes label, and R.string.no is
                            // looked up inline.
                            MessageDialogs.showConfirmDialog$default(messageDialogs, activity, stringForDeviceLocale, R.drawable.ic_confirm_delete, null, new View.OnClickListener() {
                                @Override
                                public final void onClick(View view2) {
                                    // MessageDialogs.currentDialog is closed first, and any error
                                    // there is swallowed, so a failure in that step does not block
                                    // the removal that follows.
                                    try {
                                        if (MessageDialogs.currentDialog != null) {
                                            Dialog dialog = MessageDialogs.currentDialog;
                                            if (dialog != null) {
                                                if (dialog.isShowing()) {
                                                    Dialog dialog2 = MessageDialogs.currentDialog;
                                                    if (dialog2 != null) {
                                                        dialog2.dismiss();
                                                    }
                                                }
                                            } else {
                                                p3.y.c.j.l();
                                                throw null;
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    ConnectivityLiveData connectivityLiveData = ConnectivityLiveData.INSTANCE;
                                    // The connectivity check runs only after the confirmation is
                                    // closed. Offline, the branch at the end shows the connection
                                    // error and no local state changes.
                                    if (connectivityLiveData.isNetworkConnected()) {
                                        // Clearing compressedImageFile removes one of the two
                                        // conditions that make the remove row visible the next
                                        // time the dialog is built.
                                        PhotoOptionsDialogRunnable.this.activity.compressedImageFile = null;
                                        ((ImageView) PhotoOptionsDialogRunnable.this.activity.findViewById(ResourceIds.imgUser)).setImageResource(android.R.color.transparent);
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        // The request body carries only the user id, under the key
                                        // UserID.
                                        hashMap.put("UserID", PhotoOptionsDialogRunnable.this.activity.userModel.getUserId());
                                        UserProfileViewModel userProfileViewModel = EditProfileActivity.getUserProfileViewModel(PhotoOptionsDialogRunnable.this.activity);
                                        EditProfileActivity editProfileActivity = PhotoOptionsDialogRunnable.this.activity;
                                        io.reactivex.disposables.CompositeDisposable disposables = editProfileActivity.disposables;
                                        Context applicationContext4 = editProfileActivity.getApplicationContext();
                                        p3.y.c.j.c(applicationContext4, "applicationContext");
                                        // With no view model the code reaches throw null. That
                                        // happens after the on-screen picture is cleared and
                                        // outside run's try, so the NullPointerException leaves
                                        // this click handler.
                                        if (userProfileViewModel != null) {
                                            p3.y.c.j.g(hashMap, "hashParams");
                                            p3.y.c.j.g(applicationContext4, "context");
                                            // Nothing below depends on this request's result: the
                                            // local model is updated right after subscribe,
                                            // whatever the response.
                                            ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/RemoveProfilePic", "RemoveProfileP", hashMap, true, applicationContext4).map(new LogResponseMapper<>("RemoveProfileP")).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new JsonCallbackObserver("RemoveProfileP", disposables));
                                            UserModel.Companion companion = UserModel.Companion;
                                            // The live user model is preferred. In the fallback
                                            // the activity's model is stored, with its image URL
                                            // cleared in the same way.
                                            UserModel userModel = (UserModel) companion.getLiveDataUserModel().getValue();
                                            if (userModel != null) {
                                                userModel.setUserImageUrl(null);
                                            }
                                            UserModel.Companion companion2 = UserModel.Companion;
                                            Context applicationContext5 = PhotoOptionsDialogRunnable.this.activity.getApplicationContext();
                                            p3.y.c.j.c(applicationContext5, "applicationContext");
                                            if (userModel == null) {
                                                userModel = PhotoOptionsDialogRunnable.this.activity.userModel;
                                                userModel.setUserImageUrl(null);
                                            }
                                            // The stored model has a null image URL whether it
                                            // came from the live data or from the activity.
                                            companion2.storeLocalUserModel(applicationContext5, userModel);
                                            return;
                                        }
                                        throw null;
                                    }
                                    MessageDialogs.instance.showConnectionError(PhotoOptionsDialogRunnable.this.activity, null);
                                }
                            }, null, true, stringForDeviceLocale2, localeUtils3.getStringForDeviceLocale(applicationContext3, R.string.no), 40);
                        }
                    });
                    // Shown only after every row has its text, listener and visibility.
                    dialog.show();
                } else {
                    p3.y.c.j.l();
                    throw null;
                }
            } else {
                p3.y.c.j.l();
                throw null;
            }
        } catch (Exception ignored) {
        }
    }
}
