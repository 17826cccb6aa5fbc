/*
 * Tests for viewing and editing the profile against the server's store. fromSettings logs in,
 * opens Edit profile from Settings and runs the host so the profile loads. The tests then type
 * into fields, pick entries from the code and nationality lists, submit, and compare the server's
 * user record. The photo flow grants the needed permissions, answers the started gallery request
 * with a freshly written JPEG file, uploads it, then removes it through a confirm dialog.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.quasarex.view.DashboardActivity;
import com.quasarex.view.EditProfileActivity;
import com.quasarex.view.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** View and edit the profile, change and remove the photo. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditProfileTest extends ServedTest {
    /**
     * The same address is used to log in and to read the user back from the store.
     */
    static final String EMAIL = "sara.ahmed@example.com";

    static EditProfileActivity fromSettings() {
        LoginTest.logIn(EMAIL, "Passw0rd!", true);
        SettingsActivity settings = Ui.open(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        Ui.click(settings, R.id.txtSettingsEditProfile);
        EditProfileActivity profile = (EditProfileActivity) Ui.follow(settings);
        // Runs the host so the profile request answers before any field is read.
        Host.run(12);
        return profile;
    }

    @Test
    public void theProfileLoadsAndTheSavedNameReachesTheDrawer() {
        EditProfileActivity profile = fromSettings();
        assertEquals("Sara Ahmed", Ui.text(profile, R.id.etProfileUserName));
        assertEquals("1234567", Ui.text(profile, R.id.etProfileMobileNumber));
        assertEquals("+97150", Ui.text(profile, R.id.txtProfileMobileCountryCode));

        Ui.type(profile, R.id.etProfileUserName, "Sara Al Mansoori");
        Ui.click(profile, R.id.txtProfileTelCountryCode);
        // Picks the second entry of the telephone code list. The stored PhoneNo is later checked
        // as that code followed by the typed digits.
        Ui.pick(1);
        Ui.type(profile, R.id.etProfileTelNumber, "5557788");
        Ui.click(profile, R.id.txtProfileNationality);
        Ui.pick(1);
        Ui.type(profile, R.id.etProfileAddress, "Al Khan 3");
        // Submitting sends the edited name, telephone, nationality and address together; the run
        // that follows lets the answer arrive.
        Ui.click(profile, R.id.btnUpdateProfile);
        Host.run(12);

        assertTrue(Ui.dialog(), Ui.dialog().contains("Your profile has been updated successfully."));
        JSONObject stored = server.store().user(EMAIL);
        assertEquals("Sara Al Mansoori", stored.optString("Name"));
        assertEquals("+97135557788", stored.optString("PhoneNo"));
        assertEquals("Al Khan 3", stored.optString("Address"));
        // Nationality is compared with whatever the screen shows, so the list's order does not
        // matter.
        assertEquals(Ui.text(profile, R.id.txtProfileNationality), stored.optString("CountryName"));

        // A newly opened dashboard must show the saved name in its user-name view.
        Activity dashboard = Ui.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        assertEquals("Sara Al Mansoori", Ui.text(dashboard, R.id.txtUserName));
    }

    @Test
    public void nothingChangedSendsNothing() {
        EditProfileActivity profile = fromSettings();
        // Submitting with no edits shows the already-updated message, and the store's call log
        // must hold no UpdateUserProfile call.
        Ui.click(profile, R.id.btnUpdateProfile);
        assertTrue(Ui.dialog(), Ui.dialog().contains(profile.getString(R.string.profile_already_updated)));
        assertTrue(!server.store().calls().toString().contains("UpdateUserProfile"));
    }

    /** The photo asks for permissions (Dexter's screen, which the device shows), then offers its options. */
    static void choosePhotoOption(EditProfileActivity profile, int option) {
        // The photo tap goes through a permission step first. Host.run lets it pass before the
        // option is clicked in the dialog that follows.
        Ui.click(profile, R.id.relUserPhoto);
        Host.run(4);
        Ui.clickInDialog(option);
    }

    @Test
    public void aGalleryPhotoIsUploadedAndCanBeRemoved() throws Exception {
        // Granted up front so the photo flow gets past its permission step and offers its options.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        EditProfileActivity profile = fromSettings();
        choosePhotoOption(profile, R.id.linGallery);
        // the gallery (the device's) hands back a picture file
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The intent the screen started for a result is answered with RESULT_OK and the file's
        // URI, as a gallery would answer.
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.run(12);
        Ui.click(profile, R.id.btnUpdateProfile);
        Host.run(12);
        // Any byte count above zero shows the picture reached the server on the profile update.
        assertTrue(server.store().user(EMAIL).optInt("ProfilePicBytes") > 0);

        choosePhotoOption(profile, R.id.linRemovePhoto);
        // Removal waits for the confirm dialog; once confirmed, the stored ProfilePath must be
        // empty.
        Ui.clickInDialog(R.id.btnYesSureConfirm);
        Host.run(12);
        assertEquals("", server.store().user(EMAIL).optString("ProfilePath"));
    }
}
