/*
 * Paging factory for the post feed. Each create call builds a fresh InstagramPostDataSource
 * sharing the same service, loading state and error reporter, since the paging library asks for a
 * new data source after one is invalidated.
 */
package app.instagram.feed;

import androidx.paging.DataSource;

import com.dorravex.android.network.ShoppableInstagramPost;

import app.base.LayoutStateSource;
import app.layout.progress.LoadingState;

public final class InstagramPostDataSourceFactory extends DataSource.Factory<Integer, ShoppableInstagramPost> {
    public final LayoutStateSource errorReporter;
    public final InstagramPostService api;
    public final LoadingState repository;

    public InstagramPostDataSourceFactory(InstagramPostService instagramPostService, LoadingState loadingStateRepository, LayoutStateSource errorReporter) {
        this.api = instagramPostService;
        this.repository = loadingStateRepository;
        this.errorReporter = errorReporter;
    }

    @Override
    public DataSource<Integer, ShoppableInstagramPost> create() {
        return new InstagramPostDataSource(this.api, this.repository, this.errorReporter);
    }
}
