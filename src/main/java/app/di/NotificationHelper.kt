/*
 * Posts a notification that, when tapped, opens SplashActivity with the deeplink and analytics
 * event as extras. The intent is wrapped in a PendingIntent keyed by the notification id, built
 * into expandable text on the given channel, logged and posted under that id, so a repeated id
 * replaces the earlier notification.
 */
package app.di

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lebs.android.R
import com.dorravex.android.ui.SplashActivity
import app.logging.Logger

class NotificationHelper {
    companion object instance {
        fun showNotification(context: Context, channelId: String, title: String, message: String, id: Int, deeplink: String?, analyticEvent: String?) {
            val intent = Intent(context, SplashActivity::class.java)
            // A null deeplink or event is still put under its key, so the receiving activity must
            // handle null values.
            intent.putExtra("deeplink", deeplink)
            intent.putExtra("ANALYTICS_EVENT_EXTRA", analyticEvent)
            // These flags bring an existing SplashActivity forward and clear activities above it,
            // rather than starting another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Each notification uses its id as the request code, so FLAG_CANCEL_CURRENT only cancels
            // the intent behind an earlier notification with the same id, which this one replaces.
            val pIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            val builder = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(pIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notification = builder.build()
            // Auto-cancel removes the notification once the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager = NotificationManagerCompat.from(context)
            Logger.log("Showing push notification: $id $channelId $title $message")
            notificationManager.notify(id, notification)
        }
    }
}
