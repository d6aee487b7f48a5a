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
import androidx.test.core.app.ApplicationProvider
import app.ui.account.putString
import app.di2.AppComponent2
import app.storage.ShopifyStore
import app.ui.modules.ColourOptionView
import com.dorravex.android.ui.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import com.dorravex.android.application.MainApplication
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

    /** Selects the tab bar's tab titled [title]. */
    fun openTab(main: MainActivity, title: String) {
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }.itemId
    }

    /** The view and every view inside it. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the product from the home tab, picks the colour and then each size in turn, and taps add to bag. */
    fun addToBag(main: MainActivity, productId: String, colour: Int, vararg sizes: String) {
        main.router.onItemSelected(productId, false)
        val product = opened(main, ProductActivity::class.java)
        val root = product.window.decorView
        waitFor { all(root).filterIsInstance<ColourOptionView>().getOrNull(colour) }!!.performClick()
        for (size in sizes) {
            shadowOf(Looper.getMainLooper()).idle()
            val label = all(root).filterIsInstance<TextView>().first { it.id == R.id.label && it.text == size }
            (label.parent as View).findViewById<View>(R.id.actionButton).performClick()
        }
        root.findViewById<View>(R.id.addToBagButton).findViewById<View>(R.id.button).performClick()
        product.finish()
    }

    /**
     * Taps [text] where it shows, as a finger would: the touch goes to whatever control lies there. A text on the
     * screen comes before one that must be scrolled to (a page of a pager beside the one shown, say).
     */
    fun tap(root: View, text: String) {
        fun find(view: View): List<View> = when {
            view is TextView && view.visibility == View.VISIBLE && view.text.toString() == text -> listOf(view)
            view is ViewGroup && view.visibility == View.VISIBLE -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        val found = find(root)
        val target = found.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: found.firstOrNull()
            ?: throw AssertionError("nothing shows \"$text\" among ${texts(root)}")
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            target.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        frames(target.rootView)
    }

    /** Half a second of frames: the clock moves on and the window draws, which runs what a tap started (a page scroll, a transition). */
    fun frames(root: View) {
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.draw(canvas)
        }
    }

    /**
     * What a sign-in leaves behind for the customer [email] of the local backend: the e-mail and a
     * session token in the account store, and the customer fetched through the app's own service.
     */
    fun signedInAs(email: String) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val accountStore = ShopifyStore(app)
        accountStore.setUsername(email)
        accountStore.shopifyPrefs.putString("customerShopifyAccessToken", "session-of-$email")
        (app.applicationComponent as AppComponent2).recentlyViewedProvider.get().fetchCustomer().blockingFirst()
    }
}
