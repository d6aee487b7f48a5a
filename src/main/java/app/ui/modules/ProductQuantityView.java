/*
 * Builds a module that lets the buyer pick a quantity of the current product and act on a
 * call-to-action button. The constructor inflates the layout and requests field injection from the
 * component found through this view; each getter throws if its field was never set. setup sizes
 * and colours the view, configures the picker for the injected product, keeps the shared
 * RequestCounter in step with the picker through QuantityListener, caps the picker from the
 * selected variation as it changes, and wires the button text and link. The variation subscription
 * is disposed through the activity's createDestroyDisposable.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProductVariationConfig;

import java.time.Instant;
import java.util.Optional;

import app.base.BaseActivity;
import app.base.ContentHolder;
import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.logging.Logger;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.RequestCounter;
import app.outfit.picker.VariationSelector;
import app.settings.CurrencyFormatter;
import app.settings.AppConfig;
import app.ui.ColorConfigResolver;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * This view contains a customizable quantity picker that lets buyers add quantities to their bag
 */

public final class ProductQuantityView extends FrameLayout
  implements VisibleModule {

    	/*
	====================================================================================================================
    Properties
	====================================================================================================================
     */

    public BaseActivity baseActivity;
    /**
     * The fields are filled by injection from the constructor or by the setters, and read through
     * the getters, which throw until set.
     */
    public ColorConfigResolver priceColorUtils;
    public CurrencyFormatter localFormat;
    public Typefaces typefaces;
    public ProductHolder productContext;
    public VariationSelector productVariationContext;
    public ContentHolder shareUtil;
    /**
     * Shared holder of the chosen quantity: setup seeds it and QuantityListener overwrites it on
     * each picker change.
     */
    public RequestCounter quantitySelectorContext;
    public AppConfig vennConfig;
    public ButtonLinker buttonLinker;

    /*
	====================================================================================================================
    Constructor
	====================================================================================================================
     */

    // Bits 4 and 8 of defaultsMask replace the given style values with 0.
    public ProductQuantityView(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      int defaultsMask) {
        super(context, attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(getContext(), R.layout.view_v_product_quantity_picker, this);
        // Without a component no field is injected, so setup's first getter call would throw
        // UninitializedPropertyAccessException.
        AppComponent productContext = CategoryMenuKt.getProductContext((View) this);
        if (productContext != null) {
            productContext.injectProductQuantity(this);
        }
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        AttributesConfig attributesConfig = moduleConfig.attributes;
        Number number = moduleConfig.height;
        if (number != null) {
            int intValue = number.intValue();
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.productQuantityPickerLayout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "productQuantityPickerLayout");
            // 32 dp is added to the configured height before conversion; for example a height of
            // 48 sets the layout to 80 dp in pixels, and with no height the inflated height stays.
            ViewUtilsKt.setHeight(constraintLayout, DimensionUtils.dpToPx(intValue + 32));
        }
        // string stays null unless ctaText is set below, which keeps the final text override
        // optional.
        String string = null;
        ColorConfig colorConfig = attributesConfig.backgroundColor;
        String str = colorConfig !=
          null ? colorConfig.color : null;
        if (str !=
          null) {
            // The parsed int is boxed and unboxed again; the result sets this view's own
            // background, not the picker layout's.
            setBackgroundColor(Integer.valueOf(ModuleUtilsKt.parseColorOrDefault(str, 0, 1)).intValue());
        }
        // The product comes from the injected ProductHolder, which can hold null.
        Product product = getProductContext().product;
        // Without a product, setup stops here after sizing and colouring: the picker, variation
        // subscription and button are left unconfigured.
        if (product == null) {
            Logger.warn("Product context was null");
            return;
        }
        // The picker is looked up by id for each call; all of these calls target the same view.
        int pickerId = R.id.quantityPickerView;
        ((QuantityPickerView) findViewById(pickerId)).setupForProduct(product);
        ((QuantityPickerView) findViewById(pickerId)).setupAttributes(moduleConfig.attributes);
        ((QuantityPickerView) findViewById(pickerId)).setDecrementsToZero(false);
        ((QuantityPickerView) findViewById(pickerId)).setListener(new QuantityListener());
        // Seeding here means the counter starts at the picker's current quantity even if the
        // listener never fires.
        RequestCounter quantitySelectorContext2 = getQuantitySelectorContext();
        quantitySelectorContext2.value = ((QuantityPickerView) findViewById(pickerId)).getCurrentQuantity();
        // combineSelections runs on IO and is observed on the main thread, so the picker is
        // touched only from the main thread; an empty Optional leaves the current maximum in
        // place. The complete and subscribe callbacks do nothing.
        Disposable subscribe = IoMainSchedulers.applyIoObserveMain(getProductVariationContext().combineSelections()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                Optional optional = (Optional) obj;
                // The picker is capped by the selected variation, once there is one.
                if (optional.isPresent()) {
                    ((QuantityPickerView) findViewById(R.id.quantityPickerView))
                      .setMaxQuantity(((ProductVariationConfig) optional.get()).quantity);
                }
            }
        }, ErrorLogger.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Adding the subscription to the activity's composite ties its disposal to that composite;
        // calling setup again adds another subscription.
        CompositeDisposable compositeDisposable = getBaseActivity().createDestroyDisposable;
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(subscribe);
        final LinkConfig linkConfig = attributesConfig.ctaLink;
        if (linkConfig != null) {
            // Only the exact type string placeBid switches to bidding; any other non-null link
            // gets the add-to-bag wording.
            if (Intrinsics.areEqual(linkConfig.type, "placeBid")) {
                int buttonId = R.id.addToBagButton;
                ((VennButton) findViewById(buttonId)).setButtonText(getContext().getString(R.string.place_bid));
                Instant now = Instant.now();
                Instant auctionEndTime = product.getAuctionEndTime();
                // A product with no auction end time counts as still running. For example, an end
                // time one minute before now makes auctionEnded true.
                boolean auctionEnded = auctionEndTime != null ? now.isAfter(auctionEndTime) : false;
                // Bidding is hidden once the auction has ended.
                ViewUtilsKt.setVisibleOrGone((VennButton) findViewById(buttonId), !auctionEnded);
            } else {
                ((VennButton) findViewById(R.id.addToBagButton)).setButtonText(getContext().getString(R.string.add_to_bag));
            }
            ((VennButton) findViewById(R.id.addToBagButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The linker is fetched at tap time through its throwing getter, and
                    // linkConfig is the final local captured above.
                    getButtonLinker().openLink((LinkConfig) linkConfig);
                }
            });
        }
        // ctaText, when present, overrides whichever button text was set above, even when no link
        // was configured.
        String str2 = attributesConfig.ctaText;
        if (str2 != null) {
            string = str2;
        }
        if (string != null) {
            ((VennButton) findViewById(R.id.addToBagButton)).setButtonText(string);
        }
    }

    @Override
    public void onVisible() {
        // Visibility changes are only reported to the shared module logger, here and in onHidden.
        VisibleModule.logger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.logger.logHidden(this);
    }

    /**
     * Each getter returns its injected field or throws UninitializedPropertyAccessException naming
     * it; the trailing return null is never reached.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity2 = this.baseActivity;
        if (baseActivity2 != null) {
            return baseActivity2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        return null;
    }

    public final ColorConfigResolver getPriceColorUtils() {
        ColorConfigResolver colorConfigResolver = this.priceColorUtils;
        if (colorConfigResolver != null) {
            return colorConfigResolver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("priceColorUtils");
        return null;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder != null) {
            return productHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productContext");
        return null;
    }

    public final VariationSelector getProductVariationContext() {
        VariationSelector variationSelector = this.productVariationContext;
        if (variationSelector != null) {
            return variationSelector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productVariationContext");
        return null;
    }

    public final ContentHolder getShareUtil() {
        ContentHolder contentHolder = this.shareUtil;
        if (contentHolder != null) {
            return contentHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
        return null;
    }

    public final RequestCounter getQuantitySelectorContext() {
        RequestCounter requestCounter = this.quantitySelectorContext;
        if (requestCounter != null) {
            return requestCounter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quantitySelectorContext");
        return null;
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig2 = this.vennConfig;
        if (vennConfig2 != null) {
            return vennConfig2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        return null;
    }

    public final ButtonLinker getButtonLinker() {
        ButtonLinker buttonLinker2 = this.buttonLinker;
        if (buttonLinker2 != null) {
            return buttonLinker2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
        return null;
    }

    public final CurrencyFormatter getLocalFormat() {
        CurrencyFormatter currencyFormatter = this.localFormat;
        if (currencyFormatter != null) {
            return currencyFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localFormat");
        return null;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces2 = this.typefaces;
        if (typefaces2 != null) {
            return typefaces2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typefaces");
        return null;
    }

    /**
     * Each setter rejects null, so a field once set can't be cleared through the setters.
     */
    public final void setBaseActivity(BaseActivity baseActivity2) {
        Intrinsics.checkNotNullParameter(baseActivity2, "<set-?>");
        this.baseActivity = baseActivity2;
    }

    public final void setPriceColorUtils(ColorConfigResolver colorConfigResolver) {
        Intrinsics.checkNotNullParameter(colorConfigResolver, "<set-?>");
        this.priceColorUtils = colorConfigResolver;
    }

    public final void setProductContext(ProductHolder productHolder) {
        Intrinsics.checkNotNullParameter(productHolder, "<set-?>");
        this.productContext = productHolder;
    }

    public final void setProductVariationContext(VariationSelector variationSelector) {
        Intrinsics.checkNotNullParameter(variationSelector, "<set-?>");
        this.productVariationContext = variationSelector;
    }

    public final void setShareUtil(ContentHolder contentHolder) {
        Intrinsics.checkNotNullParameter(contentHolder, "<set-?>");
        this.shareUtil = contentHolder;
    }

    public final void setQuantitySelectorContext(RequestCounter requestCounter) {
        Intrinsics.checkNotNullParameter(requestCounter, "<set-?>");
        this.quantitySelectorContext = requestCounter;
    }

    public final void setVennConfig(AppConfig vennConfig2) {
        Intrinsics.checkNotNullParameter(vennConfig2, "<set-?>");
        this.vennConfig = vennConfig2;
    }

    public final void setButtonLinker(ButtonLinker buttonLinker2) {
        Intrinsics.checkNotNullParameter(buttonLinker2, "<set-?>");
        this.buttonLinker = buttonLinker2;
    }

    public final void setLocalFormat(CurrencyFormatter currencyFormatter) {
        Intrinsics.checkNotNullParameter(currencyFormatter, "<set-?>");
        this.localFormat = currencyFormatter;
    }

    public final void setTypefaces(Typefaces typefaces2) {
        Intrinsics.checkNotNullParameter(typefaces2, "<set-?>");
        this.typefaces = typefaces2;
    }

    /*
	====================================================================================================================
    Inner Classes
	====================================================================================================================
     */
    final class QuantityListener extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            // The untyped entry unboxes the Number it receives and returns Unit, as a Kotlin
            // Function1 needs.
            invoke(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        public void invoke(int quantity) {
            // Overwrites the counter with the picker's new quantity; no bounds are checked here.
            getQuantitySelectorContext().value = quantity;
        }

        QuantityListener() {
            // Arity 1 for the single quantity argument.
            super(1);
        }
    }
}
