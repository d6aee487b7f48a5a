/*
 * Opens the bookmarks screen when the bookmark toolbar button is clicked, using the activity held
 * by that button's router.
 */
package app.layout.toolbar;

import android.content.Intent;
import android.view.View;

import com.dorravex.android.ui.basket.BookmarksActivity;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;

import app.homepage.Navigator;

import java.util.Objects;

public final class BookmarkClickListener implements View.OnClickListener {
    private final BookmarkToolbarButtonView bookmarkToolbarButton;

    public BookmarkClickListener(BookmarkToolbarButtonView view) {
        this.bookmarkToolbarButton = view;
    }

    @Override
    public final void onClick(View it) {
        Navigator router = this.bookmarkToolbarButton.getRouter();
        // A null router throws NullPointerException here, before the Intent is built.
        Objects.requireNonNull(router);
        Intent intent = new Intent(router.activity, BookmarksActivity.class);
        router.activity.startActivity(intent);
    }
}
