/*
 * Handles a later page of posts: it logs the page size, passes the posts to the paging callback
 * with the next page key, and updates the data source's loading flag.
 */
package app.instagram.feed;

import androidx.paging.PageKeyedDataSource;

import com.dorravex.android.network.ShoppableInstagramPost;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PostPageLoadedConsumer implements Consumer<List<ShoppableInstagramPost>> {
    public final PageKeyedDataSource.LoadCallback<Integer, ShoppableInstagramPost> callback;
    public final Integer pageIndex;
    public final InstagramPostDataSource dataSource;
    public final PageKeyedDataSource.LoadParams<Integer> pagingRequest;

    public PostPageLoadedConsumer(PageKeyedDataSource.LoadCallback<Integer, ShoppableInstagramPost> loadCallback, Integer num, InstagramPostDataSource instagramPostDataSource, PageKeyedDataSource.LoadParams<Integer> loadParams) {
        this.callback = loadCallback;
        this.pageIndex = num;
        this.dataSource = instagramPostDataSource;
        this.pagingRequest = loadParams;
    }

    @Override
    public void accept(List<ShoppableInstagramPost> list) {
        Timber.d(Intrinsics.stringPlus("Results size: ", Integer.valueOf(list.size())), new Object[0]);
        // The next key is this page plus one, so page 3 makes the next request ask for page 4;
        // then, with 20 requested, 20 received leaves loading on and 7 received turns it off.
        this.callback.onResult(list, this.pageIndex + 1);
        // A full page means more results may follow.
        this.dataSource.pagingStateTracker.setLoading(list.size() == this.pagingRequest.requestedLoadSize);
    }
}
