package app.notify

import androidx.core.app.NotificationCompat
import com.quasarex.model.NotificationModel

/**
 * What the FCM service hands on to the posting step on the UI thread: the builder it prepared
 * (title, text, intent, icon), the id of the channel that builder was made for, and the model
 * the notification shows. NotificationSetup styles the builder from the model, and
 * NotificationPoster posts it under the model's id.
 */
class NotificationHolder(
    val builder: NotificationCompat.Builder,
    val channelId: String,
    val item: NotificationModel
)
