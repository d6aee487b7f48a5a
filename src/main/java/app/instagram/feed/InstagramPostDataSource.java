package app.instagram.feed;

import com.dorravex.android.network.ShoppableInstagramPost;

import app.base.LayoutStateSource;
import app.layout.progress.LoadingState;
import z.f.x0.f0.d.Intrinsics;

/**
 * Paged source of shoppable Instagram posts with Integer keys. It holds the service that loads
 * each page, a loading-state tracker and the layout state source.
 */
public final class InstagramPostDataSource extends w.u.g<Integer, ShoppableInstagramPost> {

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
        Intrinsics.k(instagramPostPagedDataSourceService, "instagramPostPagedDataSourceService");
        Intrinsics.k(pagingStateTracker, "pagingStateTracker");
        Intrinsics.k(baseActivity, "baseActivity");
        this.instagramPostService = instagramPostPagedDataSourceService;
        this.pagingStateTracker = pagingStateTracker;
        this.baseActivity = baseActivity;
    }
}
