package app.ui

import android.content.res.Resources
import android.util.TypedValue
import android.webkit.URLUtil
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppConfig
import com.dorravex.android.ui.common.widget.styleTabLayout
import com.dorravex.model.config.ThemeConfig
import com.google.android.material.tabs.TabLayout

/**
 * Density conversions for layout code: every size in the config and in the views is given in dp
 * and turned into pixels here, with the system display metrics. Pixel results are truncated, as
 * TypedValue.applyDimension's float is cut to an int.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Int = dpToPx(dp).toInt()

    @JvmStatic
    fun dpDoubleToPx(dp: Double): Int = dpToPx(dp.toFloat()).toInt()

    @JvmStatic
    fun toPixels(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPixels(dp: Float): Int = dpToPx(dp).toInt()

    @JvmStatic
    fun toPixelsInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPixelSize(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /**
     * A null, blank or malformed string is no url; only http(s), file, content, data, asset and
     * javascript urls count, as URLUtil.isValidUrl decides.
     */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && URLUtil.isValidUrl(url)

    /**
     * Gif and webp images may be animated, so they are loaded through a controller that can play
     * them. The query string is ignored: "a.gif?v=2" counts.
     */
    @JvmStatic
    fun isAnimatedImageUrl(url: String): Boolean {
        val path = url.substringBefore('?').lowercase()
        return path.endsWith(".gif") || path.endsWith(".webp")
    }

    /**
     * Themes a tab bar as the shop's navigation tabs: see styleTabLayout.
     */
    @JvmStatic
    fun applyTheme(theme: ThemeConfig, tabLayout: TabLayout) = styleTabLayout(theme, tabLayout)

    /**
     * RecyclerView.cardSpacing in the forms the Java module views use, with its defaults mask:
     * bit 2 drops horizontal, bit 4 vertical and bit 8 bottom.
     */
    @JvmStatic
    fun applyRecyclerLayout(recyclerView: RecyclerView, config: AppConfig, horizontal: Int?, vertical: Int?, bottom: Int?, mask: Int) =
        recyclerView.cardSpacing(
            config,
            if (mask and 2 != 0) null else horizontal,
            if (mask and 4 != 0) null else vertical,
            if (mask and 8 != 0) null else bottom
        )

    @JvmStatic
    @JvmName("applyDefaults\$default")
    fun applyDefaults(recyclerView: RecyclerView, config: AppConfig, horizontal: Int?, vertical: Int?, bottom: Int?, mask: Int) =
        applyRecyclerLayout(recyclerView, config, horizontal, vertical, bottom, mask)

    /**
     * Thrown when a counted index passes Int.MAX_VALUE, as in the Kotlin collection helpers.
     */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun toSingletonList(value: String): List<String> = listOf(value)
}

/**
 * The Kotlin forms: 8.dp or 8.dpToPx() is 8 dp in pixels.
 */
val Int.dp: Int
    get() = DimensionUtils.dpToPx(this)

val Float.dp: Int
    get() = DimensionUtils.toPixels(this)

fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)
