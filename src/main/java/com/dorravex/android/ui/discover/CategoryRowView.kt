package com.dorravex.android.ui.discover

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bookmarks.ui.getProductContext
import app.common.dimens.pixels
import app.discover.ui.CategoryRowNavigationClickListener
import app.homepage.Navigator
import app.settings.VennConfig
import app.ui.DimensionUtils
import app.ui.modules.parseColor
import app.ui.setHeightMultiplier
import app.ui.setScaleTypeByName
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
        // Injection must run before vennConfig is read below. If getProductContext() returns null,
        // nothing is injected and the first vennConfig access throws.
        this.getProductContext()?.injectCategoryRow(this)

        // Unknown or missing style names fall back to the circular rows layout.
        val id = when (vennConfig.info.categoryStyle) {
            "bannerImage" -> R.layout.view_category_banner_image
            "plainText" -> R.layout.view_category_plain_text
            "table" -> R.layout.view_category_table_rows
            "expandedText" -> R.layout.view_category_expanded_text
            "circularRows" -> R.layout.view_category_circular_rows
            else -> R.layout.view_category_circular_rows
        }

        inflate(context, id, this)

        // The banner height multiplier applies only to the bannerImage style, and only when it is
        // configured.
        if (vennConfig.info.categoryStyle == "bannerImage") {
            vennConfig.info.bannerHeightMultiplier?.let {
                findViewById<ConstraintLayout>(R.id.clickableLayout).setHeightMultiplier(
                    findViewById<SimpleDraweeView>(
                        R.id.imageView
                    ).id, it.toDouble()
                )
            }
        }

        if (vennConfig.info.categoryStyle == "circularRows") {
            val isApplyHeightMultiplier =
                vennConfig.theme.applyHeightMultiplierToCategoryStyle ?: false

            if (isApplyHeightMultiplier) {
                // Safe calls here because imagePaddingView may not exist in the inflated layout;
                // the step is then skipped.
                findViewById<ConstraintLayout>(R.id.imagePaddingView)?.setWidth(
                    DimensionUtils.dpToPx(
                        80
                    )
                )

                findViewById<ConstraintLayout>(R.id.imagePaddingView)?.setHeightMultiplier(
                    findViewById<SimpleDraweeView>(
                        R.id.imageView
                    ).id, vennConfig.info.imageHeightMultiplier
                )
            }
        }

        findViewById<ConstraintLayout>(R.id.clickableLayout).apply {
            val colorStr = vennConfig.info.rowStyle.backgroundColor.color
            val cornerRadius = vennConfig.info.rowStyle.cornerRadius

            // light grey ripple over the configured background
            val colorStateList = ColorStateList.valueOf(
                context.getColor(R.color.lightGrey)
            )
            val rippleDrawable = RippleDrawable(
                colorStateList,
                GradientDrawable().apply {
                    // A missing background color falls back to white.
                    this.setColor(
                        colorStr?.parseColor() ?: context.getColor(R.color.white)
                    )
                    // A missing corner radius gives square corners.
                    this.cornerRadius = cornerRadius?.pixels?.toFloat() ?: 0f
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

        findViewById<TextView>(R.id.titleTextView).setTextColor(
            vennConfig.info.rowStyle.textColor.color.parseColor()
        )

        // The same padding goes on all four sides, converted from dp to pixels.
        vennConfig.theme.categoryImagePadding?.let { padding ->
            findViewById<ConstraintLayout>(R.id.imagePaddingView)?.setPadding(
                DimensionUtils.dpDoubleToPx(padding.toDouble()),
                DimensionUtils.dpDoubleToPx(padding.toDouble()),
                DimensionUtils.dpDoubleToPx(padding.toDouble()),
                DimensionUtils.dpDoubleToPx(padding.toDouble())
            )
        }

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

    var subChild: Boolean = false
    var categoryId: String = ""
    var categoryTitle: String = ""
}
