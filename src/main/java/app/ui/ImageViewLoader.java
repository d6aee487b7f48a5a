package app.ui;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;

import w.b.f.t0;
import z.f.x0.f0.d.g;

public final class ImageViewLoader {
    /**
     * Mask bit 2 resets width to null and bit 4 resets playAnimation to null, whatever values were
     * passed.
     */
    public static final void loadUrl(SimpleDraweeView simpleDraweeView, String url, Integer width, Boolean playAnimation, int mask) {
        if ((mask & 2) != 0) {
            width = null;
        }
        if ((mask & 4) != 0) {
            playAnimation = null;
        }
        g.k(simpleDraweeView, "$this$loadUrl");
        l0.a.a.c.a("Loading image url: " + url, new Object[0]);
        // The placeholder is set first, so a null or empty url leaves it showing.
        simpleDraweeView.setActualImageResource(R.mipmap.placeholder_white);
        if (url != null && url.length() != 0) {
            Uri parse = Uri.parse(url);
            if (DimensionUtils.isAnimatedImageUrl(url)) {
                l0.a.a.c.a(w.b.e.g.a("Loading maybe animated image url: ", url));
                z.f.s0.d.b builder = z.f.s0.b.a.b.a().f(url);
                // Animation plays unless playAnimation is explicitly false. Animated urls never
                // receive the width parameter.
                builder.i = playAnimation != null ? playAnimation.booleanValue() : true;
                simpleDraweeView.setController(builder.a());
                return;
            }
            String uri;
            if (width != null) {
                // The width is appended as a query parameter: url with width 300 becomes
                // url?width=300.
                Uri build = parse.buildUpon().appendQueryParameter("width", String.valueOf(width.intValue())).build();
                l0.a.a.c.a(t0.a("Loading resized image url: ", build));
                uri = build.toString();
            } else {
                uri = parse.toString();
            }
            simpleDraweeView.setImageURI(uri);
            return;
        }
        l0.a.a.c.a("Empty image url");
    }
}
