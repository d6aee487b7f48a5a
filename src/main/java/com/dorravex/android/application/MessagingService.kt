/*
 * Handles incoming Firebase push messages and token refreshes. Each callback first pulls
 * preferences and string constants from the application's dependency graph. onMessageReceived
 * picks a notification by the data payload's pushType and shows it through NotificationHelper on
 * the app's channel. onNewToken stores the new token in preferences.
 */
package com.dorravex.android.application

import app.di.NotificationHelper
import app.di.ResourceStrings
import app.di2.AppComponent2
import app.settings.AppSharedPreferences as VennSharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lebs.android.R
import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var appConstants: ResourceStrings

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("MessagingService: onMessageReceived")

        (applicationContext as MainApplication)
                .applicationComponent.apply {
                    (this as AppComponent2).run {
                        // The fields are refilled on every callback, not once, so a graph rebuilt
                        // by clearCache is picked up on the next message.
                        vennSharedPreferences = this.configStore.get()
                        appConstants = this.newCookieStore()
                    }
                }

        super.onMessageReceived(remoteMessage)

        Timber.d("Message data: ${remoteMessage.data}")

        // Messages with no pushType, or with a value not listed below, show nothing; the match is
        // exact and case-sensitive.
        remoteMessage.data["pushType"]?.let { pushType ->
            when (pushType) {
                "ORDER_SHIPPED_NOTIFICATION" -> {
                    Timber.d("Showing order shipped push notification")

                    // Order shipped uses the same string for title and body and ignores the
                    // message's notification payload.
                    var title = getString(R.string.order_shipped)
                    var body = getString(R.string.order_shipped)
                    val analyticsEvent = "opened_order_shipped_push_notification"

                    // All three types pass the same notification id, 987234, and no deep link.
                    NotificationHelper.instance.showNotification(this,
                            appConstants.getNotificationChannel(), title, body, 987234, null, analyticsEvent)
                }
                "CAMPAIGN_NOTIFICATION" -> {
                    Timber.d("Showing campaign notification")

                    // Campaign and restock take title and body from the notification payload,
                    // falling back to the app name and an empty body when it is absent.
                    var title = remoteMessage.notification?.title ?: getString(R.string.app_name)
                    var body = remoteMessage.notification?.body ?: ""
                    val analyticsEvent = "opened_campaign_push_notification"

                    NotificationHelper.instance.showNotification(this,
                            appConstants.getNotificationChannel(), title, body, 987234, null, analyticsEvent)
                }
                "RESTOCK_NOTIFICATION" -> {
                    Timber.d("Showing restock notification")

                    var title = remoteMessage.notification?.title ?: getString(R.string.app_name)
                    var body = remoteMessage.notification?.body ?: ""
                    val analyticsEvent = "opened_restock_push_notification"

                    NotificationHelper.instance.showNotification(this,
                            appConstants.getNotificationChannel(), title, body, 987234, null, analyticsEvent)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")

        (applicationContext as MainApplication)
                .applicationComponent.apply {
                    (this as AppComponent2).run {
                        vennSharedPreferences = this.configStore.get()
                        appConstants = this.newCookieStore()
                    }
                }

        vennSharedPreferences.setUserToken(token)
    }
}
