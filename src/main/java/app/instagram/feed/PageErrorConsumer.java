package app.instagram.feed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class PageErrorConsumer implements Consumer<Throwable> {
    public final Integer page;
    public final InstagramPostDataSource dataSource;

    public PageErrorConsumer(Integer num, InstagramPostDataSource dataSource) {
        this.page = num;
        this.dataSource = dataSource;
    }

    @Override
    public void accept(Throwable th) {
        // Logs, then turns the loading footer off. For example, page 2 gives "Failed to load page 2 results".
        Timber.e(th, new StringBuilder("Failed to load page ").append(this.page).append(" results").toString());
        this.dataSource.pagingStateTracker.setLoading(false);
    }
}
