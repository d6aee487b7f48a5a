/*
 * Application entry point that sets up Fresco image loading, logging, RxJava error handling and
 * the dependency graph. It then pulls preferences and string constants from that graph, creates
 * the notification channel on Android O and later, and starts Firebase, Facebook and Adjust.
 * onCreate must build the component before anything reads from it, and the messaging service later
 * reads the same applicationComponent field.
 */
package com.dorravex.android.application

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.di.AdjustInitialiser
import app.di.CrashlyticsTree
import app.di.PushTokenListener
import app.di.ResourceStrings
import app.di2.AppComponent2
import app.di2.AppScope
import app.di2.ApplicationModule
import app.di2.EmptyModule
import app.settings.AppSharedPreferences as VennSharedPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.iid.FirebaseInstanceId
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.lebs.android.R
import dagger.Lazy
import dagger.internal.DoubleCheck
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

class MainApplication : Application() {

	lateinit var vennSharedPreferences: VennSharedPreferences
	lateinit var appConstants: ResourceStrings
	lateinit var adjustInitialiser: Lazy<AdjustInitialiser>
	lateinit var applicationComponent: AppScope

	/**
	 * Replaces applicationComponent with a freshly built graph; the fields taken from the old
	 * graph in onCreate are not reassigned and keep their old instances.
	 */
	fun initComponent() {
		applicationComponent = AppComponent2.builder()
			.applicationModule(ApplicationModule(this))
			.emptyModule(EmptyModule())
			.build()
	}

	/**
	 * Drops every cached instance the dependency graph holds by building it afresh; screens
	 * started after this get new ones. Called when the store or language changes.
	 */
	fun clearCache() {
		initComponent()
	}

	 override fun onCreate() {
		super.onCreate()

		val imagePipelineConfig = ImagePipelineConfig.newBuilder(this)
			.setDownsampleEnabled(true)
			.build()
		Fresco.initialize(this, imagePipelineConfig)

		Timber.plant(CrashlyticsTree())

		RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }

		initComponent()
		val applicationComponentTemp = (applicationComponent as AppComponent2)
		vennSharedPreferences = applicationComponentTemp
			.configStore
			.get()
		appConstants = applicationComponentTemp.newCookieStore()

		// Wrapping the provider in DoubleCheck.lazy makes get() create the Adjust initialiser once
		// and return that same instance afterwards.
		adjustInitialiser = DoubleCheck.lazy(applicationComponentTemp.appStateProvider)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Timber.d("Setting up notification channel")
			// The channel id comes from appConstants, so it must be set before this block;
			// MessagingService shows its notifications on the same id.
			val name = getString(R.string.app_name)
			val notificationChannel =
					NotificationChannel(appConstants.getNotificationChannel(), name, NotificationManager.IMPORTANCE_DEFAULT)

			val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			notificationManager.createNotificationChannel(notificationChannel)
		}

		// Start Firebase and Facebook where their init providers have not run yet; once started,
		// these calls do nothing more.
		FirebaseApp.initializeApp(this)
		FacebookSdk.sdkInitialize(this)
		FirebaseMessaging.getInstance().subscribeToTopic("all")

		//if we haven't supplied device id
		if (vennSharedPreferences.getDeviceId().isEmpty()) {
			FirebaseInstanceId.getInstance().
				instanceId.addOnCompleteListener (PushTokenListener(this))
		}

		//init adjust
		adjustInitialiser.get().init()
	}
}
