/*
 * Click handler for a dot carrying a product handle: it records the click with the handle as the
 * second analytics argument, then passes the handle to the router's onItemToggled.
 */
package app.instagram.feed;

import android.view.View;

import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

public final class InstagramTagClickListener implements View.OnClickListener {
    public final InstagramDottedImageView view;
    public final String url;

    public InstagramTagClickListener(InstagramDottedImageView instagramDottedImageView, String str) {
        this.view = instagramDottedImageView;
        this.url = str;
    }

    @Override
    public final void onClick(View clickedView) {
        this.view.getAnalytics().trackInstagramDotClick(null, this.url);
        this.view.getRouter().onItemToggled(this.url, false);
    }
}
