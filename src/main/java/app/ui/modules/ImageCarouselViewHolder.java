/*
 * Holds a carousel page's image view, found once by id; the layout's carouselImageView must be a
 * VImageCarouselImageView or the cast fails.
 */
package app.ui.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.module.widget.VImageCarouselImageView;

public final class ImageCarouselViewHolder extends RecyclerView.ViewHolder {
  public final VImageCarouselImageView imageView;

  public ImageCarouselViewHolder(View view) {
    super(view);
    View findViewById = view.findViewById(R.id.carouselImageView);
    this.imageView = (VImageCarouselImageView) findViewById;
  }
}
