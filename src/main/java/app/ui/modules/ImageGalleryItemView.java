/*
 * One image page in a gallery that opens the current product when tapped. The constructor inflates
 * the page and injects a product holder, navigator and activity when a component is found. setup
 * loads the image URL into the page's drawee view and attaches a click listener. On a click the
 * listener reads the product held at that moment and passes its id to the navigator. The injected
 * getters throw when injection never set their field.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import javax.inject.Inject;

import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.homepage.Navigator;
import app.outfit.picker.ProductHolder;
import app.ui.ImageViewLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.Product;

public final class ImageGalleryItemView extends FrameLayout {
    @Inject
    public ProductHolder productContext;

    @Inject
    public Navigator router;

    @Inject
    public BaseActivity baseActivity;

    /**
     * Bit 4 of defaultsMask zeroes defStyleAttr and bit 8 zeroes defStyleRes; ImageGalleryAdapter
     * passes 14, which sets both bits.
     */
    public ImageGalleryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Style arguments flagged in defaultsMask fall back to 0; attrs is not passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        inflate(getContext(), R.layout.view_v_gallery_image, this);
        // Inject dependencies when a component is available
        AppComponent component = CategoryMenuKt.getProductContext(this);
        // Without a component the product holder and navigator stay null, and a click then throws
        // UninitializedPropertyAccessException.
        if (component != null) {
            component.injectImageGalleryItemView(this);
        }
    }

    /**
     * Each getter throws UninitializedPropertyAccessException naming the field when injection has
     * not set it.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        }

        return baseActivity;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productContext = this.productContext;
        if (productContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productContext");
        }

        return productContext;
    }

    public final Navigator getRouter() {
        Navigator router = this.router;
        if (router == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
        }

        return router;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setProductContext(ProductHolder productContext) {
        this.productContext = productContext;
    }

    public final void setRouter(Navigator router) {
        this.router = router;
    }

    /**
     * Called once per page by ImageGalleryAdapter, right after construction, with that position's
     * URL.
     */
    public final void setup(String imageUrl) {
        SimpleDraweeView imageView = findViewById(R.id.imageView);
        // The fixed arguments after the URL go to ImageViewLoader.loadUrl unchanged.
        ImageViewLoader.loadUrl(imageView, imageUrl, 500, null, 4);
        ((SimpleDraweeView) findViewById(R.id.imageView)).setOnClickListener(new OpenProductClickListener(this));
    }

    /**
     * Holds the page view rather than the product, so the product is resolved only when the click
     * happens.
     */
    static final class OpenProductClickListener implements View.OnClickListener {
        private final ImageGalleryItemView itemView;

        @Override
        public final void onClick(View view) {
            // A null product in the holder at click time throws NullPointerException on the id
            // read.
            Product product = this.itemView.getProductContext().product;
            String productId = product.id;
            // Passes the product id and null to the navigator's onQuantityChanged.
            this.itemView.getRouter().onQuantityChanged(productId, null);
        }

        OpenProductClickListener(ImageGalleryItemView itemView) {
            this.itemView = itemView;
        }
    }
}
