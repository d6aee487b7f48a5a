package app.instagram.feed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class PageErrorConsumer implements Consumer<Throwable> {
    public final Integer page;

    public PageErrorConsumer(Integer num) {
        this.page = num;
    }

    @Override
    public void accept(Throwable th) {
        // Only logs. For example, page 2 gives "Failed to load page 2 results".
        Timber.e(th, new StringBuilder("Failed to load page ").append(this.page).append(" results").toString());
    }
}
