/*
 * Applies a saved language to every activity context, builds and caches an activity-scoped
 * dependency component, and keeps two RxJava disposable containers tied to lifecycle pairs. The
 * create/destroy container is replaced before super.onCreate and disposed after super.onDestroy.
 * The start/stop container follows the same pattern around onStart and onStop. A screen name set
 * before onCreate runs is reported to Firebase Analytics during onCreate, and every lifecycle step
 * is logged through Timber.
 */
package app.base

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import app.di2.AppComponent2
import app.di2.ProviderModule
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.android.application.MainApplication
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), LayoutStateSource {
    /**
     * Replaced in onCreate, disposed in onDestroy, and also exposed through getState, so
     * subscriptions added there end with the activity.
     */
    @JvmField var createDestroyDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * A fresh container is created on every onStart; once disposed in onStop, anything added to it
     * is disposed immediately.
     */
    @JvmField var startStopDisposable: CompositeDisposable = CompositeDisposable()
    private var cachedComponent: AppComponent? = null

    fun getAppComponent(): AppComponent {
        if (cachedComponent == null)
            // Built once per activity instance and passed this activity through ProviderModule; it
            // needs the application to be a MainApplication whose component is an AppComponent2,
            // otherwise the casts throw.
            cachedComponent = ((application as MainApplication).applicationComponent as AppComponent2).activity().providerModule(ProviderModule(this)).build()
        return cachedComponent!!
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping happens before super so the base context's resources already use the chosen
        // language.
        super.attachBaseContext(wrapWithLocale(base))
    }

    private var screenName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        wrapWithLocale(this)
        Timber.d("$localClassName onCreate")
        createDestroyDisposable = CompositeDisposable()
        super.onCreate(savedInstanceState)
        // Empty by default, so nothing is tracked unless setScreenName ran before this point.
        if (screenName.isNotEmpty()) {
            trackScreen(this.screenName)
        }
    }

    override fun onDestroy() {
        Timber.d("$localClassName onDestroy")
        super.onDestroy()
        createDestroyDisposable.dispose()
    }

    override fun onResume() {
        Timber.d("$localClassName onResume")
        super.onResume()
    }

    override fun onPause() {
        Timber.d("$localClassName onPause")
        super.onPause()
    }

    override fun onStart() {
        Timber.d("$localClassName onStart")
        startStopDisposable = CompositeDisposable()
        super.onStart()
    }

    override fun onStop() {
        Timber.d("$localClassName onStop")
        super.onStop()
        startStopDisposable.dispose()
    }

    fun trackScreen(screenName: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setCurrentScreen(this, screenName, null)
    }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    private fun wrapWithLocale(context: Context): Context {
        val pref: SharedPreferences = context.getSharedPreferences("LOCALE_SHARED_PREFERENCES", 0)
        // Read with mode 0 from a dedicated preferences file; a missing key falls back to the
        // device language, upper-cased.
        var languageSelected = pref.getString("languageSelected", null)
        if (languageSelected == null) {
            languageSelected = Locale.getDefault().language.uppercase(Locale.getDefault())
        }

        val locale = Locale(languageSelected)
        // Also changes the process-wide default locale, not only this context.
        Locale.setDefault(locale)
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * LayoutStateSource consumers receive the create/destroy container.
     */
    override fun getState(): CompositeDisposable {
        return createDestroyDisposable
    }
}

/**
 * The property form that Kotlin activities read: the same cached component that getAppComponent()
 * builds.
 */
val BaseActivity.appComponent: AppComponent
    get() = getAppComponent()
