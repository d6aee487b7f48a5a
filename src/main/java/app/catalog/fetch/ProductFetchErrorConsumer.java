/*
 * Handles a failed product lookup by logging the throwable through Timber with the handle appended
 * to the message, then hiding the fragment's loading indicator so the screen does not stay stuck
 * loading.
 */
package app.catalog.fetch;

public final class ProductFetchErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public final String handle;
    public final WebViewFragment fragment;

    public ProductFetchErrorConsumer(String str, WebViewFragment webViewFragment) {
        this.handle = str;
        this.fragment = webViewFragment;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes only Throwables arrive here; a null handle is appended as the text
        // "null".
        timber.log.Timber.e((Throwable) o, kotlin.jvm.internal.Intrinsics.stringPlus("Could not fetch product by handle: ", this.handle));
        WebViewFragment webViewFragment = this.fragment;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        webViewFragment.setLoadingVisible(false);
    }
}
