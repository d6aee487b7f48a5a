/*
 * Robolectric test with native graphics that puts an Instagram module on the home page and opens
 * the first post from its strip. It checks where the post's product dots are laid out and which
 * product the first dot opens.
 */
package app.instagram

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.ui.LocalBackend
import com.dorravex.android.ui.common.widget.toPixels
import com.dorravex.android.ui.FromTheStart.imagesOnTheJvm
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.shown
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.android.ui.product.ProductActivity
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The home page's Instagram strip and a shoppable post, from the app's start against the local backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstagramPostTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    @Test
    fun aPostFromTheHomeStripOpensAndItsDotOpensItsProduct() {
        server.storeConfig()["homepage"] = listOf(mapOf("moduleType" to "VFourSixty", "height" to 200,
            "attributes" to mapOf("instagramUserId" to "localstore", "instagramAccessToken" to "instagram")))
        imagesOnTheJvm()
        val main = shown(mainActivity())
        // Waits until the strip has a child to click.
        val strip = waitFor { main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 } }!!
        strip.getChildAt(0).performClick()
        val post = shown(opened(main, InstagramPostActivity::class.java))

        // The first post's dots stand where its links put them: 45% across and 40% down, then 50% and 10%.
        val dots = waitFor(frameMillis = 16) { post.findViewById<FrameLayout>(R.id.dotsLayout).takeIf { it.childCount == 2 && it.height > 1 } }!!
        val dot = dots.getChildAt(0)
        // A dot's left and top sit the toPixels value of 14 short of its link's point, so adding
        // it back must give 45% of the layout's width and 40% of its height. A 1000-pixel-wide
        // layout puts the left at 450 minus the shift.
        val shift = 14.toPixels()
        assertEquals((0.45 * dots.width).toInt(), dot.left + shift)
        assertEquals((0.40 * dots.height).toInt(), dot.top + shift)

        dot.performClick()
        // The dot's click starts the product screen; its intent is read from the post's shadow,
        // and the handle extra names the linked product.
        val product = shadowOf(post).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals("aran-cable-jumper", product.getStringExtra("PRODUCT_HANDLE_EXTRA"))
    }
}
