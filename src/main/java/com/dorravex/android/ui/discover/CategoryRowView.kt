/*
 * Builds one category row whose layout is picked by the configured categoryStyle, then styles it
 * from theme settings in the same constructor. Injection has to run first, because every later
 * step reads vennConfig. Some styling applies only to the banner or circular styles. Clicks on the
 * clickable layout go to a CategoryRowNavigationClickListener that gets this view. The id, title
 * and subChild fields are plain mutable values that start empty or false.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.discover.ui.CategoryRowNavigationClickListener
import app.homepage.Navigator
import app.settings.AppConfig as VennConfig
import app.ui.account.dpToPx
import androidx.core.graphics.toColorInt as parseColor
import app.ui.setHeightMultiplier
import app.ui.setAspectRatioScaleType as setScaleTypeByName
import app.ui.setWidth
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import javax.inject.Inject

class CategoryRowView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    @set:Inject
    lateinit var vennConfig: VennConfig

    @set:Inject
    lateinit var router: Navigator

    init {
        // If getProductContext returns null, injection is skipped and reading the lateinit
        // vennConfig on the next statement throws UninitializedPropertyAccessException.
        getProductContext(this)?.injectCategoryRow(this)

        // Any unrecognised or missing style falls back to the circular rows layout, the same one
        // "circularRows" uses.
        val id = when (vennConfig.info.categoryStyle) {
            "bannerImage" -> R.layout.view_category_banner_image
            "plainText" -> R.layout.view_category_plain_text
            "table" -> R.layout.view_category_table_rows
            "expandedText" -> R.layout.view_category_expanded_text
            "circularRows" -> R.layout.view_category_circular_rows
            else -> R.layout.view_category_circular_rows
        }

        // inflate attaches the chosen layout as a child of this FrameLayout, so every findViewById
        // below searches that layout.
        inflate(context, id, this)

        // Banners change their image height only when a multiplier is configured; with a null
        // multiplier the layout's own height stays.
        if (vennConfig.info.categoryStyle == "bannerImage") {
            vennConfig.info.categoryImageHeightMultiplier?.let {
                findViewById<ConstraintLayout>(R.id.clickableLayout).setHeightMultiplier(
                    findViewById<SimpleDraweeView>(
                        R.id.imageView
                    ).id, it.toDouble()
                )
            }
        }

        if (vennConfig.info.categoryStyle == "circularRows") {
            // A missing theme flag counts as false, so circular rows keep their layout size unless
            // the flag is set to true.
            val isApplyHeightMultiplier =
                vennConfig.theme.applyHeightMultiplierToCategoryStyle ?: false

            if (isApplyHeightMultiplier) {
                // Forces the padding view to 80 dp wide, then scales the image height by the
                // configured multiplier, which defaults to 1.0. The ?. calls let a layout without
                // imagePaddingView skip this.
                findViewById<ConstraintLayout>(R.id.imagePaddingView)?.setWidth(
                    dpToPx(
                        80
                    )
                )

                findViewById<ConstraintLayout>(R.id.imagePaddingView)?.setHeightMultiplier(
                    findViewById<SimpleDraweeView>(
                        R.id.imageView
                    ).id, vennConfig.info.categoryImageHeightMultiplier ?: 1.0
                )
            }
        }

        findViewById<ConstraintLayout>(R.id.clickableLayout).apply {
            val colorStr = vennConfig.theme.collectionBackgroundColor.color
            val cornerRadius = vennConfig.theme.collectionCornerRadius

            // light grey ripple over the configured background
            val colorStateList = ColorStateList.valueOf(
                context.getColor(R.color.lightGrey)
            )
            // The light grey ripple has no mask, so its bounds come from the GradientDrawable
            // layer, which carries the configured color and rounded corners.
            val rippleDrawable = RippleDrawable(
                colorStateList,
                GradientDrawable().apply {
                    this.setColor(
                        colorStr?.parseColor() ?: context.getColor(R.color.white)
                    )
                    // The radius is configured in dp and converted to pixels, for example 8
                    // becomes dpToPx(8); a null radius gives square corners.
                    this.cornerRadius = cornerRadius?.let(::dpToPx)?.toFloat() ?: 0f
                },
                null // * no mask needed
            )

            background = rippleDrawable
        }

        findViewById<ConstraintLayout>(R.id.clickableLayout).setOnClickListener(
            CategoryRowNavigationClickListener(
                this
            )
        )

        // The font color is parsed without a null fallback, and toColorInt throws
        // IllegalArgumentException on a string it cannot parse.
        findViewById<TextView>(R.id.titleTextView).setTextColor(
            vennConfig.theme.collectionFontColor.color.parseColor()
        )

        // The same padding goes on all four sides; any fraction is dropped by toInt before the dp
        // conversion, so 4.7 becomes 4 dp.
        vennConfig.theme.categoryImagePadding?.let { padding ->
            findViewById<ConstraintLayout>(R.id.imagePaddingView)?.setPadding(
                dpToPx(padding.toInt()),
                dpToPx(padding.toInt()),
                dpToPx(padding.toInt()),
                dpToPx(padding.toInt())
            )
        }

        // This replaces the rounding on the image's Fresco hierarchy, using the configured radius
        // as given.
        vennConfig.theme.categoryImageCornerRadius?.let { radius ->
            findViewById<SimpleDraweeView>(R.id.imageView).hierarchy.roundingParams =
                RoundingParams.fromCornersRadius(radius.toDouble().toFloat())
        }

        vennConfig.theme.categoryImageAspectRatio?.let { imageWidthToHeight ->
            findViewById<SimpleDraweeView>(R.id.imageView).setScaleTypeByName(imageWidthToHeight)
        }

        vennConfig.theme.categoryImageBackgroundColor?.let { backgroundColor ->
            findViewById<ConstraintLayout>(R.id.imagePaddingView)?.setBackgroundColor(
                backgroundColor.color.parseColor()
            )
        }
    }

    /**
     * Exposed as raw JVM fields so Java can read and assign them directly.
     */
    @JvmField
    var subChild: Boolean = false
    @JvmField
    var categoryId: String = ""
    @JvmField
    var categoryTitle: String = ""

    // Java reads the id and title through getters as well as the fields.
    fun getCategoryId(): String = categoryId

    fun getCategoryTitle(): String = categoryTitle
}
