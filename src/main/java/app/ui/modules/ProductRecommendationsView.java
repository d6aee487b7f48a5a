/*
 * A horizontal product carousel module that setup fills from one of three sources, chosen by the
 * recommendationType attribute. The sources are tags for the current product (cached or fetched),
 * products sharing a tag that matches the configured tags, or the product IDs the recently viewed
 * store keeps. The constructor inflates the layout and asks the app component to inject the
 * services. It then wires the adapter, optional spacing and a linear layout manager into the
 * recycler view, so every getter it calls needs injection to have set its field. Title styling and
 * background are applied before loading starts. Each subscription is added to the host activity's
 * destroy composite disposable.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.Dimension;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.modules.ModuleUtilsKt;
import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.layout.toolbar.ProductCellAdapter;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.RecentlyViewedStore;
import app.product.ProductRepository2;
import app.product.config.ProductCellConfig;
import app.product.config.style.HorizontalAlignment;
import app.product.list.ProductListController;
import app.product.row.SpacingDecoration;
import app.settings.AppConfig;
import app.shopify.ShopifyApiClient;
import app.tagcache.SecondaryKeyCacheWriter;
import app.tagcache.SharedPrefsTagsRepository;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.ui.module.scroll.AlignmentMapper;
import app.util.rx.IoMainSchedulers;

import com.lebs.android.R;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ProductRecommendationsView extends FrameLayout implements VisibleModule {
    /**
     * 180 dp converted to pixels once, when the class is loaded.
     */
    public static final int defaultHeight = DimensionUtils.dpToPx(180);
    /**
     * Set through the setters below. Each getter throws an uninitialized-property exception while
     * its field is still null.
     */
    public BaseActivity baseActivity;
    public ProductListController productAdapterWrapper;
    public ProductHolder productContext;
    public SharedPrefsTagsRepository productRecommendationsService;
    public ProductRepository2 productsService;
    public RecentlyViewedStore recentlyViewedService;
    public Typefaces typefaces;
    public AppConfig vennConfig;
    public ShopifyApiClient vennEndpoint;

    public ProductRecommendationsView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask) {
        // the attribute set is not passed on; bits 4 and 8 of mask select the default style values
        super(context, (AttributeSet) null, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
        // Inflating first makes the recycler view and title view exist for the lookups below and
        // in setup.
        View.inflate(getContext(), R.layout.view_v_product_recommendations, this);

        // With no component, nothing is injected, and the getProductAdapterWrapper call below
        // throws.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);

        if (productContext != null) {
            productContext.injectProductRecommendations(this);
        }

        ProductListController productAdapterWrapper = getProductAdapterWrapper();
        Dimension dimension = Dimension.height;
        // Cells carry the string influenced_by_nosto. Setup sets the same config again for the
        // nostoRelatedProducts type when the Nosto flag is on.
        ProductCellConfig productCellConfig = new ProductCellConfig(false, "influenced_by_nosto", 1);
        // The cell adapter and a card factory that refers back to this view are attached before
        // the recycler view receives the resolved adapter.
        productAdapterWrapper.attachAdapters(new ProductCellAdapter(dimension, 8, 8, productCellConfig), new ProductCardFactory(this));


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setAdapter(getProductAdapterWrapper().resolveAdapter());
        // Spacing is added only when the Nosto flag is exactly TRUE. A null flag counts as off.
        if (kotlin.jvm.internal.Intrinsics.areEqual(getVennConfig().getInfo().getNostoEnabled(), Boolean.TRUE)) {
            RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView2.addItemDecoration(new SpacingDecoration(ProductListController.itemSpacing, AlwaysTrueRecyclerCallback.INSTANCE));
        }

        RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerView recyclerView4 = recyclerView3;
        DimensionUtils.applyDefaults$default(recyclerView4, getVennConfig(), null, null, null, 14);
        RecyclerView recyclerView5 = (RecyclerView) findViewById(R.id.recyclerView);
        Context context2 = ((RecyclerView) findViewById(R.id.recyclerView)).getContext();

        // Orientation 0 is horizontal, and the list is not reversed.
        recyclerView5.setLayoutManager(new LinearLayoutManager(context2, 0, false));
    }

    /**
     * Picks the first tag of the current product that contains, case-sensitively, any non-blank
     * configured tag, then loads the products with that tag from the API client. For example,
     * configured ["sale"] and product tags ["new", "summer-sale"] pick "summer-sale". With no
     * product, no configured tags or no match, nothing loads and only a debug message is logged.
     */
    private final void setupWithSimilarTaggedProducts(AttributesConfig attributesConfig) {
        String matchedTag;
        io.reactivex.disposables.Disposable disposable = null;
        final List<String> tags = attributesConfig.getTags();

        Product product = getProductContext().getProduct();
        if (product == null) {
            matchedTag = null;
        } else {
            List<String> tagList = product.getTagList();
            matchedTag = null;
            // first product tag that contains one of the configured non-blank tags
            Iterator<String> it = tagList.iterator();
            while (it.hasNext()) {
                String productTag = it.next();

                boolean isCollection = tags instanceof Collection;
                boolean matches = false;
                // An empty configured list skips the inner loop, so no product tag matches.
                if (!isCollection || !tags.isEmpty()) {
                    Iterator<String> it2 = tags.iterator();
                    while (it2.hasNext()) {
                        String configTag = it2.next();
                        // Blank configured tags are ignored, since an empty or whitespace pattern
                        // would be found inside almost any tag.
                        if (!kotlin.text.StringsKt.isBlank(configTag) && kotlin.text.StringsKt.contains(productTag, configTag, false)) {
                            matches = true;
                            break;
                        }
                    }
                }
                if (matches) {
                    matchedTag = productTag;
                    break;
                }
            }
        }

        if (matchedTag != null) {
            ShopifyApiClient vennEndpoint = getVennEndpoint();
            Objects.requireNonNull(vennEndpoint);
            disposable = IoMainSchedulers.applyIoObserveMain(vennEndpoint.service.getProductsByTag(vennEndpoint.appConstants.get(), vennEndpoint.constants.get(), matchedTag))
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object obj) {
                            List list = (List) obj;
                            ConstraintLayout carouselLayout = (ConstraintLayout) ProductRecommendationsView.this.findViewById(R.id.carouselLayout);
                            // 8 is View.GONE and 0 is View.VISIBLE, so an empty result hides the
                            // whole carousel layout.
                            carouselLayout.setVisibility(list.isEmpty() ? 8 : 0);

                            // The list is appended to the adapter wrapper even when it is empty.
                            ProductRecommendationsView.this.getProductAdapterWrapper().addProducts(list);
                        }
                    }, ErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            io.reactivex.disposables.CompositeDisposable compositeDisposable = getBaseActivity().createDestroyDisposable;
            // Ties the request's lifetime to the activity's destroy composite.
            compositeDisposable.add(disposable);
        }

        // disposable is still null only when no tag matched, so this logs exactly the no-match
        // case.
        if (disposable == null) {
            timber.log.Timber.tag(ProductRecommendationsView.class.getSimpleName()).d(kotlin.jvm.internal.Intrinsics.stringPlus("Cannot find product tag for context ", getProductContext()));
        }
    }

    /**
     * Visibility changes are only logged. Loading is neither paused nor resumed.
     */
    @Override
    public void onHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    @Override
    public void onVisible() {
        VisibleModule.visibilityLogger.logVisible(this);
    }

    /**
     * Each style value is applied only when non-null, so an absent value keeps the layout's
     * default. Loading then starts according to recommendationType.
     */
    @Override
    public void setup(ModuleConfig moduleConfig) {
        String id;
        Number height = moduleConfig.getHeight();

        if (height != null) {
            int heightDp = height.intValue();
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            // A height of 200 becomes dpToPx(200) pixels. Fractional values are truncated by
            // intValue.
            ViewUtilsKt.setHeight(recyclerView, DimensionUtils.dpToPx(heightDp));
        }
        AttributesConfig attributes = moduleConfig.getAttributes();
        String title = attributes.getTitle();
        if (title != null) {
            TextView textView = (TextView) findViewById(R.id.titleTextView);
            textView.setText(title);
        }
        Boolean titleAllCaps = attributes.getTitleAllCaps();
        if (titleAllCaps != null) {
            boolean allCaps = titleAllCaps.booleanValue();
            TextView textView2 = (TextView) findViewById(R.id.titleTextView);
            textView2.setAllCaps(allCaps);
        }

        String titleFontFamily = attributes.getTitleFontFamily();
        if (titleFontFamily != null) {
            // An unknown family name yields no typeface and leaves the current one in place.
            Typeface typeface = getTypefaces().findTypeface(titleFontFamily);
            if (typeface != null) {
                TextView textView3 = (TextView) findViewById(R.id.titleTextView);
                textView3.setTypeface(typeface);
            }
        }
        Number titleFontSize = attributes.getTitleFontSize();
        if (titleFontSize != null) {
            int fontSize = titleFontSize.intValue();
            TextView textView4 = (TextView) findViewById(R.id.titleTextView);
            // The int goes to TextView.setTextSize, which reads it as scaled pixels.
            textView4.setTextSize(fontSize);
        }
        ColorConfig titleColor = attributes.getTitleColor();
        String color = titleColor == null ? null : titleColor.getColor();
        if (color != null) {
            // The title color uses parseColorOrDefault, while the background below uses
            // parseColor.
            int titleColorValue = ModuleUtilsKt.parseColorOrDefault$default(color, 0, 1);
            TextView textView5 = (TextView) findViewById(R.id.titleTextView);
            textView5.setTextColor(titleColorValue);
        }
        HorizontalAlignment titleAlignment = attributes.getTitleAlignment();
        if (titleAlignment != null) {
            TextView textView6 = (TextView) findViewById(R.id.titleTextView);
            // Converts the config alignment into a View text-alignment constant.
            int alignment = AlignmentMapper.mapAlignment(titleAlignment);

            textView6.setTextAlignment(alignment);
        }
        ColorConfig backgroundColor = attributes.getBackgroundColor();

        String color2 = backgroundColor == null ? null : backgroundColor.getColor();
        if (color2 != null) {
            int intValue = Integer.valueOf(ModuleUtilsKt.parseColor(color2, 0, 1)).intValue();
            setBackgroundColor(intValue);
        }
        // A null type loads nothing, leaving the carousel empty.
        String recommendationType = attributes.getRecommendationType();
        if (recommendationType != null) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(recommendationType, "nostoRelatedProducts")) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(getVennConfig().getInfo().getNostoEnabled(), Boolean.TRUE)) {
                    // Replaces the product adapter's cell config only when the Nosto flag is
                    // exactly TRUE.
                    getProductAdapterWrapper().getProductAdapter().productCellConfig = new ProductCellConfig(false, "influenced_by_nosto", 1);
                }
                SharedPrefsTagsRepository productRecommendationsService = getProductRecommendationsService();
                Product product = getProductContext().getProduct();
                // With no product or no ID, the empty string is used as both the cache key and the
                // requested ID.
                if (product == null || (id = product.getId()) == null) {
                    id = "";
                }
                Objects.requireNonNull(productRecommendationsService);
                // use the cached tags for this product if there are any, otherwise fetch and cache them
                List<String> firstAltTags = productRecommendationsService.tagsCacheByAltKey.get(id);
                io.reactivex.Observable tagsObservable;
                if (firstAltTags == null || firstAltTags.isEmpty()) {
                    // Fetches tags for just this ID with no extra tags. doOnNext runs
                    // SecondaryKeyCacheWriter on each emitted list before it flows on to the
                    // product loading.
                    io.reactivex.Observable<List<String>> fetchedTags = productRecommendationsService.fetchTagsByIdsAndTags(DimensionUtils.toSingletonList(id), kotlin.collections.CollectionsKt.emptyList(), 10);
                    SecondaryKeyCacheWriter secondaryKeyCacheWriter = new SecondaryKeyCacheWriter(productRecommendationsService, id);
                    io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                    io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                    tagsObservable = fetchedTags.doOnNext(secondaryKeyCacheWriter);
                } else {
                    // A non-empty cached list is emitted once, without calling
                    // fetchTagsByIdsAndTags.
                    tagsObservable = io.reactivex.Observable.just(firstAltTags);
                }
                // Each tag list is flat-mapped through ProductsLoader, and the results go to
                // ProductCarouselConsumer. Errors go to LogErrorConsumer.
                io.reactivex.disposables.Disposable disposable = IoMainSchedulers.applyIoObserveMain(tagsObservable.flatMap(new ProductsLoader(this))).subscribe(new ProductCarouselConsumer(this), LogErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

                io.reactivex.disposables.CompositeDisposable compositeDisposable = getBaseActivity().createDestroyDisposable;
                compositeDisposable.add(disposable);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(recommendationType, "productTag")) {
                setupWithSimilarTaggedProducts(attributes);
            } else {
                // Any other non-null type, including unknown ones, loads the products whose IDs
                // the store reads from its preferences' recent searches.
                RecentlyViewedStore recentlyViewedService = getRecentlyViewedService();
                List<String> productIds = recentlyViewedService.preferences.getRecentSearches();
                io.reactivex.disposables.Disposable disposable2 = IoMainSchedulers.applyIoObserveMain(recentlyViewedService.productsService.getProducts(productIds))
                        .subscribe(new ProductListUpdater(this), LogErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                io.reactivex.disposables.CompositeDisposable compositeDisposable3 = getBaseActivity().createDestroyDisposable;
                compositeDisposable3.add(disposable2);
            }
        }
    }

    /**
     * Like every getter here, it returns the field or throws an uninitialized-property exception
     * naming it. A view whose injection was skipped therefore fails on first use with a named
     * error.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        return baseActivity;
    }

    public final ProductListController getProductAdapterWrapper() {
        ProductListController productListController = this.productAdapterWrapper;
        if (productListController == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productAdapterWrapper");
            throw null;
        }
        return productListController;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productContext");
            throw null;
        }
        return productHolder;
    }

    public final SharedPrefsTagsRepository getProductRecommendationsService() {
        SharedPrefsTagsRepository sharedPrefsTagsRepository = this.productRecommendationsService;
        if (sharedPrefsTagsRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productRecommendationsService");
            throw null;
        }
        return sharedPrefsTagsRepository;
    }

    public final ProductRepository2 getProductsService() {
        ProductRepository2 productRepository = this.productsService;
        if (productRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productsService");
            throw null;
        }
        return productRepository;
    }

    public final RecentlyViewedStore getRecentlyViewedService() {
        RecentlyViewedStore recentlyViewedStore = this.recentlyViewedService;
        if (recentlyViewedStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recentlyViewedService");
            throw null;
        }
        return recentlyViewedStore;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces = this.typefaces;
        if (typefaces == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("typefaces");
            throw null;
        }
        return typefaces;
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
            throw null;
        }
        return vennConfig;
    }

    public final ShopifyApiClient getVennEndpoint() {
        ShopifyApiClient shopifyApiClient = this.vennEndpoint;
        if (shopifyApiClient == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vennEndpoint");
            throw null;
        }
        return shopifyApiClient;
    }

    /**
     * The setters store values with no check, so passing null puts the matching getter back on its
     * throwing path.
     */
    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setProductAdapterWrapper(ProductListController productAdapterWrapper) {
        this.productAdapterWrapper = productAdapterWrapper;
    }

    public final void setProductContext(ProductHolder productContext) {
        this.productContext = productContext;
    }

    public final void setProductRecommendationsService(SharedPrefsTagsRepository productRecommendationsService) {
        this.productRecommendationsService = productRecommendationsService;
    }

    public final void setProductsService(ProductRepository2 productsService) {
        this.productsService = productsService;
    }

    public final void setRecentlyViewedService(RecentlyViewedStore recentlyViewedService) {
        this.recentlyViewedService = recentlyViewedService;
    }

    public final void setTypefaces(Typefaces typefaces) {
        this.typefaces = typefaces;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        this.vennConfig = vennConfig;
    }

    public final void setVennEndpoint(ShopifyApiClient vennEndpoint) {
        this.vennEndpoint = vennEndpoint;
    }
}
