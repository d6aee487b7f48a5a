/*
 * Fills the most-recent-posts view from the first value of a posts stream, then hides its progress
 * bar.
 */
package app.blog.ui;

import android.widget.ProgressBar;

import com.lebs.android.R;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.model.BlogPost;

import java.util.List;

import app.util.rx.FirstValue;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MostRecentPostsListener implements Consumer<FirstValue<? extends List<? extends BlogPost>>> {
    public final MostRecentBlogPostsView view;

    public MostRecentPostsListener(MostRecentBlogPostsView mostRecentBlogPostsView) {
        this.view = mostRecentBlogPostsView;
    }

    @Override
    public void accept(FirstValue<? extends List<? extends BlogPost>> firstValue) {
        FirstValue<? extends List<? extends BlogPost>> firstValue2 = firstValue;
        // Only the first emission is shown; any later list in the same stream leaves the adapter
        // and the progress bar untouched.
        if (firstValue2.isFirstValue) {
            this.view.adapter.updatePosts((List) firstValue2.value);
            ProgressBar progressBar = (ProgressBar) this.view.findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // 4 is View.INVISIBLE, so the bar disappears but keeps its space in the layout.
            progressBar.setVisibility(4);
        }
    }
}
