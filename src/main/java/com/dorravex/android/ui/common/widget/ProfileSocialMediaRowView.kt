/*
 * Fills a horizontal row with social media icons listed in the injected config. For each image URL
 * it adds an 18dp square SimpleDraweeView with 16dp start and end margins, loads the URL into it,
 * and attaches a SocialMediaLinkListener that carries the icon's index.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.layout.toolbar.SocialMediaLinkListener
import app.ui.modules.ButtonLinker
import app.settings.AppConfig as VennConfig
import app.ui.account.dpToPx
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import javax.inject.Inject
import com.facebook.drawee.drawable.ScalingUtils

class ProfileSocialMediaRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    init {
        // Unlike the other widgets here, injection runs before inflation. Either way it precedes
        // the config read below.
        getProductContext(this)?.injectProfileSocialMediaRow(this)

        inflate(context, R.layout.view_profile_social_media_row, this)

        vennConfig.info.profileSocialMedia?.let { row ->
            val maxIndex = row.images.size - 1
            // An empty image list gives a maxIndex of -1, so no icons are added.
            if (maxIndex >= 0) {
                for (i in 0..maxIndex) {
                    val image: String = row.images[i]
                    val draweeView = SimpleDraweeView(context)
                    val hierarchy = draweeView.hierarchy
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    val iconSize = dpToPx(18)

                    val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                    layoutParams.marginStart = dpToPx(16)
                    layoutParams.marginEnd = dpToPx(16)
                    findViewById<LinearLayout>(R.id.socialMediaRowLayout).addView(draweeView, layoutParams)
                    // The second argument is four times the icon size in pixels. For example, at a
                    // density of 3, 18dp is 54px, so 216 is passed.
                    draweeView.loadUrl(image, (iconSize * 4))
                    // Passing the loop index lets the listener tell which icon was tapped, by its
                    // position in row.images.
                    draweeView.setOnClickListener(SocialMediaLinkListener(this, i))
                }
            }
        }
    }
}
