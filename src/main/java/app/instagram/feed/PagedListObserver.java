/*
 * Observer that hands each PagedList of posts the LiveData emits to the feed adapter through
 * submitList.
 */
package app.instagram.feed;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.dorravex.android.network.ShoppableInstagramPost;

public final class PagedListObserver implements Observer<PagedList<ShoppableInstagramPost>> {
    public final FeedAdapter adapter;

    public PagedListObserver(FeedAdapter feedAdapter) {
        this.adapter = feedAdapter;
    }

    @Override
    public void onChanged(PagedList<ShoppableInstagramPost> pagedList) {
        this.adapter.submitList(pagedList);
    }
}
