package app.bookmarks.ui;

import app.product.config.Bookmark;

/**
 * Discards the Bookmark, and every input maps to the same kotlin.Unit.INSTANCE value, so only the fact of a
 * change remains.
 */
public final class BookmarkLoaderMapper implements io.reactivex.functions.Function {
    public static final BookmarkLoaderMapper instance = new BookmarkLoaderMapper();

    @Override
    public Object apply(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Bookmark) o, "it");
        return kotlin.Unit.INSTANCE;
    }
}
