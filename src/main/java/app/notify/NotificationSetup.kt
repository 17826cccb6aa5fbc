/*
 * Turns a held builder and item into a posted notification when invoked with a Context. On Android
 * O and later it registers a high-importance channel with lights and vibration, then a
 * default-importance channel named after the item. It picks a big-picture style when a bitmap is
 * present and a big-text style otherwise. Posting goes through a NotificationPoster built around
 * this object, gated by the current user model. Exceptions raised after the first channel is
 * registered are only logged.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.quasarex.model.UserModel
import kotlin.jvm.internal.Ref

/**
 * Creates the notification channels, sets the builder's style and posts the
 * notification when the current user allows it.
 */
class NotificationSetup(
    val holder: NotificationHolder,
    private val channelId: String,
    private val channelName: String,
    private val bitmapRef: Ref.ObjectRef<Bitmap?>
) : (Context) -> Unit {

    /**
     * The form the FCM service calls: the large bitmap it fetched (or null) is wrapped in the
     * reference the styling step reads.
     */
    constructor(
        holder: NotificationHolder,
        channelId: String,
        channelName: String,
        largeIconBitmap: Bitmap?
    ) : this(holder, channelId, channelName, Ref.ObjectRef<Bitmap?>().also { it.element = largeIconBitmap })

    override fun invoke(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(
                100, 200, 300, 400, 500, 400, 300, 200, 400
            )
            // The builder is tied to channelId, not to holder.channelId, so the lights and
            // vibration settings of this channel are the ones that apply.
            holder.builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        try {
            val poster = NotificationPoster(this, notificationManager)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This second channel uses the holder's own id and the item title as its name, so
                // it can differ from the channel the builder targets.
                val channel = NotificationChannel(
                    holder.channelId,
                    holder.item.title,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            val currentBitmap = bitmapRef.element
            // Without a bitmap, the trimmed description becomes the expanded body under the item
            // title; with one, the description becomes the picture's summary line.
            if (currentBitmap == null) {
                val bigTextStyle = NotificationCompat.BigTextStyle().bigText(holder.item.description?.trim())
                bigTextStyle.setBigContentTitle(holder.item.title)
                holder.builder.setStyle(bigTextStyle)
            } else {
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(bitmapRef.element)
                bigPictureStyle.setSummaryText(holder.item.description?.trim())
                holder.builder.setStyle(bigPictureStyle)
            }

            // Logged-in users who turned notifications off only get type 151
            val user = UserModel.liveDataUserModel.value
            // For example, a null user or a userId of "  " (blank once trimmed) still posts; a
            // logged-in user with notifications off gets only items whose typeId is 151.
            if (user != null) {
                if (user.userId.trim().isNotEmpty()) {
                    if (user.userShowNotifications) {
                        poster.postNotification()
                    } else {
                        if (holder.item.typeId == 151) poster.postNotification()
                    }
                } else {
                    poster.postNotification()
                }
            } else {
                poster.postNotification()
            }
        } catch (e: Exception) {
            // The exception is swallowed at verbose level, so channels created above remain even
            // when nothing is posted.
            Log.v("NotifyingException", "" + e)
        }
    }
}
