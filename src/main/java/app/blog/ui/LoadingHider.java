/*
 * Hides the fragment's loading indicator when run, for use as a Runnable callback.
 */
package app.blog.ui;

public final class LoadingHider implements Runnable {
    public final BlogPostFragment host;

    public LoadingHider(BlogPostFragment blogPostFragment) {
        this.host = blogPostFragment;
    }

    @Override
    public final void run() {
        this.host.setLoadingVisible(false);
    }
}
