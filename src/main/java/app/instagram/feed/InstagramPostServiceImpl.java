/*
 * Supplies pages of shoppable posts for one account and post type. Each call passes the fixed
 * username and type, with the requested page number, to the repository.
 */
package app.instagram.feed;

import com.dorravex.android.network.ShoppableInstagramPost;

import java.util.List;

import app.tagcache.InstagramPostRepository;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class InstagramPostServiceImpl implements InstagramPostService {

    public final String username;

    public final String type;

    /**
     * Service used to get instagram posts.
     */
    public final InstagramPostRepository apiClient;

    public InstagramPostServiceImpl(
            String username,
            String type,
            InstagramPostRepository instagramPostRepository
    ) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(type, "type");
        this.username = username;
        this.type = type;
        this.apiClient = instagramPostRepository;
    }

    @Override
    public Observable<List<ShoppableInstagramPost>> loadPage(final int page) {
        // The page number goes through unchanged. The data source asks for page 0 first and then
        // for each key it is given, so the repository decides how page numbers map to posts.
        return apiClient.fetchInstagramPosts(username, type, page);
    }
}
