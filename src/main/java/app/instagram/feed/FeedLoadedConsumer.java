/*
 * Reacts to a loaded list of posts by hiding the fragment's progress bar and showing its recycler
 * view.
 */
package app.instagram.feed;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.network.ShoppableInstagramPost;

import java.util.List;

import app.ui.ViewUtilsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FeedLoadedConsumer implements Consumer<List<? extends ShoppableInstagramPost>> {
    public final InstagramFeedFragment fragment;

    public FeedLoadedConsumer(InstagramFeedFragment instagramFeedFragment) {
        this.fragment = instagramFeedFragment;
    }

    @Override
    public void accept(List<? extends ShoppableInstagramPost> list) {
        View view = this.fragment.getView();
        View recyclerView = null;
        // Looks up the progress bar only when the fragment still has a view, and passes null
        // otherwise.
        ViewUtilsKt.setVisibleOrGone(view == null ? null : view.findViewById(R.id.progressBar), false);
        View rootView = this.fragment.getView();
        if (rootView != null) {
            recyclerView = rootView.findViewById(R.id.recyclerView);
        }
        // The recycler view, by contrast, must be found: without a fragment view this check
        // throws.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // 0 is View.VISIBLE.
        recyclerView.setVisibility(0);
    }
}
