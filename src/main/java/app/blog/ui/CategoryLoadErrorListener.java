/*
 * On a failed category lookup, logs the error with the handle that was looked up and hides the
 * fragment's loading indicator.
 */
package app.blog.ui;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class CategoryLoadErrorListener implements Consumer<Throwable> {
    public final String handle;
    public final BlogPostFragment host;

    public CategoryLoadErrorListener(String str, BlogPostFragment blogPostFragment) {
        this.handle = str;
        this.host = blogPostFragment;
    }

    @Override
    public void accept(Throwable th) {
        Timber.e(th, Intrinsics.stringPlus("Could not fetch category by handle: ", this.handle));
        // The indicator is hidden on failure too, so it does not keep spinning with nothing to
        // wait for.
        this.host.setLoadingVisible(false);
    }
}
