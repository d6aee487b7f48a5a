/*
 * Horizontal row module that shows the products of the bookmarks returned by
 * BookmarkProductsLoader. The constructor inflates the layout, has the AppComponent inject its
 * services, attaches the product adapters to ProductListController and gives the RecyclerView a
 * LinearLayoutManager with orientation 0 (horizontal) and no reversal, plus optional spacing.
 * setup then sizes and colors the root layout and starts a bookmark load through
 * IoMainSchedulers.applyIoObserveMain, whose result is mapped to products and handed to the
 * controller. The load's subscription is added to the activity's createDestroyDisposable
 * composite.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.Dimension;
import app.basket.ui.IntFieldParser;
import app.bookmarks.ui.BookmarkProductsLoader;
import app.bookmarks.ui.CategoryMenuKt;
import app.bookmarks.ui.ProductBookmark;
import app.di.SubscriptionHelper;
import app.di2.AppComponent;
import app.homepage.Navigator;
import app.homepage.Typefaces;
import app.layout.toolbar.ProductCellAdapter;
import app.product.list.ProductAdapterFactory;
import app.product.list.ProductListController;
import app.product.row.SpacingDecoration;
import app.settings.AppConfig;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;
import com.lebs.android.R;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BookmarksRowView extends FrameLayout implements VisibleModule {

    public ProductListController productAdapterWrapper;
    public Typefaces typefaces;
    public Navigator router;
    public BaseActivity baseActivity;
    public BookmarkProductsLoader bookmarksService;
    public AppConfig vennConfig;

    // bits 4 and 8 of defaultsMask replace the style arguments with 0
    public BookmarksRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_v_bookmarks_row, this);
        // If no component is found the fields stay unset and the getProductAdapterWrapper call
        // below throws, so the constructor fails instead of returning a row without a controller.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectBookmarksRowView(this);
        }

        // The same controller is passed to ProductAdapterFactory, so the factory and the row work
        // with one controller instance.
        getProductAdapterWrapper().attachAdapters(new ProductCellAdapter(Dimension.height, 8, 8, null, 8), new ProductAdapterFactory(getProductAdapterWrapper()));
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(getProductAdapterWrapper().resolveAdapter());

        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(
            new LinearLayoutManager(((RecyclerView) findViewById(R.id.recyclerView)).getContext(), 0, false));

        // Spacing is added only when spacingEnabled is exactly true; areEqual also copes with a
        // null flag, which skips it. The callback handed to the decoration answers true for every
        // call.
        if (Intrinsics.areEqual(getVennConfig().getInfo().spacingEnabled, true)) {
            ((RecyclerView) findViewById(R.id.recyclerView))
                .addItemDecoration(
                    new SpacingDecoration(
                        ProductListController.itemSpacing,
                        AlwaysTrueRecyclerCallback.INSTANCE
                    )
                );
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Runs once, from the constructor, not from setup.
        DimensionUtils.applyRecyclerLayout(recyclerView, getVennConfig(), 8, 8, null, 8);

    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        // A null height leaves the root layout's height from the layout file; otherwise the value
        // is treated as dp and converted to pixels.
        Number h = moduleConfig.height;
        if (h != null) {
            int height = h.intValue();
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.rootLayout);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "rootLayout");
            ViewUtilsKt.setHeight(frameLayout, DimensionUtils.dpToPx(height));
        }

        // A missing ColorConfig or a null color leaves the background unchanged. Unlike
        // BannerView, the string goes through IntFieldParser.parseIntField rather than
        // ModuleUtilsKt.parseColor.
        ColorConfig backgroundColorConfig = moduleConfig.attributes.backgroundColor;
        String str = backgroundColorConfig == null ? null : backgroundColorConfig.color;
        if (str != null) {
            int parseColor = IntFieldParser.parseIntField(str, 0, 1);
            ((FrameLayout) findViewById(R.id.rootLayout)).setBackgroundColor(parseColor);
        }

        // Every setup call starts a fresh load and another subscription; errors go to
        // BookmarksErrorLogger and completion needs no handling.
        Disposable subscribe = IoMainSchedulers.applyIoObserveMain(getBookmarksService().loadBookmarks()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                List<ProductBookmark> list = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list, "bookmarks");
                // The list is a Collection, so collectionSizeOrDefault returns its size and the
                // new list is presized to the bookmark count; three bookmarks give capacity 3 and
                // three products, in bookmark order.
                ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (ProductBookmark productBookmark : list) {
                    products.add(productBookmark.product);
                }
                ArrayList arrayList = products;
                // The whole mapped list is handed to the controller in one call per emission.
                getProductAdapterWrapper().addProducts(arrayList);
            }
        }, BookmarksErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Adds the subscription to the activity's createDestroyDisposable, so disposing that
        // composite stops the load and any later emissions.
        SubscriptionHelper.addTo(subscribe, "$this$addTo", getBaseActivity().createDestroyDisposable, "compositeDisposable", subscribe);
    }

    @Override
    public void onVisible() {
        // Delegates to the interface's default behaviour; this view adds nothing of its own on
        // becoming visible or hidden.
        VisibleModule.DefaultImpls.onVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.DefaultImpls.onHidden(this);
    }

    /**
     * Each injected getter returns its field or throws UninitializedPropertyAccessException when
     * injection has not set it.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity != null) {
            return baseActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        // Not reached; throwUninitializedPropertyAccessException always throws.
        throw null;
    }

    public final BookmarkProductsLoader getBookmarksService() {
        BookmarkProductsLoader bookmarkProductsLoader = this.bookmarksService;
        if (bookmarkProductsLoader != null) {
            return bookmarkProductsLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bookmarksService");
        throw null;
    }

    public final ProductListController getProductAdapterWrapper() {
        ProductListController productListController = this.productAdapterWrapper;
        if (productListController != null) {
            return productListController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productAdapterWrapper");
        throw null;
    }

    public final Navigator getRouter() {
        Navigator navigator = this.router;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces = this.typefaces;
        if (typefaces != null) {
            return typefaces;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typefaces");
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

    /**
     * Each setter rejects null through checkNotNullParameter, so a set field is never null.
     */
    public final void setBaseActivity(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "<set-?>");
        this.baseActivity = baseActivity;
    }

    public final void setBookmarksService(BookmarkProductsLoader bookmarkProductsLoader) {
        Intrinsics.checkNotNullParameter(bookmarkProductsLoader, "<set-?>");
        this.bookmarksService = bookmarkProductsLoader;
    }

    public final void setProductAdapterWrapper(ProductListController productListController) {
        Intrinsics.checkNotNullParameter(productListController, "<set-?>");
        this.productAdapterWrapper = productListController;
    }

    public final void setRouter(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<set-?>");
        this.router = navigator;
    }

    public final void setTypefaces(Typefaces typefaces) {
        Intrinsics.checkNotNullParameter(typefaces, "<set-?>");
        this.typefaces = typefaces;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        Intrinsics.checkNotNullParameter(vennConfig, "<set-?>");
        this.vennConfig = vennConfig;
    }
}
