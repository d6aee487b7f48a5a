/*
 * Shows a grid of images, chained together with a ConstraintSet inside the inflated
 * imageGridLayout, from a module configuration. setup stores the config and builds the grid from
 * attributes.imageUrls, with one link listener per index. When no URLs are given and an Instagram
 * code is set, setup instead fetches posts through the injected repository, and PostsConsumer
 * calls populateGrid with their images. imageViews keeps the created views in creation order, so
 * gridIndex maps a column and row to the list position of that cell's view. gridIndex, onVisible
 * and onHidden read the stored config, so setup must run before them.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di2.AppComponent;
import app.util.rx.IoMainSchedulers;
import app.homepage.Navigator;
import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.modules.ModuleUtilsKt;
import app.ui.module.VisibleModule;
import app.tagcache.InstagramPostRepository;
import app.ui.DimensionUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import dagger.Lazy;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageGridModuleView extends FrameLayout implements VisibleModule {
  @Inject public Navigator router;
  @Inject public BaseActivity baseActivity;
  @Inject public ButtonLinker buttonLinker;
  @Inject public Lazy<InstagramPostRepository> shoppableInstagramPostsServiceLazy;
  /**
   * Set by setup and read back through getModuleConfig, which throws while it is unset.
   */
  public ModuleConfig moduleConfig;

  /**
   * Views in the order populateGrid created them: position i matches URL index i and grid cell
   * row*columns+col.
   */
  public final List<SimpleDraweeView> imageViews = new ArrayList<>();

  // Bits 4 and 8 of defaultsMask replace the style arguments with 0.
  public ImageGridModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
    super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    View.inflate(getContext(), R.layout.view_v_custom_image_grid, this);
    // Without an AppComponent no injection happens, and the link, router, activity and repository
    // getters throw when used.
    final AppComponent appComponent = CategoryMenuKt.getProductContext(this);
    if (appComponent != null) {
      appComponent.injectImageGridModule(this);
    }
  }

  @Override
  public void setup(@NonNull ModuleConfig moduleConfig) {
    setModuleConfig(moduleConfig);
    final AttributesConfig attributes = moduleConfig.attributes;

    Integer backgroundColor = null;
    ColorConfig backgroundColorConfig = attributes.backgroundColor;
    if (backgroundColorConfig != null) {
      String colorStr = backgroundColorConfig.color;
      if (colorStr != null) {
        backgroundColor = ModuleUtilsKt.parseColorOrDefault$default(colorStr, 0, 1);
      }
    }
    if (backgroundColor != null) {
      findViewById(R.id.imageGridLayout).setBackgroundColor(backgroundColor);
    }

    imageViews.clear();
    final List<String> imageUrls = attributes.imageUrls;
    if (imageUrls != null && !imageUrls.isEmpty()) {
      // Links are matched to images by position. A null links list gives an empty listener list,
      // and with 4 URLs but only 2 links the last two images get a null listener in populateGrid.
      List<View.OnClickListener> onClickListeners = null;
      List<LinkConfig> links = attributes.links;
      if (links != null) {
        onClickListeners = new ArrayList<>(links.size());
        for (final LinkConfig link : links) {
          onClickListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Each listener captures its own LinkConfig and passes it to the linker on click.
              getButtonLinker().handleLink(link);
            }
          });
        }
      }
      populateGrid(imageUrls, onClickListeners == null ? CollectionsKt.<View.OnClickListener>emptyList() : onClickListeners, attributes);
    } else if (attributes.instagramCode != null) {
      setupWithInstagramService(attributes);
    }
  }

  public final void populateGrid(
    List<String> imageUrls, List<? extends View.OnClickListener> onClickListeners, final AttributesConfig attributes
  ) {
    // rows and columns shape only the constraint pass; the first loop creates one view per URL
    // regardless of them.
    final int rows = attributes.rows;
    final int cols = attributes.columns;

    for (int i = 0; i < imageUrls.size(); i++) {
      final View.OnClickListener onClickListener = i < onClickListeners.size() ? onClickListeners.get(i) : null;
      final int id = View.generateViewId();
      String imageUrl = imageUrls.get(i);
      final SimpleDraweeView imageView = new SimpleDraweeView(getContext());
      imageView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
      imageView.setId(id);
      // The image is first loaded here with the flag false; onVisible reloads it with true and
      // onHidden with false again.
      ImageViewLoader.loadUrl(imageView, imageUrl, null, Boolean.FALSE, 2);
      imageView.setOnClickListener(onClickListener);
      imageViews.add(imageView);
      // 0 by 0 is ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, so each image's size comes from
      // the constraints set below and from the height multiplier.
      ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
      ((ConstraintLayout) findViewById(R.id.imageGridLayout)).addView(imageView, params);
      ConstraintLayout imageGridLayout = findViewById(R.id.imageGridLayout);
      Double heightMultiplier = attributes.heightMultiplier;
      ViewUtilsKt.setHeightMultiplier(imageGridLayout, id, heightMultiplier == null ? 1.0 : heightMultiplier);
    }

    // The grid padding defaults to 0 dp and is applied equally on all four sides of the layout.
    int padding = DimensionUtils.dpToPx(attributes.padding == null ? 0 : attributes.padding);
    findViewById(R.id.imageGridLayout).setPadding(padding, padding, padding, padding);

    // The set is cloned after all views were added, so it covers every child just placed in the
    // layout.
    ConstraintSet cs = new ConstraintSet();
    ConstraintLayout imageGridLayout = findViewById(R.id.imageGridLayout);
    cs.clone(imageGridLayout);
    // Neighbours connect to each other with this margin on both facing sides, so an inner gap is
    // margin plus margin. With 30 px padding the margin is 15 and each gap is 30 px, matching the
    // outer padding; an odd padding loses a pixel to integer division.
    final int margin = padding / 2;

    // The rows > 0 and cols > 0 guards stop the do-while loops from running once with nothing to
    // place.
    if (rows > 0) {
      int row = 0;
      do {
        // row is incremented before the body, so inside it row0 is the current row and row is the
        // row below, used for the bottom neighbour; col works the same way for the right
        // neighbour.
        int row0 = row++;

        if (cols > 0) {
          int col = 0;
          do {
            int col0 = col++;
            final int index = gridIndex(col0, row0);

            int id = imageViews.get(index).getId();

            int setTopToId, setTopToSide, setTopToMargin;
            int setBottomToId, setBottomToSide, setBottomToMargin;
            int setLeftToId, setLeftToSide, setLeftToMargin;
            int setRightToId, setRightToSide, setRightToMargin;

            // In ConstraintSet, 3, 4, 6 and 7 are TOP, BOTTOM, START and END, and id 0 is
            // PARENT_ID. A first-row cell attaches its top to the parent top with no margin,
            // because the layout's padding already spaces that edge.
            if (row0 == 0) {
              setTopToId = 0;
              setTopToSide = 3;
              setTopToMargin = 0;
            } else {
              // Otherwise the top attaches to the bottom of the cell above; with 3 columns, cell
              // (1,2) links to index gridIndex(1,1) = 4.
              int idx = gridIndex(col0, row0 - 1);
              setTopToId = imageViews.get(idx).getId();
              setTopToSide = 4;
              setTopToMargin = margin;
            }

            // The last row attaches to the parent bottom, and other rows attach their bottom to
            // the top of the next row's cell, forming a vertical chain in each column.
            if (row0 == rows - 1) {
              setBottomToId = 0;
              setBottomToSide = 4;
              setBottomToMargin = 0;
            } else {
              int idx = gridIndex(col0, row);
              setBottomToId = imageViews.get(idx).getId();
              setBottomToSide = 3;
              setBottomToMargin = margin;
            }

            // Start and end follow the same pattern horizontally: edge columns attach to the
            // parent, and inner ones attach to the end or start of the neighbouring cell.
            if (col0 == 0) {
              setLeftToId = 0;
              setLeftToSide = 6;
              setLeftToMargin = 0;
            } else {
              int idx = gridIndex(col0 - 1, row0);
              setLeftToId = imageViews.get(idx).getId();
              setLeftToSide = 7;
              setLeftToMargin = margin;
            }

            if (col0 == cols - 1) {
              setRightToId = 0;
              setRightToSide = 7;
              setRightToMargin = 0;
            } else {
              int idx = gridIndex(col, row0);
              setRightToId = imageViews.get(idx).getId();
              setRightToSide = 6;
              setRightToMargin = margin;
            }

            cs.connect(id, 3, setTopToId, setTopToSide, setTopToMargin);
            cs.connect(id, 4, setBottomToId, setBottomToSide, setBottomToMargin);
            cs.connect(id, 6, setLeftToId, setLeftToSide, setLeftToMargin);
            cs.connect(id, 7, setRightToId, setRightToSide, setRightToMargin);
          } while (col < cols);
        }
      } while (row < rows);
    }

    // Applying the set replaces the constraints on the layout's children, and requestLayout then
    // has the new grid measured.
    cs.applyTo(imageGridLayout);
    ((ConstraintLayout) findViewById(R.id.imageGridLayout)).requestLayout();
  }

  /**
   * Row-major index: with 3 columns, column 1 of row 2 gives 2*3+1 = 7. It reads the stored
   * config, so setup must have run first.
   */
  public final int gridIndex(int col, int row) {
    return row * getModuleConfig().attributes.columns + col;
  }

  /**
   * Both the Instagram tag and code are required; if either is null, nothing is fetched and the
   * grid stays empty.
   */
  private void setupWithInstagramService(final AttributesConfig attributes) {
    final String tag = attributes.instagramTag;
    if (tag == null) return;
    final String code = attributes.instagramCode;
    if (code == null) return;
    // The fetch is wrapped by IoMainSchedulers.applyIoObserveMain before subscribing; results go
    // to PostsConsumer and errors go to ErrorConsumer, which logs them.
    final Disposable disposable = IoMainSchedulers.applyIoObserveMain(
        getShoppableInstagramPostsServiceLazy().get().fetchInstagramPosts(tag, code, 0))
      .subscribe(new PostsConsumer(attributes, this), ErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    // The disposable is handed to the activity's createDestroyDisposable container, so its
    // lifetime is owned there rather than by this view.
    getBaseActivity().createDestroyDisposable.add(disposable);
  }

  @Override
  public void onVisible() {
    VisibleModule.Companion.logVisible(this);

    // Reloads each valid URL into its view with the flag true; getOrNull skips indices for which
    // no view was created.
    List<String> imageUrls = getModuleConfig().attributes.imageUrls;
    final int imageUrlSize = imageUrls.size();
    for (int i = 0; i < imageUrlSize; i++) {
      final String imageUrl = imageUrls.get(i);
      if (DimensionUtils.isValidUrl(imageUrl)) {
        SimpleDraweeView simpleDraweeView = CollectionsKt.getOrNull(imageViews, i);
        if (simpleDraweeView != null) {
          ImageViewLoader.loadUrl(simpleDraweeView, imageUrl, null, Boolean.TRUE, 2);
        }
      }
    }
  }

  @Override
  public void onHidden() {
    VisibleModule.Companion.logHidden(this);

    List<String> imageUrls = getModuleConfig().attributes.imageUrls;
    final int imageUrlSize = imageUrls.size();
    for (int i = 0; i < imageUrlSize; i++) {
      final String imageUrl = imageUrls.get(i);
      if (DimensionUtils.isValidUrl(imageUrl)) {
        SimpleDraweeView simpleDraweeView = CollectionsKt.getOrNull(imageViews, i);
        if (simpleDraweeView != null) {
          ImageViewLoader.loadUrl(simpleDraweeView, imageUrl, null, Boolean.FALSE, 2);
        }
      }
    }
  }

  public final void setRouter(Navigator navigator) {
    this.router = navigator;
  }

  public final void setButtonLinker(ButtonLinker buttonLinker) {
    this.buttonLinker = buttonLinker;
  }

  public final void setBaseActivity(BaseActivity baseActivity) {
    this.baseActivity = baseActivity;
  }

  public final void setShoppableInstagramPostsServiceLazy(Lazy<InstagramPostRepository> lazy) {
    this.shoppableInstagramPostsServiceLazy = lazy;
  }

  public final Navigator getRouter() {
    Navigator navigator = this.router;
    if (navigator != null) {
      return navigator;
    }
    Intrinsics.throwUninitializedPropertyAccessException("router");
    throw null;
  }

  public final ButtonLinker getButtonLinker() {
    ButtonLinker buttonLinker = this.buttonLinker;
    if (buttonLinker != null) {
      return buttonLinker;
    }
    Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
    throw null;
  }

  public final BaseActivity getBaseActivity() {
    BaseActivity baseActivity = this.baseActivity;
    if (baseActivity != null) {
      return baseActivity;
    }
    Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
    throw null;
  }

  public final Lazy<InstagramPostRepository> getShoppableInstagramPostsServiceLazy() {
    Lazy<InstagramPostRepository> lazy = this.shoppableInstagramPostsServiceLazy;
    if (lazy != null) {
      return lazy;
    }
    Intrinsics.throwUninitializedPropertyAccessException("shoppableInstagramPostsServiceLazy");
    throw null;
  }

  public final void setModuleConfig(ModuleConfig moduleConfig) {
    this.moduleConfig = moduleConfig;
  }

  /**
   * Throws UninitializedPropertyAccessException until setup has stored a config.
   */
  public final ModuleConfig getModuleConfig() {
    ModuleConfig moduleConfig = this.moduleConfig;
    if (moduleConfig != null) {
      return moduleConfig;
    }
    Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
    throw null;
  }
}
