package app.bookmarks.ui;

import app.product.config.Bookmark;

/**
 * Discards the Bookmark, and every input maps to the same e0.r.a value, so only the fact of a
 * change remains.
 */
public final class BookmarkLoaderMapper implements c0.d.v.g {
    public static final BookmarkLoaderMapper instance = new BookmarkLoaderMapper();

    @Override
    public Object a(Object o) {
        z.f.x0.f0.d.g.k((Bookmark) o, "it");
        return e0.r.a;
    }
}
