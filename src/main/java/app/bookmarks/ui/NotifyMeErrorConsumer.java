/*
 * After a failed notify-me request, refreshes the cell's notify-me button and hides its progress
 * bar. The value 4 is View.INVISIBLE, so the bar keeps its space. A layout without the bar is
 * skipped.
 */
package app.bookmarks.ui;

import android.widget.ProgressBar;

import com.lebs.android.R;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

public final class NotifyMeErrorConsumer implements io.reactivex.functions.Consumer {
    public final BookmarkWithVariationView view;

    public NotifyMeErrorConsumer(BookmarkWithVariationView bookmarkWithVariationView) {
        this.view = bookmarkWithVariationView;
    }

    @Override
    public void accept(Object o) {
        this.view.updateNotifyMeButton();
        ProgressBar progressBar = (ProgressBar) this.view.findViewById(R.id.notifyMeProgressBar);
        if (progressBar != null) {
            progressBar.setVisibility(4);
        }
    }
}
