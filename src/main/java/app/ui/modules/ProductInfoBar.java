/*
 * Shows a product's price, its original or discounted price, and its sold-out state in a
 * configurable bar. setup applies the module's font, colors, text sizes and padding. It then
 * renders the ProductHolder's product from its lowest-priced in-stock variation, or else its
 * lowest-priced variation. It re-renders on each variation chosen through VariationSelector, and
 * for public auctions it polls the repository every second and stores each changed product back in
 * ProductHolder. Both subscriptions join the activity's createDestroyDisposable. showVariantPrice
 * picks between the price and sold-out states, and renderPrice fills and styles the price views.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.ApprovalGuard;
import app.base.BaseActivity;
import app.basket.ui.IntFieldParser;
import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.VariationSelector;
import adjust.core.PriceFormatter;
import app.product.ProductFetcher;
import app.product.ProductRepository;
import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.settings.AppConfig;
import app.ui.ColorConfigResolver;
import app.ui.DimensionUtils;
import app.ui.SpannableStrings;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.ProductShareButtonsView;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class ProductInfoBar extends FrameLayout implements VisibleModule {

    /**
     * App-wide config: renderPrice reads info.showFromPrice, and showVariantPrice reads
     * info.showSoldOut, the theme's soldOutColor, and the config used for tag matching.
     */
    @Inject public AppConfig vennConfig;
    @Inject public Typefaces typefaces;
    /**
     * Holds the current product that every render reads; the auction poll overwrites its product
     * with each newly fetched one.
     */
    @Inject public ProductHolder productContext;
    /**
     * hasPrimarySelection turns off the from-price wording, and combineSelections feeds the
     * re-renders started in setup.
     */
    @Inject public VariationSelector productVariationContext;
    @Inject public CurrencyFormatter localFormat;
    @Inject public ColorConfigResolver priceColorUtils;
    /**
     * When this reports the customer as not approved, renderPrice blurs both price views.
     */
    @Inject public ApprovalGuard customerApprovalService;
    @Inject public CurrencySelectedService currencySelectedService;
    @Inject public ProductRepository productService;
    /**
     * Its createDestroyDisposable collects both subscriptions that setup starts.
     */
    @Inject public BaseActivity baseActivity;

    /**
     * Set by setup and read by renderPrice for the discount-percent attribute; it stays null until
     * setup runs, and then no discount text is added.
     */
    public ModuleConfig moduleConfig;

    // bits 4 and 8 of defaultsMask fall back to zero style values
    public ProductInfoBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        // Inflates the bar layout whose price, original price, sold-out, share-button and
        // container ids are looked up below.
        View.inflate(getContext(), R.layout.view_v_product_info_bar, this);
        AppComponent component = CategoryMenuKt.getAppComponent(this);
        // If no component is found, injection is skipped and every @Inject field stays null.
        if (component != null) {
            component.injectProductInfoBar(this);
        }
    }

    /**
     * Fills priceTextView with the auction's highest bid or the variation's price, with an
     * optional from-price prefix. It then applies the primary color and the approval blur, sets
     * the visibility of the original price, and writes the original price with or without a
     * discount suffix.
     */
    public final void renderPrice(ProductVariationConfig variantConfig) {
        Product currentProduct = getProductContext().product;
        // A null product counts as not an auction.
        boolean isAuction = currentProduct == null ? false : ProductUtilsKt.isPublicAuction(currentProduct);
        AttributesConfig attributes = null;
        TextView priceTextView;
        String priceFormatted;
        if (isAuction) {
            priceTextView = (TextView) findViewById(R.id.priceTextView);
            CurrencyFormatter formatter = getLocalFormat();
            Product auctionProduct = getProductContext().product;
            String highestBid;
            BigDecimal bid;
            // A missing product or a missing highest bid gives a null amount, which is passed to
            // formatCurrency unchanged.
            if (auctionProduct != null && (highestBid = auctionProduct.getHighestBid()) != null) {
                bid = new BigDecimal(highestBid);
            } else {
                bid = null;
            }
            priceFormatted = formatter.formatCurrency(bid);
        } else {
            // With a primary variation chosen, the price shown belongs to that choice, so the
            // from-price prefix is skipped.
            boolean isVariationSelected = getProductVariationContext().hasPrimarySelection();
            String priceValue = PriceFormatter.formatPrice(variantConfig, getCurrencySelectedService());
            // formatPrice's result is parsed as a BigDecimal, so it must be a plain decimal
            // string; a null value or a non-numeric value throws here.
            BigDecimal price = new BigDecimal(priceValue);
            Product selectedProduct = getProductContext().product;
            ProductVariationConfig highestPricedVariation;
            if (selectedProduct == null) {
                highestPricedVariation = null;
            } else {
                // The highest-priced variation is the upper bound that decides whether the shown
                // price is a "from" price.
                highestPricedVariation = ProductUtilsKt.getHighestPricedVariation(selectedProduct);
            }
            String highestValue;
            BigDecimal highest;
            if (highestPricedVariation != null
                    && (highestValue = PriceFormatter.formatPrice(highestPricedVariation, getCurrencySelectedService())) != null) {
                highest = new BigDecimal(highestValue);
            } else {
                highest = null;
            }
            // Without a highest-priced variation, or without a formatted price for it, the bound
            // falls back to zero.
            BigDecimal highestPrice = highest == null ? BigDecimal.ZERO : highest;
            priceFormatted = getLocalFormat().formatCurrency(price);
            // Example: with showFromPrice on, no selection, a price of 20 and a highest variation
            // of 35, 20 < 35, so the text becomes the from_price string wrapping the formatted 20.
            // At a price of 35 the comparison fails and the plain price stays.
            if (getVennConfig().getInfo().showFromPrice && !isVariationSelected && price.compareTo(highestPrice) < 0) {
                priceFormatted = getContext().getString(R.string.from_price, priceFormatted);
            }
            priceTextView = (TextView) findViewById(R.id.priceTextView);
        }
        // From here on, the steps apply to auction bids and regular prices alike.
        priceTextView.setText(priceFormatted);

        // The resolved primary color, when present, overrides the layout's price color on every
        // render.
        Number primaryColor = getPriceColorUtils().getPrimaryColor();
        if (primaryColor != null) {
            ((TextView) findViewById(R.id.priceTextView)).setTextColor(primaryColor.intValue());
        }

        // The blur is applied on every render for unapproved customers, including the sold-out
        // path that still renders a price.
        if (!getCustomerApprovalService().isApproved()) {
            ViewUtilsKt.applyBlurMask((TextView) findViewById(R.id.priceTextView));
            ViewUtilsKt.applyBlurMask((TextView) findViewById(R.id.originalPriceTextView));
        }

        // The original price view is visible only for a variation on sale; its text is still set
        // below whenever an original price exists.
        ViewUtilsKt.setVisibleOrGone((TextView) findViewById(R.id.originalPriceTextView), ProductUtilsKt.isOnSale(variantConfig));

        // A null original price leaves the view's earlier text and color in place.
        String originalPrice = PriceFormatter.formatOriginalPrice(variantConfig, getCurrencySelectedService());
        if (originalPrice != null) {
            ((TextView) findViewById(R.id.originalPriceTextView)).setText(getLocalFormat().formatCurrency(new BigDecimal(originalPrice)));
            Number secondaryColor = getPriceColorUtils().getSecondaryColor();
            if (secondaryColor != null) {
                ((TextView) findViewById(R.id.originalPriceTextView)).setTextColor(secondaryColor.intValue());
            }

            // The module config is read at render time, so the discount format follows whatever
            // setup stored last.
            ModuleConfig currentModuleConfig = this.moduleConfig;
            if (currentModuleConfig != null) {
                attributes = currentModuleConfig.attributes;
            }
            // The discount text replaces the plain original price only when the stored attributes
            // enable showDiscountPercent.
            if (attributes != null && attributes.showDiscountPercent) {
                // Same call and inputs as the original price above, formatted again for the
                // combined text.
                String discountPrice = PriceFormatter.formatOriginalPrice(variantConfig, getCurrencySelectedService());
                if (discountPrice != null) { // Show both original price and discount percentage
                    SpannableString priceText = new SpannableString(getLocalFormat().formatCurrency(new BigDecimal(discountPrice)));
                    // Example: an original price of 50 with a discount percentage of 20 gives the
                    // formatted 50 followed by " | 20% OFF"; only that suffix is made bold.
                    String discountPercentageText = " | " + ProductUtilsKt.getDiscountPercentage(variantConfig) + "% OFF";
                    SpannableString fullText = new SpannableString(priceText.toString() + discountPercentageText);
                    SpannableStrings.setBoldSpan(fullText, discountPercentageText);
                    ((TextView) findViewById(R.id.originalPriceTextView)).setText(fullText);
                }
            }
        }
    }

    /**
     * A variation with positive quantity, or a product carrying a configured tag, gets its price
     * rendered directly. Otherwise showSoldOut replaces the price with the sold_out text; if
     * showSoldOut is off, the price is rendered and soldOutTextView is shown as well.
     */
    public final void showVariantPrice(ProductVariationConfig variantConfig) {
        // Hidden first, so a sold-out marker from an earlier variation does not stay visible when
        // a later one is priced normally.
        ViewUtilsKt.setVisibleOrGone((TextView) findViewById(R.id.soldOutTextView), false);
        if (variantConfig != null) {
            if (variantConfig.quantity > 0) {
                renderPrice(variantConfig);
                return;
            }
            Product currentProduct = getProductContext().product;
            // A product whose tag matches the config is priced even at zero quantity.
            if (currentProduct == null ? false : ProductUtilsKt.hasConfiguredTag(currentProduct, getVennConfig())) {
                renderPrice(variantConfig);
                return;
            }
        }
        if (getVennConfig().getInfo().showSoldOut) {
            // Hides the original price so that only the sold-out text remains next to it.
            ViewUtilsKt.setVisibleOrGone((TextView) findViewById(R.id.originalPriceTextView), false);
            TextView priceTextView = (TextView) findViewById(R.id.priceTextView);
            ColorConfig soldOutColor = getVennConfig().getTheme().soldOutColor;
            // Colors the label from the theme's soldOutColor; when no theme color is set, null is
            // passed to parseColorOrDefault.
            priceTextView.setTextColor(ModuleUtilsKt.parseColorOrDefault$default(soldOutColor == null ? null : soldOutColor.color, 0, 1));
            ((TextView) findViewById(R.id.priceTextView)).setText(getContext().getString(R.string.sold_out));
        } else if (variantConfig != null) {
            // Out-of-stock variation with showSoldOut off: the price stays visible and the
            // separate sold-out marker is added.
            renderPrice(variantConfig);
            ViewUtilsKt.setVisibleOrGone((TextView) findViewById(R.id.soldOutTextView), true);
        } else {
            // Reached only with a null variation and showSoldOut off; the views keep their
            // previous content.
            timber.log.Timber.e("No variant to display price from", new Object[0]);
        }
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        this.moduleConfig = moduleConfig;
        // attributes is dereferenced without a null check, so setup requires a config that carries
        // attributes.
        AttributesConfig attributes = moduleConfig.attributes;

        // Boolean.TRUE.equals treats a null hideShareButtons as false; INVISIBLE keeps the
        // buttons' space in the layout.
        if (Boolean.TRUE.equals(attributes.hideShareButtons)) {
            ProductShareButtonsView shareButtons = (ProductShareButtonsView) findViewById(R.id.productShareButtonsView);
            shareButtons.setVisibility(View.INVISIBLE);
        }
        ColorConfig backgroundColor = attributes.backgroundColor;
        String backgroundValue = backgroundColor == null ? null : backgroundColor.color;
        // Without a configured background color, the layout's background stays.
        if (backgroundValue != null) {
            setBackgroundColor(ModuleUtilsKt.parseColorOrDefault$default(backgroundValue, 0, 1));
        }
        String fontName = attributes.fontFamily;
        if (fontName != null) {
            // The font applies to both price views only when Typefaces resolves the name; an
            // unknown name leaves the layout font.
            Typeface typeface = getTypefaces().forName(fontName);
            if (typeface != null) {
                ((TextView) findViewById(R.id.priceTextView)).setTypeface(typeface);
                ((TextView) findViewById(R.id.originalPriceTextView)).setTypeface(typeface);
            }
        }

        Number priceTextSize = attributes.priceTextSize;
        // setTextSize(float) interprets the value in scaled pixels.
        if (priceTextSize != null) {
            ((TextView) findViewById(R.id.priceTextView)).setTextSize(priceTextSize.floatValue());
        }

        Number originalPriceTextSize = attributes.priceTextSize;
        if (originalPriceTextSize != null) {
            ((TextView) findViewById(R.id.originalPriceTextView)).setTextSize(originalPriceTextSize.floatValue());
        }

        ColorConfig priceTextColor = attributes.priceTextColor;
        String priceColorValue = priceTextColor == null ? null : priceTextColor.color;
        if (priceColorValue != null) {
            // A configured price color set here can still be overridden at render time by the
            // resolved primary color.
            int color = IntFieldParser.parseIntField(priceColorValue, 0, 1);
            ((TextView) findViewById(R.id.priceTextView)).setTextColor(color);
        }

        ColorConfig originalPriceTextColor = attributes.priceTextColor;
        String originalColorValue = originalPriceTextColor == null ? null : originalPriceTextColor.color;
        if (originalColorValue != null) {
            int color = IntFieldParser.parseIntField(originalColorValue, 0, 1);
            ((TextView) findViewById(R.id.originalPriceTextView)).setTextColor(color);
        }

        Number horizontalPadding = attributes.horizontalPadding;
        if (horizontalPadding != null) {
            // The value goes through DimensionUtils.toPx and is applied to the left and right
            // only; top and bottom padding become zero.
            int px = DimensionUtils.toPx(horizontalPadding.intValue());
            ((ConstraintLayout) findViewById(R.id.infoBarLayout)).setPadding(px, 0, px, 0);
        }

        // Without discount percent, the original price is struck through; with it, renderPrice
        // writes the price with a " | N% OFF" suffix instead.
        if (!attributes.showDiscountPercent) {
            ViewUtilsKt.setStrikeThrough((TextView) findViewById(R.id.originalPriceTextView));
        }

        // With no product, there is no initial render and no subscription.
        Product product = getProductContext().product;
        if (product == null) {
            return;
        }
        // The initial price prefers the lowest-priced in-stock variation and falls back to the
        // lowest-priced one overall; if both are null, showVariantPrice takes its sold-out or
        // logging path.
        ProductVariationConfig configVariation = ProductUtilsKt.getLowestPricedVariationInStock(product);
        showVariantPrice(configVariation == null ? ProductUtilsKt.getLowestPricedVariation(product) : configVariation);

        io.reactivex.Observable<Optional<ProductVariationConfig>> selections = getProductVariationContext().combineSelections();
        io.reactivex.functions.Consumer onVariantSelected = new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                Optional optionalVariant = (Optional) value;
                // Empty Optionals are ignored, so clearing a selection leaves the last shown price
                // in place.
                if (optionalVariant.isPresent()) {
                    ProductInfoBar.this.showVariantPrice((ProductVariationConfig) optionalVariant.get());
                }
            }
        };
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        // An error is logged by VariantErrorHandler and ends this stream; the completion and
        // subscription callbacks do nothing.
        io.reactivex.disposables.Disposable variantDisposable = selections.subscribe(onVariantSelected, VariantErrorHandler.INSTANCE, emptyAction, emptyConsumer);
        // Added to the activity's create-to-destroy disposables, so disposing them stops the
        // re-renders.
        getBaseActivity().createDestroyDisposable.add(variantDisposable);

        // Only public auctions poll for fresh bids.
        if (ProductUtilsKt.isPublicAuction(product)) {
            ProductRepository repository = getProductService();
            String productId = product.id;
            // Each one-second tick fetches the product through ProductFetcher. retry(5)
            // resubscribes up to five times after an error, restarting the interval, and
            // distinctUntilChanged drops a product equal to the previous one. applyIoObserveMain
            // runs the work on the io scheduler and delivers results on the main thread.
            io.reactivex.disposables.Disposable auctionDisposable = IoMainSchedulers.applyIoObserveMain(
                    io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).flatMap(new ProductFetcher<>(repository, productId)).retry(5L).distinctUntilChanged())
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object value) {
                            Product fetchedProduct = (Product) value;
                            // Written back before rendering, because renderPrice reads the highest
                            // bid from the holder rather than from this value.
                            ProductInfoBar.this.getProductContext().product = fetchedProduct;
                            // Uses the same variation choice as the initial render, applied to the
                            // fetched product.
                            ProductVariationConfig inStockVariation = ProductUtilsKt.getLowestPricedVariationInStock(fetchedProduct);
                            ProductVariationConfig variation = inStockVariation == null
                                    ? ProductUtilsKt.getLowestPricedVariation(fetchedProduct)
                                    : inStockVariation;
                            ProductInfoBar.this.showVariantPrice(variation);
                        }
                    }, ProductFetchErrorHandler.INSTANCE, emptyAction, emptyConsumer);
            getBaseActivity().createDestroyDisposable.add(auctionDisposable);
        }
    }

    @Override
    public void onVisible() {
        // Visibility changes are only reported to the shared logger on VisibleModule.
        VisibleModule.visibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    public final BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public final CurrencySelectedService getCurrencySelectedService() {
        return currencySelectedService;
    }

    public final ApprovalGuard getCustomerApprovalService() {
        return customerApprovalService;
    }

    public final CurrencyFormatter getLocalFormat() {
        return localFormat;
    }

    public final ColorConfigResolver getPriceColorUtils() {
        return priceColorUtils;
    }

    public final ProductHolder getProductContext() {
        return productContext;
    }

    public final ProductRepository getProductService() {
        return productService;
    }

    public final VariationSelector getProductVariationContext() {
        return productVariationContext;
    }

    public final Typefaces getTypefaces() {
        return typefaces;
    }

    public final AppConfig getVennConfig() {
        return vennConfig;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setCurrencySelectedService(CurrencySelectedService currencySelectedService) {
        this.currencySelectedService = currencySelectedService;
    }

    public final void setCustomerApprovalService(ApprovalGuard customerApprovalService) {
        this.customerApprovalService = customerApprovalService;
    }

    public final void setLocalFormat(CurrencyFormatter localFormat) {
        this.localFormat = localFormat;
    }

    public final void setPriceColorUtils(ColorConfigResolver priceColorUtils) {
        this.priceColorUtils = priceColorUtils;
    }

    public final void setProductContext(ProductHolder productContext) {
        this.productContext = productContext;
    }

    public final void setProductService(ProductRepository productService) {
        this.productService = productService;
    }

    public final void setProductVariationContext(VariationSelector productVariationContext) {
        this.productVariationContext = productVariationContext;
    }

    public final void setTypefaces(Typefaces typefaces) {
        this.typefaces = typefaces;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        this.vennConfig = vennConfig;
    }
}
