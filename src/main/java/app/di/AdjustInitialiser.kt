package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.tracking.AdjustEvents
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.dorravex.android.application.MainApplication
import com.lebs.android.R

/**
 * Starts the attribution tracker with the store's app token, and tells it when an activity comes
 * to the front or leaves it.
 */
class AdjustInitialiser(private val application: MainApplication) {

    fun init() {
        val appToken = application.getString(R.string.adjust_app_token)
        // AdjustEvents maps event names onto the tokens of this app token.
        AdjustEvents.appToken = appToken
        val config = AdjustConfig(application, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
        Adjust.onCreate(config)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
