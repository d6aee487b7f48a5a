package app.instagram.feed;

import com.dorravex.android.network.ShoppableInstagramPost;

import app.base.LayoutStateSource;
import app.layout.progress.LoadingState;
import androidx.paging.PageKeyedDataSource;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paged source of shoppable Instagram posts with Integer keys. It holds the service that loads
 * each page, a loading-state tracker and the layout state source.
 */
public final class InstagramPostDataSource extends PageKeyedDataSource<Integer, ShoppableInstagramPost> {

    /**
     * The service called to load the paged data.
     */
    public final InstagramPostService instagramPostService;

    public final LoadingState pagingStateTracker;
    public final LayoutStateSource baseActivity;

    public InstagramPostDataSource(
            InstagramPostService instagramPostPagedDataSourceService,
            LoadingState pagingStateTracker,
            LayoutStateSource baseActivity
    ) {
        super();
        Intrinsics.checkNotNullParameter(instagramPostPagedDataSourceService, "instagramPostPagedDataSourceService");
        Intrinsics.checkNotNullParameter(pagingStateTracker, "pagingStateTracker");
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        this.instagramPostService = instagramPostPagedDataSourceService;
        this.pagingStateTracker = pagingStateTracker;
        this.baseActivity = baseActivity;
    }

    /**
     * Loads page 0; the callback is told that page 1 comes next.
     */
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, ShoppableInstagramPost> callback) {
        Disposable disposable = this.instagramPostService.loadPage(0)
                .subscribe(new InitialPostsLoadedConsumer(callback), InitialLoadErrorLogger.INSTANCE);
        this.baseActivity.getState().add(disposable);
    }

    /**
     * Loads the page named by the key; the loading footer stays on while full pages arrive.
     */
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, ShoppableInstagramPost> callback) {
        Disposable disposable = this.instagramPostService.loadPage(params.key)
                .subscribe(new PostPageLoadedConsumer(callback, params.key, this, params), new PageErrorConsumer(params.key, this));
        this.baseActivity.getState().add(disposable);
    }

    /**
     * The feed starts at its newest page and only grows forward, so nothing is ever loaded
     * before the first page.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, ShoppableInstagramPost> callback) {
        callback.onResult(java.util.Collections.<ShoppableInstagramPost>emptyList(), null);
    }
}
