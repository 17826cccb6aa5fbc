/*
 * Handles the submission status for a road complaint. A status containing "Success" opens the OTP
 * entry screen, using the reference taken from the status, and then closes this screen. Any other
 * value that is non-null and has a positive trimmedStringLength is shown in a general error
 * dialog.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.quasarex.model.UserModel;
import com.quasarex.view.RoadComplaintActivity;

import java.util.List;

import app.dialog.MessageDialogs;
import app.places.ActivityNavigator;
import app.ui.util.UiHelper;

import kotlin.text.StringsKt;

public final class RoadComplaintObserver<T> implements Observer {
    public final RoadComplaintActivity activity;

    @Override
    public void onChanged(Object o) {
        String status = (String) o;
        if (status != null && UiHelper.trimmedStringLength(status) > 0) {
            // The match is case-sensitive and may occur anywhere in the string.
            if (StringsKt.contains(status, "Success", false)) {
                // the status has the form "Success_<reference>"
                List parts = StringsKt.split(status, new String[]{"_"}, false, 0);
                // Example: "Success_4821" splits into ["Success", "4821"], giving "4821". For
                // "Success_A_B" only "A" is used. A status without an underscore makes get(1)
                // throw IndexOutOfBoundsException.
                String reference = (String) parts.get(1);
                ActivityNavigator navigator = ActivityNavigator.instance;
                RoadComplaintActivity complaintActivity = activity;
                UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
                String mob = userModel != null ? userModel.getUserMobileNumber() : null;
                // Without a user model or number, the OTP screen receives an empty mobile number.
                if (mob == null) {
                    mob = "";
                }

                // The activity's description validity is forwarded to the OTP screen; the other
                // literals are passed through unchanged.
                ActivityNavigator.openEnterOtp$default(navigator, complaintActivity, mob, true, reference,
                        null, 1, 0, 0, activity.isDescriptionValid(), null, 720);
                activity.finish();
            } else {
                MessageDialogs.instance.showGeneralError(activity, status);
            }
        }

    }

    public RoadComplaintObserver(RoadComplaintActivity activity) {
        this.activity = activity;
    }
}
