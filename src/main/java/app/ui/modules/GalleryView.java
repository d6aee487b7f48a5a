/*
 * Product image gallery module: a ViewPager of images from the product in ProductHolder, filtered
 * by ModuleUtilsKt.filterImagesByAltText against the injected Pair, with a page indicator and an
 * optional bookmark view. setup wires three links that keep the pager in step: the
 * SelectedIndexHolder stream moves the pager, page selections are pushed back into that stream,
 * and a selected product variation with an imageId jumps to the matching image. Both subscriptions
 * are added to the activity's createDestroyDisposable composite. The indicator is hidden once the
 * list holds more than 12 images.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.di2.AppComponent;
import app.bookmarks.ui.CategoryMenuKt;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.SelectedIndexHolder;
import app.outfit.picker.VariationSelector;
import app.product.config.Pair;
import app.settings.AppConfig;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;
import com.lebs.android.R;
import com.rd.PageIndicatorView;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.model.Product;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProductVariationConfig;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public final class GalleryView extends FrameLayout implements VisibleModule {

    public BaseActivity baseActivity;
    public SelectedIndexHolder galleryPositionTracker;
    public ProductHolder productContext;
    public VariationSelector productVariationContext;
    public Pair imagePreferenceContext;
    public AppConfig vennConfig;

    // bits 4 and 8 of defaultsMask replace the style arguments with 0
    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        // Injection runs before inflating here; if no component is found the fields stay unset and
        // setup throws at the first getter it calls.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectGalleryView(this);
        }
        View.inflate(getContext(), R.layout.view_v_gallery, this);
    }

    /**
     * Every call sets a new adapter and adds another page listener and two more subscriptions,
     * none of which replaces the earlier ones.
     */
    @Override
    public void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        // setHeightMultiplier gets carouselLayout and the viewPager's id; a null multiplier keeps
        // the layout's own height.
        Number d = moduleConfig.heightMultiplier;
        if (d != null) {
            double multiplier = d.doubleValue();
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.carouselLayout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "carouselLayout");
            ViewUtilsKt.setHeightMultiplier(constraintLayout, ((ViewPager) findViewById(R.id.viewPager)).getId(), multiplier);
        }

        Product product = getProductContext().product;
        // Without a product the filter is skipped and an empty list is used, so the adapter is
        // built from no images and, at 0 images, the page indicator stays visible.
        List<ImageConfig> filterImagesByAltText = product == null ? null : ModuleUtilsKt.filterImagesByAltText(product, getImagePreferenceContext());
        List<ImageConfig> filteredImages = filterImagesByAltText == null ? (List) EmptyList.INSTANCE : filterImagesByAltText;
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        viewPager.setAdapter(new ImageGalleryAdapter(context, moduleConfig, filteredImages));

        // Indicator colors are set only when their ColorConfig exists; a missing config keeps the
        // indicator's current color for that state.
        ColorConfig unselectedColorConfig = moduleConfig.attributes.unselectedColor;
        if (unselectedColorConfig != null)
            ((PageIndicatorView) findViewById(R.id.pageIndicatorView))
                .setUnselectedColor(ModuleUtilsKt.parseColor(unselectedColorConfig.color, 0, 1));

        ColorConfig selectedColorConfig = moduleConfig.attributes.selectedColor;
        if (selectedColorConfig != null)
            ((PageIndicatorView) findViewById(R.id.pageIndicatorView))
                .setSelectedColor(ModuleUtilsKt.parseColor(selectedColorConfig.color, 0, 1));

        BookmarkView bookmarkView = (BookmarkView) findViewById(R.id.bookmarkView);
        Intrinsics.checkNotNullExpressionValue(bookmarkView, "bookmarkView");
        // bookmarkEnabled counts only when exactly true; null or false hides the bookmark view
        // with GONE, which also removes it from layout.
        bookmarkView.setVisibility(Intrinsics.areEqual(moduleConfig.attributes.bookmarkEnabled, true) ? View.VISIBLE : View.GONE);

        // The product id is set only for an enabled bookmark; a missing product or id is replaced
        // with an empty string so setProductId never gets null.
        if (Intrinsics.areEqual(moduleConfig.attributes.bookmarkEnabled, true)) {
            String str = null;
            BookmarkView bookmarkView2 = (BookmarkView) findViewById(R.id.bookmarkView);
            Product product2 = getProductContext().product;
            if (product2 != null) {
                str = product2.id;
            }

            if (str == null)
                str = "";

            bookmarkView2.setProductId(str);
        }

        // selectedIndex is the tracker's position stream; this subscription moves the pager to
        // each index it emits.
        Observable<Integer> positionUpdates = getGalleryPositionTracker().selectedIndex;
        Consumer<Integer> indexConsumer = new Consumer<Integer>() {
            @Override
            public final void accept(Integer it) {
                int currentIndex = ((ViewPager) findViewById(R.id.viewPager)).getCurrentItem();
                // The pager is moved only when its current page differs, so an index that
                // onPageSelected just pushed from this same pager is not applied a second time.
                if (it == null || currentIndex != it) {
                    ((ViewPager) findViewById(R.id.viewPager)).setCurrentItem(it);
                }
            }
        };

        // Errors go to GalleryErrorLogger, completion and subscribe handlers are empty, and the
        // Disposable goes into the activity's composite so it is disposed with it.
        Disposable positionSubscription = positionUpdates.subscribe(indexConsumer, GalleryErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        CompositeDisposable disposables = getBaseActivity().createDestroyDisposable;
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        disposables.add(positionSubscription);

        ((ViewPager) findViewById(R.id.viewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only page selection matters here; the scroll callbacks are left empty.
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page is fed into selectedIndex, closing the loop with the
                // subscription above: swiping to page 2 emits 2, and the consumer then finds
                // currentItem already 2 and does nothing.
                getGalleryPositionTracker().selectedIndex.accept(position);
            }
        });


        // Runs only when a variation is present, has an imageId, and displayVariantImage is
        // on. An empty Optional is ignored.
        Disposable variationSubscription = IoMainSchedulers.applyIoObserveMain(getProductVariationContext().combineSelections())
            .subscribe(new Consumer<Optional<ProductVariationConfig>>() {
                @Override
                public final void accept(Optional<ProductVariationConfig> haveVariant) {
                    if (haveVariant.isPresent()) {
                        final String imageId = haveVariant.get().imageId;
                        // The app config is read on each emission rather than once in setup.
                        if (imageId != null && getVennConfig().getInfo().displayVariantImage) {
                            Product product3 = GalleryView.this.getProductContext().product;
                            // The list is rebuilt with the same filter call and inputs as the
                            // adapter's list, so with an unchanged product the found index is a
                            // position in that same ordering.
                            List<ImageConfig> images = product3 == null ? null : ModuleUtilsKt.filterImagesByAltText(product3, GalleryView.this.getImagePreferenceContext());
                            // -1 marks no match; it stays -1 when the list is null or no image
                            // carries the variant's imageId.
                            int imageIndex = -1;
                            if (images != null) {
                                Iterator<ImageConfig> indexedValueIterator = images.iterator();
                                int index = 0;
                                while (true) {
                                    if (!indexedValueIterator.hasNext()) {
                                        break;
                                    }
                                    Object next = indexedValueIterator.next();
                                    // First match wins: for images with ids x, y, y and a variant
                                    // imageId y, the loop stops at index 1.
                                    if (Intrinsics.areEqual(((ImageConfig) next).imageId, imageId)) {
                                        imageIndex = index;
                                        break;
                                    }
                                    index++;
                                }
                            }

                            // A variant image not in the list leaves the pager where it is.
                            if (imageIndex >= 0) {
                                ((ViewPager) GalleryView.this.findViewById(R.id.viewPager))
                                    .setCurrentItem(imageIndex);
                            }

                        }
                    }
                }
            }, (Consumer<Throwable>) Timber::e, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The variation subscription is tied to the same activity composite as the position
        // subscription.
        disposables = getBaseActivity().createDestroyDisposable;
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        disposables.add(variationSubscription);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.pageIndicatorLayout);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "pageIndicatorLayout");
        // More than 12 hides the indicator: 12 images keep it visible, 13 set it GONE.
        boolean tooManyImages = filteredImages.size() > 12;
        frameLayout.setVisibility(tooManyImages ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onVisible() {
        // Delegates to the VisibleModule defaults; the gallery adds no behaviour of its own on
        // becoming visible or hidden.
        VisibleModule.DefaultImpls.onVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.DefaultImpls.onHidden(this);
    }

    /**
     * Each getter returns the injected field or throws UninitializedPropertyAccessException when
     * it was never set; each setter rejects null.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity != null) {
            return baseActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        // Not reached; the call above always throws.
        throw null;
    }

    public final SelectedIndexHolder getGalleryPositionTracker() {
        SelectedIndexHolder selectedIndexHolder = this.galleryPositionTracker;
        if (selectedIndexHolder != null) {
            return selectedIndexHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("galleryPositionTracker");
        throw null;
    }

    public final Pair getImagePreferenceContext() {
        Pair pair = this.imagePreferenceContext;
        if (pair != null) {
            return pair;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagePreferenceContext");
        throw null;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder != null) {
            return productHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productContext");
        throw null;
    }

    public final VariationSelector getProductVariationContext() {
        VariationSelector variationSelector = this.productVariationContext;
        if (variationSelector != null) {
            return variationSelector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productVariationContext");
        throw null;
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig != null) {
            return vennConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        throw null;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "<set-?>");
        this.baseActivity = baseActivity;
    }

    public final void setGalleryPositionTracker(SelectedIndexHolder selectedIndexHolder) {
        Intrinsics.checkNotNullParameter(selectedIndexHolder, "<set-?>");
        this.galleryPositionTracker = selectedIndexHolder;
    }

    public final void setImagePreferenceContext(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<set-?>");
        this.imagePreferenceContext = pair;
    }

    public final void setProductContext(ProductHolder productHolder) {
        Intrinsics.checkNotNullParameter(productHolder, "<set-?>");
        this.productContext = productHolder;
    }

    public final void setProductVariationContext(VariationSelector variationSelector) {
        Intrinsics.checkNotNullParameter(variationSelector, "<set-?>");
        this.productVariationContext = variationSelector;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        Intrinsics.checkNotNullParameter(vennConfig, "<set-?>");
        this.vennConfig = vennConfig;
    }
}
