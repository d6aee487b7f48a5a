/*
 * One carousel page: it inflates an image layout, gets its ButtonLinker from the app component,
 * and sends image clicks to CarouselImageClickListener. setup loads the image URL and stores the
 * link that the listener opens later, so a click before setup passes a null link.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.config.LinkConfig;

import app.di2.AppComponent;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.ImageViewLoader;

public final class ImageCarouselItemView extends FrameLayout {
  public ButtonLinker buttonLinker;

  public LinkConfig link;

  public final ButtonLinker getButtonLinker() {
    ButtonLinker buttonLinker = this.buttonLinker;
    return buttonLinker;
  }

  public final void setButtonLinker(ButtonLinker buttonLinker) {
    this.buttonLinker = buttonLinker;
  }

  public ImageCarouselItemView(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
    // Bit 4 of the mask forces defStyleAttr to 0 and bit 8 forces defStyleRes to 0; the attribute
    // set is always null.
    super(context, null, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    inflate(getContext(), R.layout.view_v_image_carousel_pager_image_view, this);
    AppComponent component = CategoryMenuKt.getProductContext(this);
    // With no component, nothing is injected and buttonLinker stays null until setButtonLinker is
    // called.
    if (component != null) {
      component.injectImageCarouselItemView(this);
    }
    ((SimpleDraweeView) findViewById(R.id.imageView)).setOnClickListener(new CarouselImageClickListener(this));
  }

  public final void setup(ImageCarouselImageConfig imageConfig) {
    SimpleDraweeView imageView = (SimpleDraweeView) findViewById(R.id.imageView);
    ImageViewLoader.loadUrl$default(imageView, imageConfig.imageUrl, 500, null, 4);
    // Stored rather than bound to the listener, so a later setup call changes where a click leads.
    this.link = imageConfig.link;
  }
}
