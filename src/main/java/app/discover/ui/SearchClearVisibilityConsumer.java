/*
 * Shows the search bar's clear button only while the received text is non-empty.
 */
package app.discover.ui;

import android.view.View;
import android.widget.ImageView;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.SeachBarView;

import io.reactivex.functions.Consumer;

public final class SearchClearVisibilityConsumer implements Consumer {
    public final SeachBarView searchBar;

    public SearchClearVisibilityConsumer(SeachBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void accept(Object text) {
        CharSequence sequence = (CharSequence)text;
        View view = (ImageView)this.searchBar.findViewById(R.id.clearSearchButton);
        // 8 is View.GONE and 0 is View.VISIBLE, so empty text also takes the button out of the
        // layout.
        view.setVisibility((sequence.length() <= 0) ? 8 : 0);
    }
}
