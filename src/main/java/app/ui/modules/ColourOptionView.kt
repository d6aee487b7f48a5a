package app.ui.modules

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.homepage.Typefaces
import app.ui.DimensionUtils
import com.lebs.android.R
import javax.inject.Inject

/**
 * One colour button of ColourPickerView: a swatch of one option value. The picker builds its three
 * looks (selected, default and out of stock) with createDrawable and switches between them through
 * setIsSelected and setIsOutOfStock.
 */
class ColourOptionView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Bits 2, 4 and 8 of defaultsMask replace attrs, defStyleAttr and defStyleRes with null, 0
     * and 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, defaultsMask: Int) : this(
        context,
        if (defaultsMask and 2 != 0) null else attrs,
        if (defaultsMask and 4 != 0) 0 else defStyleAttr,
        if (defaultsMask and 8 != 0) 0 else defStyleRes,
    )

    @Inject
    lateinit var typefaces: Typefaces

    /**
     * The option value this button stands for.
     */
    lateinit var value: String

    @JvmField
    var selected = false

    @JvmField
    var outOfStock = false

    @JvmField
    var selectedDrawable: Drawable? = null

    @JvmField
    var defaultDrawable: Drawable? = null

    @JvmField
    var outOfStockDrawable: Drawable? = null

    init {
        inflate(context, R.layout.view_colour_option, this)
        getProductContext(this)?.injectColourOption(this)
    }

    /**
     * A round swatch filled with the colour of hexCode (none when it is missing or not a colour),
     * with a border of borderWidth dp in borderColor when both are given, at the given alpha
     * (0 to 255).
     */
    fun createDrawable(hexCode: String?, borderWidth: Float?, borderColor: String?, alpha: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        val fill = hexCode?.let { runCatching { it.parseColor() }.getOrNull() }
        if (fill != null) {
            drawable.setColor(fill)
        }
        if (borderWidth != null && borderColor != null) {
            drawable.setStroke(DimensionUtils.dpToPx(borderWidth).toInt(), borderColor.colorOrDefault())
        }
        drawable.alpha = alpha
        return drawable
    }

    fun setIsSelected(isSelected: Boolean) {
        selected = isSelected
        showDrawable()
    }

    fun setIsOutOfStock(isOutOfStock: Boolean) {
        outOfStock = isOutOfStock
        showDrawable()
    }

    /**
     * Out of stock wins over selected.
     */
    private fun showDrawable() {
        findViewById<ImageView>(R.id.buttonView).background = when {
            outOfStock -> outOfStockDrawable
            selected -> selectedDrawable
            else -> defaultDrawable
        }
    }
}
