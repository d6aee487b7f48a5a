/*
 * Click handler for a dot carrying a product id, held in url: it records the click with the id as
 * the first analytics argument, then asks the view's router to open that product.
 */
package app.instagram.feed;

import android.view.View;

import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

import app.ui.ProductActionListener;

public final class InstagramLinkClickListener implements View.OnClickListener {
    public final InstagramDottedImageView view;
    public final String url;

    public InstagramLinkClickListener(InstagramDottedImageView instagramDottedImageView, String str) {
        this.view = instagramDottedImageView;
        this.url = str;
    }

    @Override
    public final void onClick(View clickedView) {
        this.view.getAnalytics().trackInstagramDotClick(this.url, null);
        ProductActionListener.Defaults.onItemSelected(this.view.getRouter(), this.url, false, 2, null);
    }
}
