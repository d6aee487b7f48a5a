/*
 * Loads an image url into a SimpleDraweeView and always shows a placeholder first. Urls that
 * DimensionUtils reports as animated go through a Fresco controller with autoplay. Any other url
 * is set directly, with a width query parameter when a width is given. The two- and three-argument
 * overloads and loadUrl$default all end in the masked method.
 */
package app.ui;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import timber.log.Timber;

public final class ImageViewLoader {
    /**
     * Mask bit 2 drops width and bit 4 drops playAnimation, whatever values were passed in.
     */
    public static final void loadUrl(SimpleDraweeView simpleDraweeView, String url, Integer width, Boolean playAnimation, int mask) {
        if ((mask & 2) != 0) {
            width = null;
        }
        if ((mask & 4) != 0) {
            playAnimation = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleDraweeView, "$this$loadUrl");
        Timber.d("Loading image url: " + url, new Object[0]);
        // The placeholder is set before the url is checked, so a null or empty url leaves the
        // placeholder showing.
        simpleDraweeView.setActualImageResource(R.mipmap.placeholder_white);
        if (url != null && url.length() != 0) {
            Uri parse = Uri.parse(url);
            // The animated branch ignores width. A null playAnimation means the animation
            // autoplays.
            if (DimensionUtils.isAnimatedImageUrl(url)) {
                Timber.d("Loading maybe animated image url: " + url);
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(url);
                builder.setAutoPlayAnimations(playAnimation != null ? playAnimation.booleanValue() : true);
                simpleDraweeView.setController(builder.build());
                return;
            }
            String uri;
            if (width != null) {
                // For example, a url ending in photo.jpg with width 300 gains ?width=300. A url
                // that already has a query keeps its parameters and gains width at the end.
                Uri build = parse.buildUpon().appendQueryParameter("width", String.valueOf(width.intValue())).build();
                Timber.d("Loading resized image url: " + build);
                uri = build.toString();
            } else {
                uri = parse.toString();
            }
            simpleDraweeView.setImageURI(uri);
            return;
        }
        // Reached for both null and empty urls, after the placeholder has been set.
        Timber.d("Empty image url");
    }

    /**
     * With no width the url is loaded as it is, and an animated image plays.
     */
    public static final void loadUrl(SimpleDraweeView simpleDraweeView, String url) {
        loadUrl(simpleDraweeView, url, null, null, 0);
    }

    /**
     * Applies the width, and an animated image still autoplays.
     */
    public static final void loadUrl(SimpleDraweeView simpleDraweeView, String url, Integer width) {
        loadUrl(simpleDraweeView, url, width, null, 0);
    }

    // The name the Java callers use for the masked form.
    public static final void loadUrl$default(SimpleDraweeView simpleDraweeView, String url, Integer width, Boolean playAnimation, int mask) {
        loadUrl(simpleDraweeView, url, width, playAnimation, mask);
    }
}
