/*
 * Receives the list of fetched posts and keeps at most columns*rows of them. It turns those into
 * parallel lists of image URLs and PostClickListeners, then passes both to populateGrid.
 */
package app.ui.modules;

import com.dorravex.android.network.ShoppableInstagramPost;
import com.dorravex.model.config.AttributesConfig;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class PostsConsumer implements Consumer {
  public final AttributesConfig attributes;
  public final ImageGridModuleView gridView;

  public PostsConsumer(AttributesConfig attributes, ImageGridModuleView imageGridModuleView) {
    this.attributes = attributes;
    this.gridView = imageGridModuleView;
  }

  @Override
  public void accept(Object obj) {
    List<? extends ShoppableInstagramPost> it = (List) obj;
    // take caps the list at the grid size: with 3 columns and 2 rows only the first 6 posts are
    // used, and a shorter list is kept as it is.
    final List<ShoppableInstagramPost> takenPosts = CollectionsKt.take(it, attributes.columns * attributes.rows);
    final List<String> imagePaths = new ArrayList<>(takenPosts.size());
    for (ShoppableInstagramPost post : takenPosts) {
      String str = post.imageUrl;
      // Null URLs become empty strings, so the URL and listener lists keep the same length and
      // order.
      imagePaths.add(str == null ? "" : str);
    }
    final List<PostClickListener> clickListeners = new ArrayList<>(takenPosts.size());
    for (ShoppableInstagramPost post : takenPosts) {
      clickListeners.add(new PostClickListener(gridView, post));
    }
    gridView.populateGrid(imagePaths, clickListeners, attributes);
  }
}
