/*
 * When run, it only hides the held fragment's loading indicator. No reload or fetch is started
 * here, whatever the class name suggests.
 */
package app.catalog.fetch;

public final class ReloadRunnable implements Runnable {
    public final WebViewFragment fragment;

    public ReloadRunnable(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebViewFragment webViewFragment = this.fragment;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        webViewFragment.setLoadingVisible(false);
    }
}
