/*
 * On a successful notify-me request, does the same as NotifyMeErrorConsumer: it refreshes the
 * notify-me button and makes the progress bar invisible (4 is View.INVISIBLE). It skips the bar if
 * the layout has none.
 */
package app.bookmarks.ui;

import android.widget.ProgressBar;

import com.lebs.android.R;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

public final class NotifyMeSuccessConsumer implements io.reactivex.functions.Consumer {
    public final BookmarkWithVariationView view;

    public NotifyMeSuccessConsumer(BookmarkWithVariationView bookmarkWithVariationView) {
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
