/*
 * Builds an outfit section from one outfit product: title, subtitle and image come straight from
 * the product, an optional row is loaded from a configured category, and one OutfitPickerCard is
 * created for each product the outfit's variations point to. Both remote loads run on the IO
 * scheduler, deliver on the main thread and register their subscriptions in the base activity's
 * CompositeDisposable, so their lifetime follows that container. Fields are injected in the
 * constructor and must be present before setupWithProduct runs.
 */
package app.outfit.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.Product;
import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.di2.AppComponent;
import app.util.rx.IoMainSchedulers;
import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.blog.ui.CategoryErrorLogger;
import app.ui.modules.CategoryProductsMapper;
import app.ui.modules.ExcludeProductConsumer;
import app.ui.modules.ModuleUtilsKt;
import app.ui.modules.ValueExtractor;
import app.product.config.Pair;
import app.settings.AppConfig;
import app.product.ProductRepository2;
import app.ui.DimensionUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;

public final class OutfitPickerView extends FrameLayout {

    /**
     * Injected by injectOutfitPickerView; each getter throws UninitializedPropertyAccessException
     * if its field is still null.
     */
    public AppConfig vennConfig;
    public ProductRepository2 productsService;
    public BaseActivity baseActivity;
    public Pair imagePreferenceContext;

