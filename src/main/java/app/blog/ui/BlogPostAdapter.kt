/*
 * Binds a list of posts to BlogCellViewHolder rows, with matchDirection choosing the cell layout
 * once for every holder. updatePosts swaps the list and forces a full rebind.
 */
package app.blog.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.Dimension
import app.ui.inflate as inflateView
import com.lebs.android.R
import com.dorravex.model.BlogPost

class BlogPostAdapter(private val matchDirection: Dimension) : RecyclerView.Adapter<BlogCellViewHolder>() {
    var posts: List<BlogPost> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogCellViewHolder =
            when (matchDirection) {
                // height uses view_holder_blog_post and width uses
                // view_holder_blog_post_match_width.
                Dimension.height -> BlogCellViewHolder(parent.inflateView(R.layout.view_holder_blog_post))
                Dimension.width -> BlogCellViewHolder(parent.inflateView(R.layout.view_holder_blog_post_match_width))
            }

    override fun onBindViewHolder(holder: BlogCellViewHolder, position: Int) {
        holder.attachBlogPost(posts[position])
    }

    override fun getItemCount(): Int = posts.size

    /**
     * A single view type means every row shares one holder pool and one layout.
     */
    override fun getItemViewType(position: Int): Int = 0

    fun updatePosts(blogPosts: List<BlogPost>) {
        // Keeps the caller's list as is, and notifyDataSetChanged rebinds every row without item
        // animations.
        posts = blogPosts
        notifyDataSetChanged()
    }
}
