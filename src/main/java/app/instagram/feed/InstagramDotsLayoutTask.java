/*
 * Runnable that lays a tappable dot over a post's image for each of the post's product links. It
 * converts each link's stored coordinates into pixel margins within the dot layer's measured size,
 * then adds a dot whose click opens the linked product or tag. The measured size is only set once
 * the layer has been measured.
 */
package app.instagram.feed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.transition.TransitionManager;

import com.lebs.android.R;
import com.dorravex.android.network.ShoppableInstagramPost;
import com.dorravex.android.network.ShoppableInstagramPostLink;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

import java.util.Locale;
import java.util.Objects;

import app.layout.toolbar.InstagramDotView;
import com.dorravex.android.ui.common.widget.WidgetExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.imagepipeline.image.ImageInfo;

public final class InstagramDotsLayoutTask implements Runnable {
    public final InstagramDottedImageView view;
    public final ShoppableInstagramPost post;
    /**
     * Source image info; its width and height scale link coordinates that are not percentages.
     */
    public final ImageInfo container;

    public InstagramDotsLayoutTask(InstagramDottedImageView instagramDottedImageView, ShoppableInstagramPost shoppableInstagramPost, ImageInfo imageContainer) {
        this.view = instagramDottedImageView;
        this.post = shoppableInstagramPost;
        this.container = imageContainer;
    }

    @Override
    public final void run() {
        int dotX;
        double yRatio;
        double yScale;
        InstagramDottedImageView dottedView = this.view;
        ShoppableInstagramPost shoppableInstagramPost = this.post;
        int height = this.container.getHeight();
        int width = this.container.getWidth();
        ((FrameLayout) dottedView.findViewById(R.id.dotsLayout)).removeAllViews();
        // Clearing old dots first keeps repeated runs from piling them up, and the delayed
        // transition animates the dots added below.
        TransitionManager.beginDelayedTransition((FrameLayout) dottedView.findViewById(R.id.dotsLayout), null);
        for (ShoppableInstagramPostLink shoppableInstagramPostLink : shoppableInstagramPost.links) {
            Context context = ((FrameLayout) dottedView.findViewById(R.id.dotsLayout)).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "dotsLayout.context");
            InstagramDotView instagramDotView = new InstagramDotView(context, null, 0, 0, 14);
            int measuredHeight = ((FrameLayout) dottedView.findViewById(R.id.dotsLayout)).getMeasuredHeight();
            int measuredWidth = ((FrameLayout) dottedView.findViewById(R.id.dotsLayout)).getMeasuredWidth();
            // Link coordinates are either percentages or positions in the image's own size.
            if (shoppableInstagramPostLink.preCalculatedPercentage) {
                // For example, x = 25 on a layer 400 px wide gives dotX = 100.
                dotX = (int) (shoppableInstagramPostLink.x / 100.0 * measuredWidth);
                yRatio = shoppableInstagramPostLink.y / 100.0;
                yScale = measuredHeight;
            } else {
                // Scales image pixels to layer pixels by the ratio of the two widths, and y uses
                // the two heights the same way.
                dotX = (int) (shoppableInstagramPostLink.x / width * measuredWidth);
                yRatio = shoppableInstagramPostLink.y / height;
                yScale = measuredHeight;
            }
            int dotY = (int) (yRatio * yScale);
            // -2 is WRAP_CONTENT for both dimensions.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            // Shifts the dot up by toPixels(14) from the computed point, and the side margins
            // below apply the same shift.
            layoutParams.topMargin = dotY - WidgetExtensionsKt.toPixels(14);
            Locale locale = Locale.getDefault();
            // 1 is the right-to-left direction, where the margin counts from the layer's right
            // edge: a dot at dotX = 100 in a 400 px layer gets a right margin of 300 minus
            // toPixels(14).
            if (TextUtils.getLayoutDirectionFromLocale(locale) == 1) {
                layoutParams.rightMargin = (measuredWidth - dotX) - WidgetExtensionsKt.toPixels(14);
            } else {
                layoutParams.setMarginStart(dotX - WidgetExtensionsKt.toPixels(14));
            }
            instagramDotView.setClickable(true);
            String str = shoppableInstagramPostLink.productId;
            // A link with both a product id and a handle ends up with the tag listener, since a
            // view keeps only the last listener set.
            if (str != null) {
                instagramDotView.setOnClickListener(new InstagramLinkClickListener(dottedView, str));
            }
            String str2 = shoppableInstagramPostLink.productHandle;
            if (str2 != null) {
                instagramDotView.setOnClickListener(new InstagramTagClickListener(dottedView, str2));
            }
            ((FrameLayout) dottedView.findViewById(R.id.dotsLayout)).addView(instagramDotView, layoutParams);
        }
    }
}
