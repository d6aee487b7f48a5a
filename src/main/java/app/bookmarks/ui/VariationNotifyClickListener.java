package app.bookmarks.ui;

import android.view.View;

import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

/**
 * Forwards to toggleRestockNotification on the stored view. The clicked View argument is unused.
 */
public final class VariationNotifyClickListener implements View.OnClickListener {
    public final BookmarkWithVariationView view;

    public VariationNotifyClickListener(BookmarkWithVariationView bookmarkWithVariationView) {
        this.view = bookmarkWithVariationView;
    }

    @Override
    public final void onClick(View view) {
        this.view.toggleRestockNotification();
    }
}
