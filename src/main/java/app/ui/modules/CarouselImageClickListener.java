/*
 * Forwards a tap on a carousel image to the item view's ButtonLinker, which opens the link that
 * setup last stored.
 */
package app.ui.modules;

import android.view.View;

import com.dorravex.model.config.LinkConfig;

public final class CarouselImageClickListener implements View.OnClickListener {
  public final ImageCarouselItemView carouselView;

  @Override
  public final void onClick(View view) {
    ButtonLinker buttonLinker = this.carouselView.getButtonLinker();
    // The link is read at click time, so it is whatever setup last stored, and null before any
    // setup call.
    LinkConfig link = this.carouselView.link;
    buttonLinker.openLink(link);
  }

  public CarouselImageClickListener(ImageCarouselItemView imageCarouselItemView) {
    this.carouselView = imageCarouselItemView;
  }
}
