/*
 * Click handler bound to a single blog post. On click it asks the cell's router to open that post
 * by its id.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.BlogCellView;
import com.dorravex.model.BlogPost;

public final class BlogClickListener implements View.OnClickListener {
    public final BlogCellView blogCellView;
    public final BlogPost blogPost;

    public BlogClickListener(BlogCellView blogCellView, BlogPost blogPost) {
        this.blogCellView = blogCellView;
        this.blogPost = blogPost;
    }

    @Override
    public final void onClick(View view) {
        // The post is fixed when the listener is built, so each cell needs its own listener.
        this.blogCellView.getRouter().openBlogPost(this.blogPost.id);
    }
}
