package app.blog.ui;

import z.f.x0.f0.d.g;

import c0.d.v.e;

public final class ProductLoadErrorListener implements e<Throwable> {
    public final String handle;
    public final BlogPostFragment host;

    public ProductLoadErrorListener(String str, BlogPostFragment blogPostFragment) {
        this.handle = str;
        this.host = blogPostFragment;
    }

    @Override
    public void a(Throwable th) {
        // Logs the failing handle and hides the spinner, so a failed lookup never leaves it
        // showing.
        l0.a.a.b(th, g.p("Could not fetch product by handle: ", this.handle));
        this.host.setLoadingVisible(false);
    }
}
