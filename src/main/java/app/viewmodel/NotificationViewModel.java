package app.viewmodel;

import com.quasarex.model.NotificationModel;

import java.util.List;

import d4.q.b0;
import d4.q.t;

/**
 * @property notifications: All Notification data as List
 */
public final class NotificationViewModel extends b0 {

    public final t<List<NotificationModel>> notifications;
    public final t<String>                  errorMessage;

    /**
     * Both fields are final and created here, so observers never find them null.
     */
    public NotificationViewModel() {
        this.notifications = new t<>();
        this.errorMessage = new t<>();
    }
}
