package app.blog.ui;

import z.f.x0.f0.d.g;

import c0.d.v.e;

public final class CategoryLoadErrorListener implements e<Throwable> {
    public final String handle;
    public final BlogPostFragment host;

    public CategoryLoadErrorListener(String str, BlogPostFragment blogPostFragment) {
        this.handle = str;
        this.host = blogPostFragment;
    }

    @Override
    public void a(Throwable th) {
        // Including the handle identifies which lookup failed. The spinner is hidden on failure
        // too, so it never stays up.
        l0.a.a.b(th, g.p("Could not fetch category by handle: ", this.handle));
        this.host.setLoadingVisible(false);
    }
}
