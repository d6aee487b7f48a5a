package com.dorravex.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps the job tests share: run the main looper until something shows, start from the splash screen, read what is on screen. */
object FromTheStart {
    fun <T> waitFor(limitMillis: Long = 20000, get: () -> T?): T? {
        val end = System.currentTimeMillis() + limitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** What the splash screen opens, started as the launcher starts it or with [link] (a deep link or a notification's extras). */
    fun startedBySplash(link: Intent? = null): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val next: Intent? = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash screen opened nothing", next)
        return next!!
    }

    fun mainActivity(link: Intent? = null): MainActivity {
        val next = startedBySplash(link)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Opens the activity that [from] started last. */
    fun <A : Activity> opened(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun texts(view: View): List<String> = when {
        view is TextView && view.visibility == View.VISIBLE -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
