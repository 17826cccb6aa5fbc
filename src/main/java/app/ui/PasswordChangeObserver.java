/*
 * Reacts to the message that follows a password change: for a non-null message that passes the
 * trimmedStringLength check, it blanks the password in the activity's user model, saves that model
 * locally, and shows a success dialog whose click leads to login through
 * LoginRedirectClickListener.
 */
package app.ui;

import android.content.Context;

import app.dialog.MessageDialogs;
import app.ui.util.UiHelper;

import com.quasarex.model.UserModel;
import com.quasarex.view.ChangePassActivity;

public final class PasswordChangeObserver<T> implements androidx.lifecycle.Observer {
    public final ChangePassActivity activity;

    public PasswordChangeObserver(final ChangePassActivity changePassActivity) {
        this.activity = changePassActivity;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;

        if (message != null && UiHelper.trimmedStringLength(message) > 0) {
            ChangePassActivity changePassActivity = this.activity;
            UserModel userModel = changePassActivity.userModel;
            // Without a user model nothing is saved, but the success dialog still shows.
            if (userModel != null) {
                // The password is set to empty before storing, so the locally saved model no
                // longer holds it.
                userModel.setUserPassword("");
                UserModel.Companion companion = UserModel.Companion;
                Context context = changePassActivity.getApplicationContext();
                p3.y.c.j.c(context, "applicationContext");
                UserModel storedModel = changePassActivity.userModel;
                if (storedModel == null) {
                    p3.y.c.j.l();
                    throw null;
                }
                companion.storeLocalUserModel(context, storedModel);
            }

            MessageDialogs messageDialogs = MessageDialogs.instance;
            messageDialogs.showSuccess(this.activity, message, new LoginRedirectClickListener(this));
        }
    }
}
