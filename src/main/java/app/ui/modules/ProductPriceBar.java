/*
 * Shows a product's price, sale price, struck-through original price and discount percentage in a
 * bar whose styling comes from a ModuleConfig. The constructor inflates the layout, binds its four
 * text views and then requests injection from the component found for this view. setup stores the
 * config and applies its colors, fonts, sizes and padding. It then shows the cheapest in-stock
 * variation, or the cheapest one overall, and subscribes to variation selections so that each
 * later selection calls showPrice again. showPrice reads the config stored by setup, and the
 * injected fields must be filled before either method runs, or the getters throw.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import adjust.core.PriceFormatter;
import com.lebs.android.databinding.ViewVProductPriceBarBinding;
import app.di.SubscriptionHelper;
import app.di2.AppComponent;
import app.account.ApprovalGuard;
import app.homepage.Typefaces;
import app.layout.feedback.ServiceDependencies;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.VariationSelector;
import app.product.ProductRepository2;
import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.settings.AppConfig;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.ColorConfigResolver;
import app.ui.module.VisibleModule;

import com.lebs.android.R;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.Optional;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPriceBar extends FrameLayout implements VisibleModule {

    /**
     * Written by setup and read by showPrice for its showDiscount flag. When a variation and
     * product are present, showPrice throws once it reaches the check while this is still null.
     */
    @Nullable public ModuleConfig moduleConfig;
    @Inject public ServiceDependencies priceTextUtils;
    @Inject public BaseActivity baseActivity;
    @Inject public ProductRepository2 productsService;
    @Inject public ProductHolder productContext;
    @Inject public VariationSelector productVariationContext;
    @Inject public AppConfig vennConfig;
    @Inject public CurrencyFormatter localFormat;
    @Inject public ColorConfigResolver priceColorUtils;
    @Inject public CurrencySelectedService currencySelectedService;
    @Inject public ApprovalGuard customerApprovalService;
    @Inject public Typefaces typefaces;

    /**
     * Built once in the constructor from the inflated views. Every access below re-reads it and
     * throws UninitializedPropertyAccessException if it is null.
     */
    public ViewVProductPriceBarBinding viewBinding;

    // Bits 4 and 8 of the mask reset the style arguments to 0; the attribute set is not passed on.
    public ProductPriceBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        // Inflated with attachToRoot false and then added by hand, so the inflated
        // ConstraintLayout becomes the single child of this freshly created FrameLayout.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.view_v_product_price_bar, this, false);
        addView(root);

        // i always holds the id that was looked up last, so when a lookup returns null the
        // exception below names exactly the view that was absent.
        int i = R.id.discountAmountTextView;
        final TextView discountAmountTextView = (TextView) root.findViewById(i);
        if (discountAmountTextView != null) {
            i = R.id.originalPriceTextView;
            final TextView originalPriceTextView = (TextView) root.findViewById(i);
            if (originalPriceTextView != null) {
                i = R.id.priceTextView;
                final TextView priceTextView = (TextView) root.findViewById(i);
                if (priceTextView != null) {
                    // The layout's root must be a ConstraintLayout; a root of any other type fails
                    // this cast with a ClassCastException before the sale view is looked up.
                    final ConstraintLayout root1 = (ConstraintLayout) root;
                    i = R.id.salePriceTextView;
                    final TextView salePriceTextView = (TextView) root.findViewById(i);
                    if (salePriceTextView != null) {
                        // The root is passed twice, once as the binding's root and once as its
                        // ConstraintLayout field, together with the four text views found above.
                        viewBinding = new ViewVProductPriceBarBinding(root1, discountAmountTextView, originalPriceTextView, priceTextView, root1, salePriceTextView);

                        // Injection runs only after the binding exists, and only when a component
                        // is found for this view. Otherwise every @Inject field remains null.
                        final AppComponent productContext = CategoryMenuKt.getProductContext(this);
                        if (productContext != null) {
                            productContext.injectProductPriceBar(this);
                        }
                        // Returning here skips the exception below, which is reached only when one
                        // of the four lookups came back null.
                        return;
                    }
                }
            }
        }
        // getResourceName turns the last looked-up id into its full resource name. For example, if
        // the price view is absent, the message ends in priceTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(i)
        ));
    }

    /**
     * Renders one variation. It puts the current price into both the regular and sale views and
     * chooses which of them is visible. While the variation is on sale, it also fills the struck
     * original price and the optional discount text. A null variation only logs an error, and a
     * null product on the holder leaves every view unchanged. It is called once from setup and
     * again for each selection emitted afterwards.
     */
    public final void showPrice(@Nullable ProductVariationConfig variation) {
        if (variation != null) {
            // The product comes from the shared ProductHolder, not from the variation, and is
            // needed to find the highest-priced variation for comparison.
            final Product product = getProductContext().product;
            if (product != null) {
                final ServiceDependencies priceTextUtils = getPriceTextUtils();
                // Read once per render, so the "from" prefix follows whatever selection state
                // holds at the moment of the call.
                final boolean hasPrimarySelection = getProductVariationContext().hasPrimarySelection();
                // The string from getPrice is parsed directly into BigDecimal; a non-numeric
                // string makes this throw NumberFormatException.
                final BigDecimal price = new BigDecimal(PriceFormatter.getPrice(variation, priceTextUtils.tracker));
                String priceFormatted = priceTextUtils.analyticsBridge.formatCurrency(price);
                // The highest-priced variation is the comparison point for the "from" prefix. When
                // it is null, or its price string is null, the comparison uses zero instead.
                final ProductVariationConfig highestPricedVariation = ProductUtilsKt.getHighestPricedVariation(product);
                String highestPriceString;
                BigDecimal highestPrice;
                if (highestPricedVariation != null
                        && (highestPriceString = PriceFormatter.getPrice(highestPricedVariation, priceTextUtils.tracker)) != null) {
                    highestPrice = new BigDecimal(highestPriceString);
                } else {
                    highestPrice = null;
                }
                // With zero as the fallback, a non-negative price never compares below it, so no
                // prefix is added. For example, a price of 20 with no highest variation gives
                // 20.compareTo(0) = 1.
                if (highestPrice == null) {
                    highestPrice = BigDecimal.ZERO;
                }
                // Prefix "from" while nothing is selected and another variation costs more.
                if (priceTextUtils.vennConfig.getInfo().showFromPrice && !hasPrimarySelection && price.compareTo(highestPrice) < 0) {
                    // Worked case: showFromPrice is true, nothing is selected, the price is 20 and
                    // the highest is 35, so compareTo returns -1 and the text becomes from_price
                    // wrapping the formatted 20. compareTo ignores scale, so 35.00 against 35
                    // returns 0 and no prefix is added.
                    priceFormatted = priceTextUtils.context.getString(R.string.from_price, priceFormatted);
                }
                // throwUninitializedPropertyAccessException always throws, so the throw null that
                // follows is never reached. The same pattern guards every view access below.
                ViewVProductPriceBarBinding binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ((TextView) binding.priceTextView).setText(priceFormatted);
                binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ((TextView) binding.salePriceTextView).setText(priceFormatted);

                // isOnSale is evaluated per render from the variation alone, and it decides the
                // visibility of all four views.
                final boolean isOnSale = ProductUtilsKt.isOnSale(variation);
                binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                TextView priceTextView = (TextView) binding.priceTextView;
                Intrinsics.checkNotNullExpressionValue(priceTextView, "viewBinding.priceTextView");
                // The price pair swaps between VISIBLE and INVISIBLE, so the hidden one of the two
                // still keeps its space in the layout.
                priceTextView.setVisibility(isOnSale ? View.INVISIBLE : View.VISIBLE);
                binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                TextView salePriceTextView = (TextView) binding.salePriceTextView;
                Intrinsics.checkNotNullExpressionValue(salePriceTextView, "viewBinding.salePriceTextView");
                salePriceTextView.setVisibility(isOnSale ? View.VISIBLE : View.INVISIBLE);

                final boolean isOnSale2 = ProductUtilsKt.isOnSale(variation);
                // moduleConfig is only stored by setup. Reaching this point before setup therefore
                // throws here, after the price pair has already been updated.
                final ModuleConfig moduleConfig = this.moduleConfig;
                boolean showDiscount;
                if (moduleConfig != null) {
                    showDiscount = moduleConfig.attributes.showDiscount;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleConfig");
                    throw null;
                }

                binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                TextView originalPriceTextView = (TextView) binding.originalPriceTextView;
                Intrinsics.checkNotNullExpressionValue(originalPriceTextView, "viewBinding.originalPriceTextView");
                // Unlike the price pair, the original price and discount views use GONE and
                // release their layout space while off sale.
                originalPriceTextView.setVisibility(isOnSale2 ? View.VISIBLE : View.GONE);

                binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                TextView discountAmountTextView = (TextView) binding.discountAmountTextView;
                Intrinsics.checkNotNullExpressionValue(discountAmountTextView, "viewBinding.discountAmountTextView");
                // The discount view is visible only when the variation is on sale and showDiscount
                // is true. On sale with showDiscount false, it stays GONE.
                discountAmountTextView.setVisibility(!isOnSale2 || !showDiscount ? View.GONE : View.VISIBLE);

                // The formatted value of PriceFormatter.originalPrice fills the original-price view only
                // while on sale. Off sale the view is hidden and its text is not touched.
                final String salePriceString = PriceFormatter.originalPrice(variation, getCurrencySelectedService());
                // If originalPrice returns null while on sale, this block is skipped and the
                // original-price view stays visible with whatever text it held before.
                if (salePriceString != null && isOnSale2) {
                    binding = viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    ((TextView) binding.originalPriceTextView).setText(getLocalFormat().formatCurrency(new BigDecimal(salePriceString)));

                    // A non-null secondary color is applied on every on-sale render. It replaces
                    // any originalPriceColor that setup applied earlier to the same view.
                    final Number secondaryColor = getPriceColorUtils().getSecondaryColor();
                    if (secondaryColor != null) {
                        final int intValue = secondaryColor.intValue();

                        binding = viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        ((TextView) binding.originalPriceTextView).setTextColor(intValue);
                    }

                    if (showDiscount) {
                        // The string from getDiscountPercentage is inserted as the format argument
                        // of the percentage_off resource.
                        final String discountCalculated = ProductUtilsKt.getDiscountPercentage(variation);

                        final String string = getContext().getString(R.string.percentage_off, discountCalculated);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.percentage_off, discountCalculated)");

                        binding = viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        ((TextView) binding.discountAmountTextView).setText(string);
                    }
                }
            }
        } else {
            // Reached only for a null variation, for example when setup finds neither an in-stock
            // nor any lowest-priced variation.
            timber.log.Timber.e("No variant to display price from", new Object[0]);
        }
    }

    @Override
    public void setup(@NonNull final ModuleConfig moduleConfig) {
        // Stored first because showPrice, which is called at the end of this method, reads
        // showDiscount from it.
        this.moduleConfig = moduleConfig;

        final AttributesConfig attributes = moduleConfig.attributes;
        final ColorConfig backgroundColor = attributes.backgroundColor;
        final String backgroundColorString = backgroundColor == null ? null : backgroundColor.color;
        if (backgroundColorString != null) {
            // The color string is parsed by ModuleUtilsKt.parseColor with the fixed arguments 0
            // and 1, and the result becomes this outer view's background.
            setBackgroundColor(Integer.valueOf(ModuleUtilsKt.parseColor(backgroundColorString, 0, 1)).intValue());
        }

        final Number padding = attributes.padding;
        if (padding != null) {
            // The padding is converted with DimensionUtils.toPixels and applied only to the left
            // and right of the inner root; top and bottom are set to 0.
            final int px = DimensionUtils.toPixels(padding.intValue());

            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((ConstraintLayout) binding.root).setPadding(px, 0, px, 0);
        }

        final ColorConfig priceColor = attributes.priceColor;
        if (priceColor != null) {
            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.priceTextView).setTextColor(
                    ModuleUtilsKt.parseColor(priceColor.color, 0, 1)
            );
        }

        final String priceFont = attributes.priceFont;
        if (priceFont != null) {
            // If typefaceForName returns null for a font name, the current typeface is left in
            // place.
            final Typeface typeface = getTypefaces().typefaceForName(priceFont);
            if (typeface != null) {
                ViewVProductPriceBarBinding binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ((TextView) binding.priceTextView).setTypeface(typeface);
            }
        }

        final Number priceFontSize = attributes.priceFontSize;
        if (priceFontSize != null) {
            final float floatValue = priceFontSize.floatValue();

            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.priceTextView).setTextSize(floatValue);
        }

        final ColorConfig salePriceColor = attributes.salePriceColor;
        if (salePriceColor != null) {
            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.salePriceTextView).setTextColor(
                    ModuleUtilsKt.parseColor(salePriceColor.color, 0, 1)
            );
        }

        final String salePriceFont = attributes.salePriceFont;
        if (salePriceFont != null) {
            final Typeface typeface = getTypefaces().typefaceForName(salePriceFont);
            if (typeface != null) {
                ViewVProductPriceBarBinding binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ((TextView) binding.salePriceTextView).setTypeface(typeface);
            }
        }

        final Number salePriceFontSize = attributes.salePriceFontSize;
        if (salePriceFontSize != null) {
            final float floatValue = salePriceFontSize.floatValue();

            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.salePriceTextView).setTextSize(floatValue);
        }

        final ColorConfig originalPriceColor = attributes.originalPriceColor;
        if (originalPriceColor != null) {
            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.originalPriceTextView).setTextColor(
                    ModuleUtilsKt.parseColor(originalPriceColor.color, 0, 1)
            );
        }

        final String originalPriceFont = attributes.originalPriceFont;
        if (originalPriceFont != null) {
            final Typeface typeface = getTypefaces().typefaceForName(originalPriceFont);
            if (typeface != null) {
                ViewVProductPriceBarBinding binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ((TextView) binding.originalPriceTextView).setTypeface(typeface);
            }
        }

        final Number originalPriceFontSize = attributes.originalPriceFontSize;
        if (originalPriceFontSize != null) {
            final float floatValue = originalPriceFontSize.floatValue();

            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.originalPriceTextView).setTextSize(floatValue);
        }
        // Discount styling is applied even when showDiscount is false, in which case the view
        // simply stays GONE.
        final ColorConfig discountColor = attributes.discountColor;
        if (discountColor != null) {
            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.discountAmountTextView).setTextColor(
                    ModuleUtilsKt.parseColor(discountColor.color, 0, 1)
            );
        }

        final String discountFont = attributes.discountFont;
        if (discountFont != null) {
            final Typeface typeface = getTypefaces().typefaceForName(discountFont);
            if (typeface != null) {
                ViewVProductPriceBarBinding binding = viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ((TextView) binding.discountAmountTextView).setTypeface(typeface);
            }
        }

        final Number discountFontSize = attributes.discountFontSize;
        if (discountFontSize != null) {
            final float floatValue = discountFontSize.floatValue();

            ViewVProductPriceBarBinding binding = viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((TextView) binding.discountAmountTextView).setTextSize(floatValue);
        }

        ViewVProductPriceBarBinding binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        TextView originalPriceTextView = (TextView) binding.originalPriceTextView;
        Intrinsics.checkNotNullExpressionValue(originalPriceTextView, "viewBinding.originalPriceTextView");
        // The strike-through is applied on every setup call, whether or not a sale is currently
        // shown.
        ViewUtilsKt.setStrikeThrough(originalPriceTextView);

        // With no product on the holder, no price is shown and no selection subscription is made.
        final Product product = getProductContext().product;
        if (product != null) {
            // Prefers the cheapest in-stock variation and falls back to the cheapest overall. If
            // both are null, showPrice only logs.
            final ProductVariationConfig lowestPricedVariation = ProductUtilsKt.getLowestPricedVariationInStock(product);
            final ProductVariationConfig variation = lowestPricedVariation != null ? lowestPricedVariation : ProductUtilsKt.getLowestPricedVariation(product);
            showPrice(variation);

            // The four handlers cover items, errors, completion and the subscription itself.
            // Errors go to PriceErrorLogger, while completion and the subscription event are
            // ignored.
            final io.reactivex.disposables.Disposable disposable = getProductVariationContext().combineSelections()
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            Optional optional = (Optional) o;
                            // An empty Optional is skipped, leaving the last rendered price on
                            // screen.
                            if (optional.isPresent()) {
                                ProductVariationConfig config = (ProductVariationConfig) optional.get();
                                ProductPriceBar.this.showPrice(config);
                            }
                        }
                    }, PriceErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

            // The subscription is added to the activity's createDestroyDisposable composite, so
            // its lifetime is tied to that composite rather than to this view.
            SubscriptionHelper.addTo(disposable, "$this$addTo", getBaseActivity().createDestroyDisposable, "compositeDisposable", disposable);
        }
    }

    /**
     * Both visibility hooks delegate to the shared VisibleModule.visibilityLogger, passing this
     * view.
     */
    @Override
    public void logVisible() {
        VisibleModule.visibilityLogger.logVisible(this);
    }

    @Override
    public void logHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    /**
     * Each getter below returns its field, or throws UninitializedPropertyAccessException while
     * the field is still null.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        return baseActivity;
    }

    public final CurrencySelectedService getCurrencySelectedService() {
        CurrencySelectedService currencySelectedService = this.currencySelectedService;
        if (currencySelectedService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencySelectedService");
            throw null;
        }
        return currencySelectedService;
    }

    public final ApprovalGuard getCustomerApprovalService() {
        ApprovalGuard customerApprovalService = this.customerApprovalService;
        if (customerApprovalService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerApprovalService");
            throw null;
        }
        return customerApprovalService;
    }

    public final CurrencyFormatter getLocalFormat() {
        CurrencyFormatter localFormat = this.localFormat;
        if (localFormat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localFormat");
            throw null;
        }
        return localFormat;
    }

    public final ColorConfigResolver getPriceColorUtils() {
        ColorConfigResolver priceColorUtils = this.priceColorUtils;
        if (priceColorUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("priceColorUtils");
            throw null;
        }
        return priceColorUtils;
    }

    public final ServiceDependencies getPriceTextUtils() {
        ServiceDependencies priceTextUtils = this.priceTextUtils;
        if (priceTextUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("priceTextUtils");
            throw null;
        }
        return priceTextUtils;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productContext = this.productContext;
        if (productContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productContext");
            throw null;
        }
        return productContext;
    }

    public final VariationSelector getProductVariationContext() {
        VariationSelector productVariationContext = this.productVariationContext;
        if (productVariationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productVariationContext");
            throw null;
        }
        return productVariationContext;
    }

    public final ProductRepository2 getProductsService() {
        ProductRepository2 productsService = this.productsService;
        if (productsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productsService");
            throw null;
        }
        return productsService;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces = this.typefaces;
        if (typefaces == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typefaces");
            throw null;
        }
        return typefaces;
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
            throw null;
        }
        return vennConfig;
    }

    /**
     * The setters assign without any check; assigning null makes the matching getter throw again.
     */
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

    public final void setPriceTextUtils(ServiceDependencies priceTextUtils) {
        this.priceTextUtils = priceTextUtils;
    }

    public final void setProductContext(ProductHolder productContext) {
        this.productContext = productContext;
    }

    public final void setProductVariationContext(VariationSelector productVariationContext) {
        this.productVariationContext = productVariationContext;
    }

    public final void setProductsService(ProductRepository2 productsService) {
        this.productsService = productsService;
    }

    public final void setTypefaces(Typefaces typefaces) {
        this.typefaces = typefaces;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        this.vennConfig = vennConfig;
    }
}
