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
import android.widget.EditText
import android.widget.TextView
import app.account.menu.AccountContainerFragment
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.common.widget.VennButton
import com.lebs.android.R
import androidx.test.core.app.ApplicationProvider
import app.ui.account.putString
import app.di2.AppComponent2
import app.storage.ShopifyStore
import app.ui.modules.ColourOptionView
import com.dorravex.android.ui.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorravex.android.application.MainApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendServer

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

    /**
     * Marks the activity's window visible to its views, as the window manager does on a device (Robolectric's
     * SDK 35 window session leaves it unset, and Fresco's images load only in a visible window). Its views then
     * draw each frame: with native graphics (GraphicsMode.NATIVE), as the legacy canvas slows with every draw.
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
        return Robolectric.buildActivity(type, intent).setup().get()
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

    /** The Compose node on screen that shows [text] (as a label or as a field's content), or null. */
    fun composeNode(activity: Activity, text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text) node
            else node.children.firstNotNullOfOrNull { find(it) }
        return all(activity.window.decorView).filterIsInstance<RootForTest>().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Runs [action] of the Compose control that shows [text] (the node or the nearest one around it that has it), as a tap or typing does. */
    fun <T : Function<Boolean>> onCompose(activity: Activity, text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>, run: (T) -> Unit) {
        var node = waitFor { composeNode(activity, text) } ?: throw AssertionError("no Compose node shows \"$text\"")
        while (node.config.getOrNull(action) == null) node = node.parent ?: throw AssertionError("\"$text\" has no ${action.name}")
        run(node.config[action].action!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The map that Google Play services hands the location picker on a device, centred on [place]. */
    fun mapCentredOn(place: LatLng) = GoogleMap(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ ->
        if (method.name == "getCameraPosition") CameraPosition(place, 17f, 0f, 0f) else null
    } as IGoogleMapDelegate)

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

    /** Selects the tab bar's tab titled [title]. */
    fun openTab(main: MainActivity, title: String) {
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }.itemId
    }

    /** The view and every view inside it. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** A person's pause after a tap: what the tap handed to a background scheduler comes back and runs on the main looper. */
    fun pause() = repeat(10) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the product from the home tab, picks the colour and then each size in turn, and taps add to bag, pausing after each tap. */
    fun addToBag(main: MainActivity, productId: String, colour: Int, vararg sizes: String) {
        main.router.onItemSelected(productId, false)
        val product = opened(main, ProductActivity::class.java)
        val root = product.window.decorView
        waitFor { all(root).filterIsInstance<ColourOptionView>().getOrNull(colour) }!!.performClick()
        pause()
        for (size in sizes) {
            val label = all(root).filterIsInstance<TextView>().first { it.id == R.id.label && it.text == size }
            (label.parent as View).findViewById<View>(R.id.actionButton).performClick()
            pause()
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

/** The local backend on 127.0.0.1:8080, started before each test of a class that holds it as a rule and stopped after. */
class LocalBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() { server = BackendServer.start(8080) }

    override fun after() { server.stop() }
}
