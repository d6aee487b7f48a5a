/*
 * Shows up to productLimit products of one category as a two-column grid, on the config's
 * background colour. Construction inflates the layout and asks the component found for this view
 * to inject it, which is how the activity and repository fields are expected to be filled; the
 * setters allow filling them otherwise. setup looks up the category by handle, observes that
 * category's product feed, and on each emitted list rebuilds both columns with fresh
 * ProductCellViews. The subscription is held in the activity's createDestroyDisposable.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.di2.AppComponent;
import app.util.rx.IoMainSchedulers;
import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import app.product.config.ProductCellConfig;
import app.category.CategoryRepository;
import app.product.FeedRequest;
import app.product.ProductRepository2;
import app.ui.DimensionUtils;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.ProductCellView;
import com.dorravex.model.Category;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductGridView extends FrameLayout implements VisibleModule {

    /**
     * Must be set before setup runs with a category handle, since the subscription is added to its
     * createDestroyDisposable.
     */
    public BaseActivity baseActivity;
    public CategoryRepository categoriesService;
    /**
     * Observed for the feed state of the category found by handle.
     */
    public ProductRepository2 productsService;

    // Bits 4 and 8 of defaultsMask make the style arguments fall back to 0.
    public ProductGridView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_v_product_grid, this);

        // getProductContext may return null, in which case no injection happens and the fields
        // stay unset unless the setters are used.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.injectProductGrid(this);
        }
    }

    @Override
    public void setup(final ModuleConfig moduleConfig) {
        final int i;
        // attributes is dereferenced without a null check, so every ModuleConfig passed here must
        // carry it.
        AttributesConfig attributesConfig = moduleConfig.attributes;
        ColorConfig colorConfig = attributesConfig.backgroundColor;
        String str = null;
        if (colorConfig != null) {
            str = colorConfig.color;
        }
        if (str != null) {
            setBackgroundColor(ModuleUtilsKt.parseColor(str, 0, 1));
        }
        // A missing productLimit falls back to 10, so a feed of 25 products shows 10 cells, five
        // per column.
        final Integer num2 = attributesConfig.productLimit;
        if (num2 != null) {
            i = num2.intValue();
        } else {
            i = 10;
        }
        final String str2 = attributesConfig.categoryHandle;
        // Without a category handle nothing is fetched and the columns stay as inflated.
        if (str2 != null) {
            // The category lookup is flat-mapped into the feed state for that category, and
            // ProductListMapper reduces each state to its product list.
            Disposable subscribe = IoMainSchedulers.applyIoObserveMain(getCategoriesService().getCategory(str2).flatMap(new Function() {
                @Override
                public final Object apply(Object obj) {
                    Category category = (Category) obj;
                    return ProductGridView.this.getProductsService().observeState(new FeedRequest.CategoryRequest(category));
                }
            }).map(ProductListMapper.INSTANCE)).subscribe(new Consumer<List<Product>>() {
                @Override
                public final void accept(List<Product> list) {
                    // take yields at most i items, fewer when the list is shorter; both columns
                    // are cleared first so each new emission replaces the previous grid instead of
                    // appending to it.
                    Iterable<Product> take = CollectionsKt.take(list, i);
                    ((LinearLayout) ProductGridView.this.findViewById(R.id.column1Layout)).removeAllViews();
                    ((LinearLayout) ProductGridView.this.findViewById(R.id.column2Layout)).removeAllViews();
                    int i = 0;
                    int pxToDp = 0;
                    for (Product product : take) {
                        int i2 = i + 1;
                        // The counter only goes negative after int overflow, and then iteration
                        // stops with an exception.
                        if (i < 0) {
                            DimensionUtils.throwIndexOverflow();
                            throw null;
                        }
                        Product product2 = product;
                        Context context = ProductGridView.this.getContext();
                        // A new cell per product, injected the same way as the grid and again only
                        // when a component is found.
                        ProductCellView productCellView = new ProductCellView(context, false, null, 0, 0, 28);
                        productCellView.updateLayoutMargins(Integer.valueOf(pxToDp), Integer.valueOf(pxToDp));
                        AppComponent appComponent = CategoryMenuKt.getProductContext(ProductGridView.this);
                        if (appComponent != null) {
                            appComponent.injectProductCell(productCellView);
                        }
                        productCellView.bindProduct(product2, new ProductCellConfig(false, null, 3));
                        // Full column width and wrapped height, with 8 dp on every side.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.topMargin = DimensionUtils.dpToPx(8);
                        layoutParams.setMarginStart(DimensionUtils.dpToPx(8));
                        layoutParams.setMarginEnd(DimensionUtils.dpToPx(8));
                        layoutParams.bottomMargin = DimensionUtils.dpToPx(8);
                        // Even positions go to the first column, odd ones to the second.
                        if (i % 2 == 0) {
                            ((LinearLayout) ProductGridView.this.findViewById(R.id.column1Layout)).addView(productCellView, layoutParams);
                        } else {
                            ((LinearLayout) ProductGridView.this.findViewById(R.id.column2Layout)).addView(productCellView, layoutParams);
                        }
                        // Advances the position used to pick the column, e.g. five products place
                        // positions 0, 2 and 4 in the first column and 1 and 3 in the second.
                        i = i2;
                    }
                }
            }, ErrorLogger.INSTANCE);
            // Errors from any stage go to ErrorLogger; the disposable joins the activity's
            // composite so the activity can dispose it.
            CompositeDisposable compositeDisposable = getBaseActivity().createDestroyDisposable;
            compositeDisposable.add(subscribe);
        }
    }

    @Override
    public void onVisible() {
        // Visibility callbacks use the interface's default behaviour; the grid adds nothing when
        // shown or hidden.
        VisibleModule.DefaultImpls.onVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.DefaultImpls.onHidden(this);
    }

    public final BaseActivity getBaseActivity() {
        return this.baseActivity;
    }

    public final CategoryRepository getCategoriesService() {
        return this.categoriesService;
    }

    public final ProductRepository2 getProductsService() {
        return this.productsService;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setCategoriesService(CategoryRepository categoryRepository) {
        this.categoriesService = categoryRepository;
    }

    public final void setProductsService(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }
}
