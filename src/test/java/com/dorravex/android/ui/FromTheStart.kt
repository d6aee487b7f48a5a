package com.dorravex.android.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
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

    /**
     * Taps the middle of the first text [text] on the screen (within [inside] when given), as a finger does: the view
     * under it that takes taps gets them.
     */
    fun tap(activity: Activity, text: String, inside: View = activity.window.decorView) {
        fun find(view: View): TextView? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text && view.getGlobalVisibleRect(Rect()) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val root = activity.window.decorView
        val target = find(inside) ?: throw AssertionError("\"$text\" is not on the screen: ${texts(inside)}")
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        frames(root)
    }

    /** Half a second of frames: the clock moves on and the window draws, which runs what a tap started (a page scroll, a transition). */
    fun frames(root: View) {
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.draw(canvas)
        }
    }
}
