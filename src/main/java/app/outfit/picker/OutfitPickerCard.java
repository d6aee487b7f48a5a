/*
 * Shows one product of an outfit as a card with image, name, first-variation price,
 * single-variation selector modules and an add-to-bag button. The constructor inflates the layout,
 * injects the fields and wires image and title taps to listeners that read the card's product
 * field; setupWithProduct stores the product, loads its image and then calls
 * setupVariationSelector, which builds the price, selectors and button wiring. setupWithProduct
 * must run after injection and may be called again, since the selector container is cleared each
 * time.
 */
package app.outfit.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.model.Product;
import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.ArrayList;

import adjust.core.PriceFormatter;
import app.di2.AppComponent;
import app.homepage.Navigator;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.ModuleViewFactory;
import app.ui.modules.ButtonLinker;
import app.ui.modules.ModuleUtilsKt;
import app.ui.modules.VariationSelectorView;
import app.product.config.Pair;
import app.settings.AppConfig;
import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OutfitPickerCard extends FrameLayout {

    /**
     * Injected by injectOutfitPickerCard in the constructor; getters throw if a field was never
     * set.
     */
    public ButtonLinker buttonLinker;
    public ModuleViewFactory moduleFactory;
    public AppConfig vennConfig;
    public Navigator router;
    public CurrencyFormatter localFormat;
    public CurrencySelectedService currencySelectedService;
    public Pair imagePreferenceContext;
    /**
     * Null until setupWithProduct runs; the tap listeners read it at click time and do nothing
     * while it is null.
     */
    public Product product;

    /**
     * Bits 4 and 8 of the mask zero defStyleAttr and defStyleRes; OutfitPickerView passes 14,
     * which has both bits set (14 & 4 = 4, 14 & 8 = 8), so both become 0.
     */
    public OutfitPickerCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i) {
        super(context, null, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);

        View.inflate(getContext(), R.layout.view_outfit_picker_card, this);

        // When no component is found, injection is skipped and the first getter used later throws.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectOutfitPickerCard(this);
        }

        ((SimpleDraweeView) findViewById(R.id.productImageView)).setOnClickListener(new ProductImageClickListener(this));
        ((TextView) findViewById(R.id.productCardTitleTextView)).setOnClickListener(new ProductTitleClickListener(this));
    }

    private final void setupVariationSelector(Product product) {
        // The holder and the VariationSelector built on it are shared with every selector module
        // below and with the button linker, so all of them get this one object.
        ProductHolder productHolder = new ProductHolder();
        productHolder.product = product;
        VariationSelector variationSelector = new VariationSelector(productHolder);
        ((FrameLayout) findViewById(R.id.productVariationSelectorContainerLayout)).removeAllViews();

        // The container was just emptied, so a repeated setup does not stack selectors; only
        // modules whose moduleType is exactly VSingleVariationSelector are kept, in config order.
        Iterable modules = getVennConfig().getModules();
        ArrayList<ModuleConfig> singleVariationSelectorModules = new ArrayList<>();
        for (Object module : modules) {
            if (Intrinsics.areEqual(((ModuleConfig) module).moduleType, "VSingleVariationSelector")) {
                singleVariationSelectorModules.add((ModuleConfig) module);
            }
        }
        TextView productCardTitleTextView = (TextView) findViewById(R.id.productCardTitleTextView);
        productCardTitleTextView.setText(product.name);

        // Only the first variation sets the price; with no variations getOrNull returns null,
        // price stays null and the price text is left as it was.
        ProductVariationConfig productVariationConfig = (ProductVariationConfig) kotlin.collections.CollectionsKt.getOrNull(product.variations, 0);
        BigDecimal price = null;
        if (productVariationConfig != null) {
            // formatPrice yields a string, parsed here into BigDecimal so getLocalFormat can
            // render it, e.g. a string of 49.90 becomes localized currency text; a null string
            // skips the price.
            String currencyValue = PriceFormatter.formatPrice(productVariationConfig, getCurrencySelectedService());
            if (currencyValue != null) {
                price = new BigDecimal(currencyValue);
            }
        }
        if (price != null) {
            TextView productCardPriceTextView = (TextView) findViewById(R.id.productCardPriceTextView);
            productCardPriceTextView.setText(getLocalFormat().formatCurrency(price));
        }
        for (ModuleConfig config : singleVariationSelectorModules) {
            ModuleViewFactory moduleViewFactory = getModuleFactory();
            // createView can return any view type; only VariationSelectorView results are
            // configured and added, others are dropped.
            View moduleView = moduleViewFactory.createView(config, false);
            if (moduleView instanceof VariationSelectorView) {
                VariationSelectorView variationSelectorView = (VariationSelectorView) moduleView;
                // The override goes in before setup(config), so setup already sees this card's
                // selector.
                variationSelectorView.setProductVariationContextOverride(variationSelector);
                variationSelectorView.setup(config);
                ((FrameLayout) findViewById(R.id.productVariationSelectorContainerLayout)).addView(moduleView);
            }
        }

        // Hands the same selector to the injected button linker, whose link() the add-to-bag
        // button calls below.
        getButtonLinker().variationSelector = variationSelector;

        ((VennButton) findViewById(R.id.addToBagButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Read through the getter at click time, so it uses whatever linker the field
                // holds then.
                OutfitPickerCard.this.getButtonLinker().link();
            }
        });
    }

    /**
     * Each getter returns its injected field or throws UninitializedPropertyAccessException naming
     * it.
     */
    public final ButtonLinker getButtonLinker() {
        ButtonLinker buttonLinker2 = this.buttonLinker;
        if (buttonLinker2 != null) {
            return buttonLinker2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
        throw null;
    }

    public final CurrencySelectedService getCurrencySelectedService() {
        CurrencySelectedService currencySelectedService2 = this.currencySelectedService;
        if (currencySelectedService2 != null) {
            return currencySelectedService2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currencySelectedService");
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

    public final CurrencyFormatter getLocalFormat() {
        CurrencyFormatter currencyFormatter = this.localFormat;
        if (currencyFormatter != null) {
            return currencyFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localFormat");
        throw null;
    }

    public final ModuleViewFactory getModuleFactory() {
        ModuleViewFactory moduleViewFactory = this.moduleFactory;
        if (moduleViewFactory != null) {
            return moduleViewFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("moduleFactory");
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

    public final AppConfig getVennConfig() {
        AppConfig vennConfig2 = this.vennConfig;
        if (vennConfig2 != null) {
            return vennConfig2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        throw null;
    }

    /**
     * Setters reject null so the getters' non-null contract holds.
     */
    public final void setButtonLinker(ButtonLinker buttonLinker2) {
        Intrinsics.checkNotNullParameter(buttonLinker2, "<set-?>");
        this.buttonLinker = buttonLinker2;
    }

    public final void setCurrencySelectedService(CurrencySelectedService currencySelectedService2) {
        Intrinsics.checkNotNullParameter(currencySelectedService2, "<set-?>");
        this.currencySelectedService = currencySelectedService2;
    }

    public final void setImagePreferenceContext(Pair preferenceContext) {
        Intrinsics.checkNotNullParameter(preferenceContext, "<set-?>");
        this.imagePreferenceContext = preferenceContext;
    }

    public final void setLocalFormat(CurrencyFormatter currencyFormatter) {
        Intrinsics.checkNotNullParameter(currencyFormatter, "<set-?>");
        this.localFormat = currencyFormatter;
    }

    public final void setModuleFactory(ModuleViewFactory moduleViewFactory) {
        Intrinsics.checkNotNullParameter(moduleViewFactory, "<set-?>");
        this.moduleFactory = moduleViewFactory;
    }

    public final void setRouter(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<set-?>");
        this.router = navigator;
    }

    public final void setVennConfig(AppConfig vennConfig2) {
        Intrinsics.checkNotNullParameter(vennConfig2, "<set-?>");
        this.vennConfig = vennConfig2;
    }

    public final void setupWithProduct(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // Stored first, before any step that can throw, so image and title taps already have a
        // product to open.
        this.product = product;

        ConstraintLayout productImageConstraintLayout = (ConstraintLayout) findViewById(R.id.productImageConstraintLayout);
        Intrinsics.checkNotNullExpressionValue(productImageConstraintLayout, "productImageConstraintLayout");
        // The image's height follows the configured height multiplier, the same value the carousel
        // and bid views use.
        ViewUtilsKt.setHeightMultiplier(productImageConstraintLayout, R.id.productImageView, getVennConfig().getInfo().heightMultiplier);

        // Takes the first image left after filtering by the image preference context; no match or
        // a null URL leaves the image view unloaded.
        ImageConfig imageConfig = (ImageConfig) kotlin.collections.CollectionsKt.getOrNull(ModuleUtilsKt.filterImagesByAltText(product, getImagePreferenceContext()), 0);
        if (imageConfig != null) {
            String imageUrl = imageConfig.url;
            if (imageUrl != null) {
                SimpleDraweeView productImageView = (SimpleDraweeView) findViewById(R.id.productImageView);
                Intrinsics.checkNotNullExpressionValue(productImageView, "productImageView");
                ImageViewLoader.loadUrl(productImageView, imageUrl, 500, null, 4);
            }
        }
        // Runs last; it needs the injected config, factory and linker, so it also throws if
        // injection was skipped.
        setupVariationSelector(product);
    }

}
