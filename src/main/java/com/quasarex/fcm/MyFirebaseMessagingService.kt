/*
 * Turns incoming push messages into system notifications. onMessageReceived passes the data map to
 * handleDataMessage, which builds a NotificationModel from the data keys, or from the message's
 * notification payload when the map is empty, and hands it to showNotification. showNotification
 * builds the tap intent and the builder on the calling thread. It then loads an optional image on
 * a background thread and runs NotificationSetup on the UI thread. The companion reads the current
 * token through Firebase's instance-id task.
 */
package com.quasarex.fcm

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quasarex.R
import com.quasarex.model.NotificationModel
import com.quasarex.model.UserModel
import com.quasarex.view.SplashActivity
import app.notify.BitmapLoader
import app.notify.NotificationHolder
import app.notify.NotificationSetup
import app.notify.TokenListener
import app.places.SessionStore
import app.ui.util.UiHelper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(msgReceived: RemoteMessage) {
        super.onMessageReceived(msgReceived)

        UserModel.getLocalUserModel(applicationContext)

        Log.d("FCM_MESSAGE","" + "" + msgReceived)
        Log.d("FCM_NOTIFICATION_TITLE","" + "" + msgReceived.notification?.title)
        Log.d("FCM_NOTIFICATION_BODY","" + "" + msgReceived.notification?.body)
        Log.d("FCM_DATA","" +""+  msgReceived.data)

        // Any Exception that escapes handleDataMessage stops here, so a bad message is dropped
        // without showing a notification.
        try {

            handleDataMessage(msgReceived.data,msgReceived)

        } catch (e: Exception) {

        }

    }

    /**
     * The new token is only logged here; fetchFcmToken is the shown path that hands a token to
     * callers.
     */
    override fun onNewToken(fcmTokenReceived: String) {
        super.onNewToken(fcmTokenReceived)
        UiHelper.logDebugPair("","" + fcmTokenReceived,"FCM_TOKEN_NEW")
    }


    private fun handleDataMessage(map: Map<String, String>?,message:RemoteMessage) {
        // A null map does nothing. A parse failure below, such as id "abc" making toInt throw,
        // lands in the catch, and no notification is shown.
        if (map!=null){

                try {

                    if (map.isNotEmpty()) {

                        val json = JSONObject(map)

                        Log.d("FCM_HashInJson","" +""+  json)

                        // When data is present, the title and body come from the "title" and
                        // "body" keys. A missing id falls back to the current time in milliseconds
                        // narrowed to Int, which keeps only the low 32 bits and can be negative.
                        val notificationModel = NotificationModel(
                            id = map["id"]?.toInt() ?: java.util.Date().time.toInt(),
                            title = map["title"] ?: getString(R.string.app_name),
                            description = map["body"] ?: "",
                            typeId = map["TypeID"]?.toInt() ?: 0,
                            status = map["Status"],
                            followUpId = map["SRTAFollowUpID"] ?: "",
                            ticketId = map["TicketID"] ?: ""
                        )

                        showNotification(notificationModel)

                    }
                    else {
                        // This branch runs only for an empty map, so every lookup is null. The id
                        // comes from the clock, typeId is 0, followUpId and ticketId are empty,
                        // and the text comes from the notification payload or the app name.
                        val notificationModel = NotificationModel(
                            id = map["id"]?.toInt() ?: java.util.Date().time.toInt(),
                            title = message.notification?.title ?: getString(R.string.app_name),
                            description = message.notification?.body ?: "",
                            typeId = map["TypeID"]?.toInt() ?: 0,
                            status = map["Status"],
                            followUpId = map["SRTAFollowUpID"] ?: "",
                            ticketId = map["TicketID"] ?: ""
                        )
                        showNotification(notificationModel)
                    }

                }
                catch (e:Exception){
                    UiHelper.logDebugException("",e,"FCM_NotificationExc")
                }

        }
    }



    private fun showNotification(notification: NotificationModel) {
        val channelId = getString(R.string.default_notification_channel_id)

        var pendingIntent: PendingIntent
        var notificationIntent = Intent(
            applicationContext,
            SplashActivity::class.java
        )
        val id: Int?
        id=notification.typeId
        // typeId 151 replaces the SplashActivity intent with a view intent on
        // SessionStore.playStoreUrl that carries no extras. Every other type opens SplashActivity
        // with the model attached.
        if (id==151){
            notificationIntent = Intent(Intent.ACTION_VIEW)
            notificationIntent.data = Uri.parse(SessionStore.playStoreUrl)
        }
        else{
            notificationIntent.putExtra("NotificationModel", notification)
            // NEW_TASK combined with CLEAR_TASK clears the existing task, so SplashActivity starts
            // as its root instead of above screens that are already open.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        }

        // From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used there.
        // Older versions use FLAG_ONE_SHOT. The request code is the notification's id, so each
        // notification keeps its own PendingIntent and its tap opens its own target.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                this, notification.id ?: 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                this, notification.id ?: 0,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT
            )
        }

        // Build Notification
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The builder carries the app icon as its large icon. A downloaded image, if there is one,
        // is passed separately to NotificationSetup.
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_white_icon)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources, R.mipmap.ic_app_icon
                    )
                )
                .setContentTitle(notification.title)
                .setContentText(notification.description)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setChannelId(channelId)
                .setContentIntent(pendingIntent)
                .setColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.colorMainBlue
                    )
                )


        // The image download runs off the main thread. A blank or missing imageUrl, or any load
        // failure, leaves bmp null, and NotificationSetup still runs.
        doAsync {

            var bmp: Bitmap? = null
            try {
                if (!notification.imageUrl?.trim().isNullOrEmpty()) {
                    // The stored imageUrl is used as a path appended to a fixed base address.
                    bmp = BitmapLoader.INSTANCE.invoke("https://mobileapp.example/" + notification.imageUrl)
                }
            }
            catch (e: Exception) {
                Log.v ("bmpDoInBck", "" + e)
            }

            // NotificationSetup receives the builder, the resource channel id and the model in a
            // holder, plus a fixed channel id and name.
            NotificationSetup(
                holder = NotificationHolder(notificationBuilder, channelId, notification),
                channelId = "com.quasarex",
                channelName = "Channel one",
                largeIconBitmap = bmp
            ).let {
                // runOnUiThread moves the setup back to the main thread once the background load
                // has finished.
                applicationContext.runOnUiThread(it)
            }
        }




    }


    companion object {

        /**
         * The callback is not called here. It is wrapped in a TokenListener, which the instance-id
         * task calls when it completes.
         */
        fun fetchFcmToken(onFcmTokenReceived: (String?) -> Unit) {

            var firebaseInstanceId  = FirebaseInstanceId.getInstance();

            firebaseInstanceId.instanceId.addOnCompleteListener(TokenListener<Any>(onFcmTokenReceived))

        }

        /** DelayedTask's call: the device's current token goes to the sender (DeviceTokenSender posts it). */
        fun sendRegistrationToServer(sender: (String?) -> Unit) = fetchFcmToken(sender)

    }


}
