/*
 * Holds the BlogCellView found in a row layout and binds a blog post to it.
 */
package app.blog.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.BlogCellView;
import com.dorravex.model.BlogPost;

import kotlin.jvm.internal.Intrinsics;

public final class BlogCellViewHolder extends RecyclerView.ViewHolder {
    public final BlogCellView cellView;

    public BlogCellViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.blogCellView);
        // Fails at construction, with the lookup in the message, if the row layout lacks a view
        // with id blogCellView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.blogCellView)");
        this.cellView = (BlogCellView) findViewById;
    }

    public final void attachBlogPost(BlogPost blogPost) {
        this.cellView.bindBlogPost(blogPost);
    }
}
