package app.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseFragment(
        @LayoutRes layoutRes: Int = 0,
        @StringRes val screenNameRes: Int = 0)
    : Fragment(layoutRes), LayoutStateSource {
    // Each fragment has two disposable containers which cover different lifecycles.
    //
    // startStopDisposable exists while the fragment is started
    // createDestroyDisposable exists while the fragment view is created

    private lateinit var startStopDisposable: CompositeDisposable
    /**
     * Both containers are lateinit. The isInitialized checks below cover a fragment stopped
     * without being started, or destroyed without a view.
     */
    private lateinit var createDestroyDisposable: CompositeDisposable
    private var screenName: String = ""

    override fun onAttach(context: Context) {
        Timber.d("Fragment onAttach")
        super.onAttach(context)
        // Resolved in onAttach because getString needs an attached context.
        if (screenNameRes != 0) {
            screenName = getString(screenNameRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("Fragment onCreate")
        super.onCreate(savedInstanceState)
        (activity)?.let {
            // A name set through setScreenName after onCreate is not tracked here.
            if (screenName.isNotEmpty()) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                firebaseAnalytics.setCurrentScreen(it, screenName, null)
            }
        }
    }

    // Appears when user-visible
    override fun onStart() {
        Timber.d("Fragment onStart")
        startStopDisposable = CompositeDisposable()

        super.onStart()
    }

    // Subscriptions are tied to the fragment view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("Fragment onViewCreated")
        // A new container per view, because the same fragment instance can create a view again
        // after onDestroyView.
        createDestroyDisposable = CompositeDisposable()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        Timber.d("Fragment onDestroyView")
        super.onDestroyView()
        if (this::createDestroyDisposable.isInitialized) {
            // clear(), not dispose(), disposes the current subscriptions but keeps the container
            // usable.
            getState().clear()
        }
    }

    // Subscriptions bound to the user being present are owned by the longer lived fragment
    override fun onStop() {
        Timber.d("Fragment onStop")
        super.onStop()
        if (this::startStopDisposable.isInitialized) {
            startStopDisposable.clear()
        }
    }

    override fun onDestroy(){
        super.onDestroy()
        Timber.d("Fragment onDestroy")
    }

    /**
     * Valid only from onViewCreated onward. An earlier call throws
     * UninitializedPropertyAccessException.
     */
    override fun getState(): CompositeDisposable {
        return createDestroyDisposable
    }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    /**
     * Reports the screen to analytics at once, in the host activity; a fragment without one reports
     * nothing.
     */
    fun trackScreen(screenName: String) {
        activity?.let {
            FirebaseAnalytics.getInstance(it).setCurrentScreen(it, screenName, null)
        }
    }
}