    /**
     * Bits 4 and 8 of the mask replace defStyleAttr and defStyleRes with 0.
     */
    public OutfitPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i) {
        super(context, null, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);

        View.inflate(getContext(), R.layout.view_outfit_picker, this);

        // Without a component the fields stay null and setupWithProduct fails at its first getter
        // call.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectOutfitPickerView(this);
        }
    }

    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity2 = this.baseActivity;
        if (baseActivity2 != null) {
            return baseActivity2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        throw null;
    }

    public final Pair getImagePreferenceContext() {
        Pair preferenceContext = this.imagePreferenceContext;
        if (preferenceContext != null) {
            return preferenceContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagePreferenceContext");
        throw null;
    }

    public final ProductRepository2 getProductsService() {
        ProductRepository2 productRepository2 = this.productsService;
        if (productRepository2 != null) {
            return productRepository2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productsService");
        throw null;
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig2 = this.vennConfig;
        if (vennConfig2 != null) {
            return vennConfig2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        throw null;
    }

    public final void setBaseActivity(BaseActivity baseActivity2) {
        Intrinsics.checkNotNullParameter(baseActivity2, "<set-?>");
        this.baseActivity = baseActivity2;
    }

    public final void setImagePreferenceContext(Pair preferenceContext) {
        Intrinsics.checkNotNullParameter(preferenceContext, "<set-?>");
        this.imagePreferenceContext = preferenceContext;
    }

    public final void setProductsService(ProductRepository2 productRepository2) {
        Intrinsics.checkNotNullParameter(productRepository2, "<set-?>");
        this.productsService = productRepository2;
    }

    public final void setVennConfig(AppConfig vennConfig2) {
        Intrinsics.checkNotNullParameter(vennConfig2, "<set-?>");
        this.vennConfig = vennConfig2;
    }

    public final void setupWithProduct(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");

        TextView outfitTitleTextView = (TextView) findViewById(R.id.outfitTitleTextView);
        outfitTitleTextView.setText(product.name);
        TextView outfitSubtitleTextView = (TextView) findViewById(R.id.outfitSubtitleTextView);
        outfitSubtitleTextView.setText(app.ui.modules.ProductUtilsKt.getSubtitle(product, getVennConfig()));

        ConstraintLayout outfitImageConstraintLayout = (ConstraintLayout) findViewById(R.id.outfitImageConstraintLayout);
        Intrinsics.checkNotNullExpressionValue(outfitImageConstraintLayout, "outfitImageConstraintLayout");
        // Image height is set from the config multiplier before loading, as in OutfitPickerCard.
        ViewUtilsKt.setHeightMultiplier(outfitImageConstraintLayout, R.id.outfitImageView, getVennConfig().getInfo().heightMultiplier);

        // First image after the alt-text preference filter; an empty result or null URL leaves the
        // image view untouched.
        ImageConfig imageConfig = (ImageConfig) kotlin.collections.CollectionsKt.getOrNull(ModuleUtilsKt.filterImagesByAltText(product, getImagePreferenceContext()), 0);
        if (imageConfig != null) {
            String imageUrl = imageConfig.url;
            if (imageUrl != null) {
                SimpleDraweeView outfitImageView = (SimpleDraweeView) findViewById(R.id.outfitImageView);
                Intrinsics.checkNotNullExpressionValue(outfitImageView, "outfitImageView");
                ImageViewLoader.loadUrl(outfitImageView, imageUrl, 500, null, 4);
            }
        }

        String moreOutfitsCategoryId = getVennConfig().getInfo().outfitCategoryId;
        // The more-outfits row is configured only when config names an outfit category; otherwise
        // it is left as inflated with no data loaded.
        if (moreOutfitsCategoryId != null) {
            VCategoryRow moreOutfitsCategoryRow = (VCategoryRow) findViewById(R.id.moreOutfitsCategoryRow);
            String productId = product.id;
            // requireNonNull throws NullPointerException here if the layout lacks the row, instead
            // of failing later inside the chain.
            Objects.requireNonNull(moreOutfitsCategoryRow);

            ConstraintLayout rootLayout = (ConstraintLayout) moreOutfitsCategoryRow.findViewById(R.id.rootLayout);
            Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
            // The row's root is fixed at 400dp tall and both its title and subtitle are set to
            // GONE, so they take no space.
            ViewUtilsKt.setHeight(rootLayout, DimensionUtils.dp(400));
            TextView subtitleTextView = (TextView) moreOutfitsCategoryRow.findViewById(R.id.subtitleTextView);
            Intrinsics.checkNotNullExpressionValue(subtitleTextView, "subtitleTextView");
            subtitleTextView.setVisibility(View.GONE);
            TextView titleTextView = (TextView) moreOutfitsCategoryRow.findViewById(R.id.titleTextView);
            Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
            titleTextView.setVisibility(View.GONE);
            // The chain fetches the category, flatMaps it through CategoryProductsMapper, maps
            // through ValueExtractor and hands the result to ExcludeProductConsumer together with
            // this outfit's id; errors go to CategoryErrorLogger, and the completion and
            // subscription callbacks do nothing.
            Disposable subscribe = IoMainSchedulers.applyIoObserveMain(moreOutfitsCategoryRow.getCategoriesService().getCategory(moreOutfitsCategoryId).flatMap(new CategoryProductsMapper(moreOutfitsCategoryRow)).map(ValueExtractor.INSTANCE)).subscribe(new ExcludeProductConsumer(moreOutfitsCategoryRow, productId), CategoryErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            CompositeDisposable compositeDisposable = moreOutfitsCategoryRow.getBaseActivity().getState();
            Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
            // Registering the subscription with the row's activity state means clearing or
            // disposing that CompositeDisposable also cancels an unfinished load.
            compositeDisposable.add(subscribe);
        }

        // Each variation of the outfit refers to a product; load them all to build the cards.
        Iterable variations = product.variations;
        // Presized to the variation count when variations is a Collection, or 10 otherwise; ids
        // keep variation order and duplicates are not removed.
        ArrayList<String> variationIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(variations, 10));
        for (ProductVariationConfig variation : (Iterable<ProductVariationConfig>) variations) {
            variationIds.add(variation.variationId);
        }
        // Results arrive on the main thread, which the view changes inside accept require.
        Disposable subscribe2 = IoMainSchedulers.applyIoObserveMain(getProductsService().getProductsByIds(variationIds)).subscribe(new Consumer<List<? extends Product>>() {
            @Override
            public void accept(List<? extends Product> list) {
                ((LinearLayout) findViewById(R.id.outfitPickerProductsContainerLayout)).removeAllViews();
                // The container was emptied just before, so a repeated call replaces the cards
                // instead of appending; each returned product then gets one card in list order.
                Intrinsics.checkNotNullExpressionValue(list, "products");
                for (Product product : (Iterable<Product>) list) {
                    // Created with the base activity as context and mask 14, so both style
                    // arguments are 0.
                    OutfitPickerCard outfitPickerCard = new OutfitPickerCard(getBaseActivity(), null, 0, 0, 14);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, with 26dp top,
                    // start and end margins between cards.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.topMargin = DimensionUtils.dp(26);
                    layoutParams.setMarginStart(DimensionUtils.dp(26));
                    layoutParams.setMarginEnd(DimensionUtils.dp(26));
                    ((LinearLayout) findViewById(R.id.outfitPickerProductsContainerLayout)).addView(outfitPickerCard, layoutParams);
                    // setupWithProduct runs after the card is attached; it needs the card's
                    // injected fields, which its constructor filled.
                    outfitPickerCard.setupWithProduct(product);
                }
            }
        }, ErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Kept in the activity's CompositeDisposable like the category load, so clearing it
        // cancels a pending product fetch.
        CompositeDisposable compositeDisposable2 = getBaseActivity().getState();
        Intrinsics.checkNotNullParameter(compositeDisposable2, "compositeDisposable");
        compositeDisposable2.add(subscribe2);
    }

}
