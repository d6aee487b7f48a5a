/*
 * Click listener for one fetched Instagram post in the image grid: it asks the grid's router to
 * open the post by its image URL.
 */
package app.ui.modules;

import android.view.View;

import com.dorravex.android.network.ShoppableInstagramPost;

import app.homepage.Navigator;

public final class PostClickListener implements View.OnClickListener {
  public final ImageGridModuleView gridView;
  public final ShoppableInstagramPost post;

  public PostClickListener(ImageGridModuleView imageGridModuleView, ShoppableInstagramPost shoppableInstagramPost) {
    this.gridView = imageGridModuleView;
    this.post = shoppableInstagramPost;
  }

  @Override
  public final void onClick(View view) {
    Navigator router = gridView.getRouter();
    String imageUrl = post.imageUrl;
    // A null image URL is passed on as an empty string rather than as null.
    if (imageUrl == null) imageUrl = "";
    router.openInstagramPost(imageUrl);
  }
}
