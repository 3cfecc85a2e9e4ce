/*
 * Runs the NetBare service with its own persistent notification. onCreate makes sure the
 * notification channel exists on Android O and later, because the builder in createNotification
 * posts to that channel id. notificationId and createNotification supply the id and content that
 * the base service uses for its notification.
 */
package com.mh.adblock.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.api.common.categories.appName
import com.github.valrelia.netbare.NetBareService
import com.mh.adblock.MainActivity
import com.mh.adblock.R

class AppService : NetBareService() {

    companion object{
        private const val CHANNEL_ID = "com.mh.adblock.appservice.NOTIFICATION_CHANNEL_ID"
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels only exist from API 26. On older versions, NotificationCompat
        // ignores the channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            var channel = manager.getNotificationChannel(CHANNEL_ID)
            // The channel is created only when it is missing, so a channel the user has already
            // adjusted keeps its settings. Low importance means the notification makes no sound.
            if (channel == null) {
                channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                manager.createNotificationChannel(channel)
            }
        }
    }

    override fun notificationId(): Int {
        // A fixed id, so this one notification is identified the same way on every call.
        return 100
    }

    override fun createNotification(): Notification {
        // MAIN plus LAUNCHER makes a tap behave like opening the app from the launcher.
        val intent = Intent(this, MainActivity::class.java).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching pending intent and
        // updates it with this intent.
        val pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // setOngoing keeps the user from swiping the notification away while the service runs.
        return NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.netbare_notification)
                .setContentTitle(appName)
                .setContentText(appName)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setOngoing(true)
                .setContentIntent(pi)
                .build()
    }
}
