package app.blog.ui;

import android.widget.ProgressBar;

import com.lebs.android.R;
import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.model.BlogPost;

import java.util.List;

import app.util.rx.FirstValue;
import c0.d.v.e;
import z.f.x0.f0.d.g;

public final class MostRecentPostsListener implements e<FirstValue<? extends List<? extends BlogPost>>> {
    public final MostRecentBlogPostsView view;

    public MostRecentPostsListener(MostRecentBlogPostsView mostRecentBlogPostsView) {
        this.view = mostRecentBlogPostsView;
    }

    @Override
    public void a(FirstValue<? extends List<? extends BlogPost>> firstValue) {
        FirstValue<? extends List<? extends BlogPost>> firstValue2 = firstValue;
        // Only the first emission fills the list. Later emissions are ignored, so the shown posts
        // are not reset.
        if (firstValue2.isFirstValue) {
            this.view.adapter.setPosts((List) firstValue2.current);
            ProgressBar progressBar = (ProgressBar) this.view.findViewById(R.id.progressBar);
            g.j(progressBar, "progressBar");
            // 4 is View.INVISIBLE: the bar is hidden but keeps its layout space.
            progressBar.setVisibility(4);
        }
    }
}
