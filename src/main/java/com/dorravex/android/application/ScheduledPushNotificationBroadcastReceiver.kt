/*
 * Broadcast receiver that shows a notification from extras packed by its own createIntent, so the
 * two must use the same extra keys. createIntent builds an explicit intent for this receiver;
 * onReceive reads the extras back and hands them to NotificationHelper.
 */
package com.dorravex.android.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.NotificationHelper
import timber.log.Timber

class ScheduledPushNotificationBroadcastReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		Timber.d("Starting ScheduledPushNotificationBroadcastReceiver...")

		val title = intent.getStringExtra("NOTIFICATION_TITLE_EXTRA")
		val message = intent.getStringExtra("NOTIFICATION_MESSAGE_EXTRA")
		val channelId = intent.getStringExtra("NOTIFICATION_CHANNEL_ID_EXTRA")
		// A missing id extra reads as -1, and that -1 is still passed on as the notification id.
		val id = intent.getIntExtra("NOTIFICATION_ID_EXTRA", -1)
		val deepLink = intent.getStringExtra("NOTIFICATION_DEEPLINK")
		val analyticsEvent = intent.getStringExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT")

		// Without a title, message or channel id nothing is shown; createIntent accepts a null
		// title and channel, so such intents are dropped silently.
		if (title != null && message != null && channelId != null) {
			NotificationHelper.instance.showNotification(context, channelId, title, message, id, deepLink, analyticsEvent)
		}
	}

	companion object {
		@JvmStatic
		fun createIntent(
			context: Context,
			title: String?,
			message: String,
			channelId: String?,
			id: Int,
			deeplink: String?,
			pushNotificationAnalyticsEvent: String?
		): Intent {
			val intent = Intent(context, ScheduledPushNotificationBroadcastReceiver::class.java)
			intent.putExtra("NOTIFICATION_TITLE_EXTRA", title)
			intent.putExtra("NOTIFICATION_MESSAGE_EXTRA", message)
			intent.putExtra("NOTIFICATION_CHANNEL_ID_EXTRA", channelId)
			intent.putExtra("NOTIFICATION_ID_EXTRA", id)
			intent.putExtra("NOTIFICATION_DEEPLINK", deeplink)
			intent.putExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT", pushNotificationAnalyticsEvent)
			return intent
		}
	}
}
