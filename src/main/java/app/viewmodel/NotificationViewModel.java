/*
 * Holds the notification list and an error message as LiveData for a screen to observe. Both start
 * with no value, and nothing in this class posts to them.
 */
package app.viewmodel;

import com.quasarex.model.NotificationModel;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * @property notifications: All Notification data as List
 */
public final class NotificationViewModel extends ViewModel {

    public final MutableLiveData<List<NotificationModel>> notifications;
    /**
     * Separate from notifications, so a screen can show an error without clearing the last list.
     */
    public final MutableLiveData<String>                  errorMessage;

    public NotificationViewModel() {
        this.notifications = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }
}
