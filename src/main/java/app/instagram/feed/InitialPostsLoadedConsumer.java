/*
 * Hands the first page of posts to the paging callback.
 */
package app.instagram.feed;

import androidx.paging.PageKeyedDataSource;

import com.dorravex.android.network.ShoppableInstagramPost;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class InitialPostsLoadedConsumer implements Consumer<List<ShoppableInstagramPost>> {
    public final PageKeyedDataSource.LoadInitialCallback<Integer, ShoppableInstagramPost> callback;

    public InitialPostsLoadedConsumer(PageKeyedDataSource.LoadInitialCallback<Integer, ShoppableInstagramPost> loadInitialCallback) {
        this.callback = loadInitialCallback;
    }

    @Override
    public void accept(List<ShoppableInstagramPost> list) {
        // Keys this page with previous key 0 and next key 1, so the next load asks for page 1 and
        // PostPageLoadedConsumer advances by one from there.
        this.callback.onResult(list, 0, 1);
    }
}
