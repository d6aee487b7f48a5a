package com.dorravex.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.account.menu.AccountContainerFragment
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.common.widget.VennButton
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the job tests share: run the main looper until something shows, start from the splash screen, read what is on screen. */
object FromTheStart {
    /** Runs the main looper until [get] gives something; with [frameMillis], the clock moves on that much each round, so frames (layout after a change) run too. */
    fun <T> waitFor(limitMillis: Long = 20000, frameMillis: Long = 0, get: () -> T?): T? {
        val end = System.currentTimeMillis() + limitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frameMillis))
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    fun startedBySplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent? = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash screen opened nothing", next)
        return next!!
    }

    fun mainActivity(): MainActivity {
        val next = startedBySplash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return shown(Robolectric.buildActivity(MainActivity::class.java, next).setup().get())
    }

    /**
     * Marks the activity's window visible to its views, as the window manager does on a device (Robolectric's
     * SDK 35 window session leaves it unset, and Fresco's images load only in a visible window).
     */
    fun <A : Activity> shown(activity: A): A {
        activity.window.decorView.viewRootImpl?.dispatchAppVisibility(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        return activity
    }

    /** Opens the activity that [from] started last. */
    fun <A : Activity> opened(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return shown(Robolectric.buildActivity(type, intent).setup().get())
    }

    /**
     * Fresco as it runs on the JVM: its own native code (memory chunks, transcoder) is built for Android only, so Java
     * buffers and the platform decoder (Robolectric's native graphics) take its place.
     */
    fun imagesOnTheJvm() {
        val app = RuntimeEnvironment.getApplication()
        Fresco.shutDown()
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setDownsampleEnabled(true)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .experiment().setNativeCodeDisabled(true).build())
    }

    fun texts(view: View): List<String> = when {
        view is TextView && view.visibility == View.VISIBLE -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Taps the view [id] of [activity] (a VennButton through its inner button) and lets the main looper run. */
    fun tap(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        (if (view is VennButton) view.findViewById(R.id.button) else view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the first visible view on screen that shows [text]. */
    fun tapText(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = waitFor { find(activity.window.decorView) }!!
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Signs a new customer up on the account screen that the home page's account button opens; it then shows the account. */
    fun signedUpOnAccountScreen(email: String, password: String, firstName: String, lastName: String): AccountActivity {
        val main = mainActivity()
        tap(main, R.id.accountButton)
        val account = opened(main, AccountActivity::class.java)
        type(account, R.id.emailAddressEditText, email)
        type(account, R.id.passwordEditText, password)
        tap(account, R.id.signUpButton)
        type(account, R.id.firstNameEditText, firstName)
        type(account, R.id.lastNameEditText, lastName)
        tap(account, R.id.signUpButton)
        assertNotNull("no account shown", waitFor { account.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountContainerFragment })
        return account
    }
}
