/*
 * Fills a grid of four image views either from a recommendation request or with extra photos of
 * the currently held product. The constructor inflates the layout and injects the product holder,
 * image preference, navigator, repository and activity. setup then scales the image heights and
 * picks one of three paths from the module config and the held product. Photos are the product's
 * images filtered by alt text against the injected preference. Each tap hands the product id and
 * the image index to router.onQuantityChanged. Visibility events only go to the shared logging.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.Product;
import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.ModuleConfig;

import javax.inject.Inject;

import app.base.BaseActivity;
import app.di2.AppComponent;
import app.bookmarks.ui.CategoryMenuKt;
import app.homepage.Navigator;
import app.outfit.picker.ProductHolder;
import app.product.ProductRepository2;
import app.product.config.Pair;
import app.product.FeedRequest;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProductPhotoGridView extends FrameLayout implements VisibleModule {

    @Inject public ProductHolder productContext;
    @Inject public Pair imagePreferenceContext;
    @Inject public Navigator router;
    @Inject public ProductRepository2 productsService;
    @Inject public BaseActivity baseActivity;
    /**
     * Plain field with no null check, unlike the injected ones; it stays null until setup stores
     * the config.
     */
    public ModuleConfig moduleConfig;

    public ProductPhotoGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0; attrs is not passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        inflate(getContext(), R.layout.view_v_product_photo_grid, this);

        // When no component is found nothing is injected, and setup then fails at its first getter
        // call.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.injectProductPhotoGrid(this);
        }
    }

    @Override
    public void setup(@NonNull ModuleConfig moduleConfig) {
        setModuleConfig(moduleConfig);
        // The optional multiplier is applied to all four images in the same constraint layout, so
        // they keep equal heights. Without it the layout's own sizing stays.
        Number heightMultiplier = moduleConfig.getHeightMultiplier();
        if (heightMultiplier != null) {
            double heightMult = heightMultiplier.doubleValue();
            ViewUtilsKt.setHeightMultiplier((ConstraintLayout) findViewById(R.id.constraintLayout), findViewById(R.id.imageView1).getId(), heightMult);
            ViewUtilsKt.setHeightMultiplier((ConstraintLayout) findViewById(R.id.constraintLayout), findViewById(R.id.imageView2).getId(), heightMult);
            ViewUtilsKt.setHeightMultiplier((ConstraintLayout) findViewById(R.id.constraintLayout), findViewById(R.id.imageView3).getId(), heightMult);
            ViewUtilsKt.setHeightMultiplier((ConstraintLayout) findViewById(R.id.constraintLayout), findViewById(R.id.imageView4).getId(), heightMult);
        }

        // Read before the branch because it decides the fallback path; getProductContext throws if
        // injection was skipped.
        Product product = getProductContext().product;
        // The "nostoRelatedProducts" type wins even when a product is held. All four images are
        // shown at once, and a recommendation request with an empty list and a count of 4 is
        // observed. Each emitted state goes to ImagesConsumer.
        if (Objects.equals(moduleConfig.getAttributes().getType(), "nostoRelatedProducts")) {
            findViewById(R.id.imageView1).setVisibility(VISIBLE);
            findViewById(R.id.imageView2).setVisibility(VISIBLE);
            findViewById(R.id.imageView3).setVisibility(VISIBLE);
            findViewById(R.id.imageView4).setVisibility(VISIBLE);
            Disposable disposable = IoMainSchedulers.applyIoObserveMain(getProductsService()
                    .observeState(new FeedRequest.RecommendedRequest(kotlin.collections.CollectionsKt.emptyList(), 4)))
                    .subscribe(new ImagesConsumer(this), ErrorLogger.INSTANCE);
            // The subscription is kept in the activity's createDestroyDisposable container, not in
            // the view.
            getBaseActivity().createDestroyDisposable.add(disposable);
        } else if (product != null) {
            setupWithProduct(product);
        } else {
            // When neither path applies, only an error is logged and the grid keeps its inflated
            // defaults.
            timber.log.Timber.e("No method of populating the photo grid was provided", new Object[0]);
        }

    }

    /**
     * Slot n shows filtered image n; image 0 is never used here. With 4 filtered images the first
     * check passes, so views 1 and 2 get images 1 and 2. The second check needs at least 5 images
     * so that index 4 exists, which leaves views 3 and 4 as inflated. With 2 or fewer images
     * nothing is loaded.
     */
    private void setupWithProduct(Product product) {
        if (ModuleUtilsKt.filterImagesByAltText(product, this.getImagePreferenceContext()).size() >= 3) {
            loadImage((SimpleDraweeView) findViewById(R.id.imageView1), product, 1);
            loadImage((SimpleDraweeView) findViewById(R.id.imageView2), product, 2);
        }

        if (ModuleUtilsKt.filterImagesByAltText(product, this.getImagePreferenceContext()).size() >= 5) {
            loadImage((SimpleDraweeView) findViewById(R.id.imageView3), product, 3);
            loadImage((SimpleDraweeView) findViewById(R.id.imageView4), product, 4);
        }
    }

    /**
     * Filters the images again on each call and takes the one at index, which must be in range or
     * get throws. The view is made visible before loadUrl is called with 500. A tap passes the
     * product id with the same index.
     */
    public final void loadImage(SimpleDraweeView image, Product product, int index) {
        String it = ((ImageConfig) ModuleUtilsKt.filterImagesByAltText(product, this.getImagePreferenceContext()).get(index)).getUrl();
        image.setVisibility(VISIBLE);
        ImageViewLoader.loadUrl(image, it, 500);
        image.setOnClickListener(v -> getRouter().onQuantityChanged(product.id, index));
    }

    /**
     * Loads image 0 into the view, then replaces the index-based tap handler set by loadImage with
     * a ProductClickListener for the product. A null product leaves the view untouched.
     */
    public static void bindClick(ProductPhotoGridView grid, SimpleDraweeView view, Product product) {
        if (product != null) {
            grid.loadImage(view, product, 0);
            view.setOnClickListener(new ProductClickListener(grid, product));
        }
    }

    @Override
    public void onVisible() {
        VisibleModule.Companion.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.Companion.logHidden(this);
    }


    /**
     * Returns null until setup has run.
     */
    public final ModuleConfig getModuleConfig() {
        return this.moduleConfig;
    }

    public final void setModuleConfig(ModuleConfig moduleConfig) {
        this.moduleConfig = moduleConfig;
    }

    /**
     * Like the other injected getters, throws UninitializedPropertyAccessException naming the
     * field when injection never happened. The matching setters reject null.
     */
    public final ProductHolder getProductContext() {
        ProductHolder productContext = this.productContext;
        if (productContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productContext");
        }
        return productContext;
    }

    public final void setProductContext(ProductHolder productContext) {
        Intrinsics.checkParameterIsNotNull(productContext, "<set-?>");
        this.productContext = productContext;
    }

    public final Pair getImagePreferenceContext() {
        Pair imagePreferenceContext = this.imagePreferenceContext;
        if (imagePreferenceContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreferenceContext");
        }
        return imagePreferenceContext;
    }

    public final void setImagePreferenceContext(Pair imagePreferenceContext) {
        Intrinsics.checkParameterIsNotNull(imagePreferenceContext, "<set-?>");
        this.imagePreferenceContext = imagePreferenceContext;
    }

    public final Navigator getRouter() {
        Navigator router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        return router;
    }

    public final void setRouter(Navigator router) {
        Intrinsics.checkParameterIsNotNull(router, "<set-?>");
        this.router = router;
    }

    public final ProductRepository2 getProductsService() {
        ProductRepository2 productsService = this.productsService;
        if (productsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productsService");
        }
        return productsService;
    }

    public final void setProductsService(ProductRepository2 productsService) {
        Intrinsics.checkParameterIsNotNull(productsService, "<set-?>");
        this.productsService = productsService;
    }

    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        }
        return baseActivity;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "<set-?>");
        this.baseActivity = baseActivity;
    }

}
