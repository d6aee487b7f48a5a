/*
 * Feeds ViewPager pages from the images list. It builds a new ImageCarouselItemView for each
 * instantiated position and removes that view when the pager destroys it.
 */
package app.ui.modules;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Objects;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
  public final Context context;

  /**
   * Starts empty, which gives zero pages; after replacing the list, the pager needs notifying
   * before the new count takes effect.
   */
  public List<ImageCarouselImageConfig> images;

  @Override
  public void destroyItem(ViewGroup container, int position, Object obj) {
    container.removeView((View) obj);
  }

  @Override
  public int getCount() {
    return images.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return "";
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The flags 14 set bits 4 and 8, so both style arguments become 0.
    ImageCarouselItemView carouselView = new ImageCarouselItemView(context, null, 0, 0, 14);
    carouselView.setup(images.get(position));
    // -1 by -1 is MATCH_PARENT in both directions, so each page fills the pager.
    container.addView(carouselView, new ViewGroup.LayoutParams(-1, -1));
    return carouselView;
  }

  @Override
  public boolean isViewFromObject(View view, Object obj) {
    // instantiateItem returns the page view itself as the key, so the key matches when it equals
    // the view.
    return Objects.equals(view, obj);
  }

  public ImagePagerAdapter(Context context) {
    this.context = context;
    this.images = kotlin.collections.CollectionsKt.emptyList();
  }
}
