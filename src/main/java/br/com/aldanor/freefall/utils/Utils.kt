/*
 * Helpers for debug logging, timestamp formatting and building Android notifications. On API 26
 * and later, createNotification first registers a high-importance channel with lights, red color,
 * vibration and the default notification sound. It then builds a notification tied to that channel
 * ID and returns it without posting it.
 */
package br.com.aldanor.freefall.utils

import android.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date

fun log(msg: String) {
    Log.d("Library:", msg)
}

fun getFormatedDate(date: Date): String {
    // Each call makes a new formatter with the device's default locale and time zone, and HH gives
    // a 24-hour clock.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return dateFormat.format(date)
}

fun createNotification(
    context: Context,
    notificationManager: NotificationManager,
    notificationChannelId: String = "br.com.aldanor.freefall",
    title: String = "Pitizi:Location",
    ticket: String = "",
    description: String = "Estamos aqui para te ajudar",
    isCancelable: Boolean = true,
    pendingIntent: PendingIntent? = null
): Notification {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            "$notificationChannelId.notify",
            NotificationManager.IMPORTANCE_HIGH
        )
        val audioAttributes = AudioAttributes.Builder()
        audioAttributes.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        audioAttributes.setUsage(AudioAttributes.USAGE_NOTIFICATION)
        // The channel's user-visible description is set to the title, not to description.
        notificationChannel.description = title
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            audioAttributes.build()
        )
        // The first value is the delay before vibrating, and the entries after it alternate on and
        // off times in milliseconds.
        notificationChannel.vibrationPattern =
            longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

        notificationManager.createNotificationChannel(notificationChannel)
    }
    // The channel ID ties the notification to the channel created above, while older releases have
    // no channels and use the plain constructor.
    val builder = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Notification.Builder(
            context, notificationChannelId
        )
        else -> Notification.Builder(context)
    }
    builder.setAutoCancel(isCancelable)
        .setContentTitle(title)
        .setContentText(description)
        .setSmallIcon(R.mipmap.sym_def_app_icon)
        .setTicker(ticket)

    // Priority only matters before O, because from O onward the channel importance applies.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        builder.setPriority(Notification.PRIORITY_HIGH)
    }

    if (pendingIntent != null) {
        builder.addAction(
            R.drawable.ic_media_pause, "Stop", pendingIntent
        )
    }

    return builder.build()
}
