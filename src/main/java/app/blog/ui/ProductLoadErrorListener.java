/*
 * On a failed product lookup, logs the error with the product handle and hides the fragment's
 * loading indicator.
 */
package app.blog.ui;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ProductLoadErrorListener implements Consumer<Throwable> {
    public final String handle;
    public final BlogPostFragment host;

    public ProductLoadErrorListener(String str, BlogPostFragment blogPostFragment) {
        this.handle = str;
        this.host = blogPostFragment;
    }

    @Override
    public void accept(Throwable th) {
        Timber.e(th, Intrinsics.stringPlus("Could not fetch product by handle: ", this.handle));
        // The indicator is hidden on failure as well, so the screen does not stay in a loading
        // state.
        this.host.setLoadingVisible(false);
    }
}
