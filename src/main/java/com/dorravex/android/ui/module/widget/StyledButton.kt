/*
 * Builds one configurable button view from a module config. The constructor inflates the layout
 * and injects dependencies. After that, a caller uses setupButton for the normal look and
 * setupSelectedButton for the selected look, or setupSubButton for the secondary variant. Each
 * setup method styles titleTextView, loads images through loadImage and rebuilds the background
 * with buildBackground. The selected setup only changes the fields it finds, so any value it
 * leaves alone keeps whatever an earlier setup call applied.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import app.homepage.Typefaces
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.ui.modules.parseColorOrDefault
import app.brands.ui.DensityUtils
import app.product.config.style.HorizontalAlignment
import app.ui.DimensionUtils
import app.ui.ImageLoadingListener
import app.ui.ImageViewLoader
import app.ui.setWidth
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.model.config.ColorConfig
import com.dorravex.model.config.ModuleConfig
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_styled_button.view.*

class StyledButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // The form Java callers use, with the defaults mask of the constructor above: bit 2 drops
    // attrs, bit 4 defStyleAttr and bit 8 defStyleRes.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, mask: Int) : this(
        context,
        if (mask and 2 != 0) null else attrs,
        if (mask and 4 != 0) 0 else defStyleAttr,
        if (mask and 8 != 0) 0 else defStyleRes
    )

    // Filled by the injector in init; every setup method that reads a font name needs it.
    @Inject lateinit var typefaces: Typefaces

    init {
        // Inflation comes first so that titleTextView, buttonView and the image views exist before
        // any setup call touches them.
        View.inflate(context, R.layout.view_styled_button, this)
        // When getProductContext returns null nothing is injected, and typefaces stays
        // uninitialized.
        getProductContext(this)?.injectStyledButton(this)
    }

    // Produces a ripple-wrapped shape for the button. A non-null gradientColors list wins over
    // color, so color is ignored whenever a gradient is given. With all arguments null the result
    // is a solid black rectangle with square corners and no border.
    fun buildBackground(
        color: String?,
        gradientColors: List<ColorConfig>?,
        radius: Int?,
        borderWidth: Float?,
        borderColor: String?
    ): Drawable {
        val defaultRippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))

        val shape = GradientDrawable().apply {
            if (gradientColors != null) {
                // Gradient colors run left to right in list order, so ["#f00", "#00f"] gives red
                // on the left and blue on the right.
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                val colorInts = gradientColors.map { parseColorOrDefault(it.color) }.toIntArray()
                setColors(colorInts)
            } else {
                val colorInt = color?.let { parseColorOrDefault(it) } ?: context.getColor(R.color.black)
                setColor(colorInt)
            }
            // A null radius leaves the corners square at 0f.
            cornerRadius = radius?.let { DensityUtils.toPixels(it) }?.toFloat() ?: 0f
            // The stroke is added only for a width above zero, so both null and 0f leave the shape
            // without a border.
            if (borderWidth != null && borderWidth > 0) {
                val widthInPixels = DimensionUtils.toPixels(borderWidth)
                val colorInt = borderColor?.let { parseColorOrDefault(it) } ?: context.getColor(R.color.black)
                setStroke(widthInPixels, colorInt)
            }
        }

        // The light grey ripple is layered over the shape and uses no separate mask drawable.
        val rippleDrawable = RippleDrawable(defaultRippleColor, shape, null)
        return rippleDrawable
    }

    // Makes the target view visible before loading, so an image view that starts hidden appears as
    // soon as it has a URL.
    fun loadImage(imageView: SimpleDraweeView, imageUrl: String, imageColor: String?) {
        imageView.visibility = View.VISIBLE

        val listener = ImageLoadingListener(imageView)
        val controller = Fresco.newDraweeControllerBuilder().setUri(imageUrl)
        // The listener is attached to the builder before build(), so it is part of the controller
        // the view receives.
        controller.controllerListener = listener
        imageView.controller = controller.build()

        // With no imageColor the image keeps its own colors; otherwise it is tinted through a
        // color filter.
        if (imageColor != null) {
            val colorInt = parseColorOrDefault(imageColor)
            imageView.setColorFilter(colorInt)
        }
    }

    // A non-negative buttonIndex selects per-button entries from titles and images, while a
    // negative index uses the single title and shows no main image. For example, index 1 with
    // titles ["A", "B"] shows "B". Index 5 makes getOrNull return null, so the title is left
    // unchanged.
    fun setupButton(moduleConfig: ModuleConfig, buttonIndex: Int) {
        val attrs = moduleConfig.attributes

        //width
        attrs.width?.let {
            setWidth(DimensionUtils.toPixels(it.toInt()))
        }

        //title
        val title = if (buttonIndex >= 0) attrs.titles?.getOrNull(buttonIndex) else attrs.title
        title?.let {
            // An empty title is skipped, so the layout's existing text stays.
            if (it.isNotEmpty()) {
                titleTextView.text = it
            }
        }

        //main image
        val imageUrl = if (buttonIndex >= 0) attrs.images?.getOrNull(buttonIndex) else null
        imageUrl?.let {
            if (it.isNotEmpty()) {
                imageMain.visibility = View.VISIBLE
                imageMain.apply {
                    ImageViewLoader.loadUrl(this, it)
                }
            }
        }

        //all caps
        attrs.allCaps?.let {
            titleTextView.isAllCaps = it
        }

        //font name
        attrs.fontName?.let {
            // If the font can't be loaded, return@let leaves the current typeface in place.
            val typeface = typefaces.loadTypeface(it) ?: return@let
            titleTextView.typeface = typeface
        }

        //text size
        attrs.textSize?.let {
            // The setter takes scaled (sp) units, and the value is converted to a whole number
            // first.
            titleTextView.textSize = it.toInt().toFloat()
        }

        //text color
        attrs.textColor?.let {
            val colorInt = parseColorOrDefault(it.color)
            titleTextView.setTextColor(colorInt)
        }

        //image url
        attrs.sideImageUrl?.let { url ->
            when (attrs.imageAlignment) {
                // Only left or right picks a side view; any other alignment, including null, loads
                // no side image even when a URL is set.
                HorizontalAlignment.left -> imageStart
                HorizontalAlignment.right -> imageEnd
                else -> null
            }?.let {
                loadImage(it, url, attrs.imageColor?.color)
            }
        }

        //button color
        buttonView.background = buildBackground(
            attrs.buttonColor?.color, attrs.gradientColors, attrs.borderRadius, attrs.borderWidth, attrs.borderColor?.color
        )
    }

    // Applies only the selected-state values that are present, so it is meant to follow
    // setupButton. Fields it skips keep what setupButton set.
    fun setupSelectedButton(moduleConfig: ModuleConfig) {
        val attrs = moduleConfig.attributes

        //text color
        attrs.selectedTextColor?.let {
            val colorInt = parseColorOrDefault(it.color)
            titleTextView.setTextColor(colorInt)
        }

        //button color
        if (attrs.selectedButtonColor != null) {
            // The selected background never uses a gradient, and a missing selected border width
            // becomes 0f, which draws no border.
            buttonView.background = buildBackground(
                attrs.selectedButtonColor?.color,
                null,
                attrs.selectedBorderRadius,
                attrs.selectedBorderWidth ?: 0.0f,
                attrs.selectedBorderColor?.color
            )
        }

        attrs.selectedTextSize?.let {
            // The unit is given explicitly as sp here, which matches what the plain textSize
            // setter uses in the other setup methods.
            middleLayout.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toInt().toFloat())
        }
        attrs.selectedFontName?.let {
            val typeface = typefaces.loadTypeface(it) ?: return@let
            middleLayout.titleTextView.typeface = typeface
        }
    }

    // Styles the secondary button variant. Unlike setupButton, an empty subTitle is still written,
    // which clears the title text.
    fun setupSubButton(moduleConfig: ModuleConfig) {
        val attrs = moduleConfig.attributes

        //title text
        attrs.subTitle?.let {
            titleTextView.text = it
        }

        //all caps
        attrs.subAllCaps?.let {
            titleTextView.isAllCaps = it
        }

        //text color
        attrs.subTextColor?.let {
            val colorInt = parseColorOrDefault(it.color)
            titleTextView.setTextColor(colorInt)
        }

        //text size
        attrs.subTextSize?.let {
            val sizeInPixels = it.toInt()
            titleTextView.textSize = sizeInPixels.toFloat()
        }

        //image url
        attrs.subImageUrl?.let { url ->
            when (attrs.subImageAlignment) {
                HorizontalAlignment.left -> imageStart
                HorizontalAlignment.right -> imageEnd
                else -> null
            }?.let {
                loadImage(it, url, attrs.subImageColor?.color)
            }
        }

        //button color
        buttonView.background = buildBackground(
            attrs.buttonColor?.color, null, attrs.subBorderRadius, attrs.subBorderWidth, attrs.subBorderColor?.color
        )
    }

    // Clicks are routed to the inner buttonView, so the listener fires for taps on the drawn
    // button rather than on this frame.
    override fun setOnClickListener(clickListener: OnClickListener?) {
        buttonView.setOnClickListener(clickListener)
    }
}
