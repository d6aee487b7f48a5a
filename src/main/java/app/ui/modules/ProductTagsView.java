/*
 * A module view that shows a row of tag chips for the current product, each followed by an 8 dp
 * spacer. The constructor inflates the layout and asks the app component to inject the product
 * holder and app config. setup resizes the row, then walks the config's product cell tags. It adds
 * an out-of-stock chip first, then chips for sale, auction and exact product-tag matches. When
 * there is no product, setup applies only the height.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.layout.toolbar.ProductCellTagView;
import app.outfit.picker.ProductHolder;
import app.settings.AppConfig;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;

import com.lebs.android.R;
import com.dorravex.model.Product;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.Iterator;
import java.util.List;

public final class ProductTagsView extends FrameLayout implements VisibleModule {
    public ProductHolder productContext;
    public AppConfig vennConfig;

    public ProductTagsView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask) {
        // the attribute set is not passed on; bits 4 and 8 of mask select the default style values
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
        // Inflating first makes tagLayout exist for addTagView and setup.
        View.inflate(getContext(), R.layout.view_v_product_tags, this);

        // Without a component nothing is injected, and setup throws at its first getter call.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);

        if (productContext != null) {
            productContext.injectProductTags(this);
        }
    }

    /**
     * Appends a configured tag view and then an 8 dp Space, so the row always ends with a spacer.
     * Views are never removed here, so calling setup twice adds every chip again.
     */
    public final void addTagView(com.dorravex.model.config.ProductCellTagConfig productCellTagConfig) {
        Context context = getContext();
        ProductCellTagView productCellTagView = new ProductCellTagView(context, null, 0, 0, 14);
        productCellTagView.setup(productCellTagConfig);
        ((LinearLayout) findViewById(R.id.tagLayout)).addView(productCellTagView);
        Space space = new Space(getContext());
        ((LinearLayout) findViewById(R.id.tagLayout)).addView(space);
        ViewUtilsKt.setWidth(space, DimensionUtils.dpToPx(8));
    }

    @Override
    public void onHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    @Override
    public void onVisible() {
        VisibleModule.visibilityLogger.logVisible(this);
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        com.dorravex.model.config.ProductCellTagConfig productCellTagConfigFirstOrNull;
        Number height = moduleConfig.getHeight();
        if (height != null) {
            int heightDp = height.intValue();
            LinearLayout tagLayout = (LinearLayout) findViewById(R.id.tagLayout);
            // Only the tag row's height changes. For example, 40 becomes dpToPx(40) pixels.
            ViewUtilsKt.setHeight(tagLayout, DimensionUtils.dpToPx(heightDp));


        }
        // With no product, no tags are added.
        Product product = getProductContext().getProduct();
        if (product == null) {
            return;
        }
        // Only the first config of type outOfStock is kept, and it is shown only when the product
        // is out of stock. If there is no such config, no stock chip appears even for an
        // out-of-stock product.
        Iterable productCellTags = getVennConfig().getInfo().getProductCellTags();
        if (productCellTags == null) {
            productCellTagConfigFirstOrNull = null;
        } else {
            Iterator it = productCellTags.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((com.dorravex.model.config.ProductCellTagConfig) next).getType(), "outOfStock")) {
                        productCellTagConfigFirstOrNull = (com.dorravex.model.config.ProductCellTagConfig) next;
                        break;
                    }
                } else {
                    productCellTagConfigFirstOrNull = null;
                    break;
                }
            }
        }
        // Added before the loop below, so the out-of-stock chip always comes first.
        if (ProductUtilsKt.isOutOfStock(product, getVennConfig()) && productCellTagConfigFirstOrNull != null) {
            addTagView(productCellTagConfigFirstOrNull);
        }
        // Sale status comes only from the lowest-priced variation. With no variation the product
        // counts as not on sale.
        ProductVariationConfig lowestPricedVariation = ProductUtilsKt.getLowestPricedVariation(product);

        boolean isOnSale = lowestPricedVariation == null ? false : ProductUtilsKt.isOnSale(lowestPricedVariation);
        boolean isAuction = ProductUtilsKt.isAuction(product);
        // The sale, auction and tag checks are independent, so one config can add more than one
        // chip. For example, a config of type sale whose tag the product carries adds two chips
        // when the product is on sale.
        Iterable productCellTags2 = getVennConfig().getInfo().getProductCellTags();
        if (productCellTags2 != null) {
            Iterator it2 = productCellTags2.iterator();
            while (it2.hasNext()) {
                com.dorravex.model.config.ProductCellTagConfig productCellTagConfig = (com.dorravex.model.config.ProductCellTagConfig) it2.next();

                if (kotlin.jvm.internal.Intrinsics.areEqual(productCellTagConfig.getType(), "sale") && isOnSale) {
                    addTagView(productCellTagConfig);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(productCellTagConfig.getType(), "auction") && isAuction) {
                    addTagView(productCellTagConfig);
                }
                String tag = productCellTagConfig.getTag();
                // Tag matching is exact, case-sensitive equality, and each matching config adds
                // one chip.
                if (tag != null) {
                    List<String> tagList = product.getTagList();
                    boolean hasTag = false;
                    if (!tagList.isEmpty()) {
                        Iterator<String> it3 = tagList.iterator();
                        while (it3.hasNext()) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(it3.next(), tag)) {
                                hasTag = true;
                                break;
                            }
                        }
                    }
                    if (hasTag) {
                        addTagView(productCellTagConfig);
                    }
                }
            }
        }
    }

    /**
     * Throws an uninitialized-property exception naming the field when injection did not set it.
     * getVennConfig below works the same way.
     */
    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productContext");
            throw null;
        }
        return productHolder;
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
            throw null;
        }
        return vennConfig;
    }

    public final void setProductContext(ProductHolder productContext) {
        this.productContext = productContext;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        this.vennConfig = vennConfig;
    }
}
