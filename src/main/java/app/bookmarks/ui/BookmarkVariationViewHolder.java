/*
 * Holds one bookmark cell and finds its BookmarkWithVariationView once, when the holder is built,
 * so each bind reuses it. The not-null check throws if the layout lacks that id.
 */
package app.bookmarks.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

public final class BookmarkVariationViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkWithVariationView bookmarkView;

    public BookmarkVariationViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.bookmarkWithVariationView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.bookmarkWithVariationView)");
        this.bookmarkView = (BookmarkWithVariationView) findViewById;
    }
}
