package app.instagram.feed;

import com.dorravex.android.network.ShoppableInstagramPost;

import java.util.List;

import io.reactivex.Observable;

/**
 * Source of shoppable Instagram posts, fetched one page at a time by page number.
 */
public interface InstagramPostService {
    /**
     * Downloads a page of results at the given page.
     */
    Observable<List<ShoppableInstagramPost>> loadPage(int page);
}
