/*
 * Shows one editable bid row per variation of the current product and collects the entered bids in
 * a shared MultiBidContext. The constructor inflates the layout, injects the public fields through
 * the AppComponent, starts an empty bids map and wires the place-bid button. setup(ModuleConfig)
 * clears the bids again, applies the background colour, then builds a MultiBidVariationView for
 * each variation and appends it to variationsLayout. The view does not work until it has been
 * injected, because each getter throws instead of returning null when its field is unset.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ProductVariationConfig;

import app.di2.AppComponent;
import app.account.ApprovalGuard;
import app.basket.ui.IntFieldParser;
import app.bookmarks.ui.CategoryMenuKt;
import app.bookmarks.ui.VariationUtilsKt;
import app.homepage.Navigator;
import timber.log.Timber;
import app.outfit.picker.BidAmountKeyListener;
import app.outfit.picker.BidFocusListener;
import app.outfit.picker.MultiBidContext;
import app.outfit.picker.MultiBidVariationView;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.QuantityBidUpdater;
import app.outfit.picker.VariationBid;
import app.settings.AppConfig;
import app.ui.ImageViewLoader;
import app.ui.module.VisibleModule;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Objects;

/**
 * Used as a page module: VisibleModule supplies onVisible/onHidden logging and
 * setup(ModuleConfig), which fills the view from the module's attributes.
 */
public final class MultiBidPickerView extends FrameLayout implements VisibleModule {
    /**
     * These public fields are assigned by injectMultiBidPicker during construction, and they can
     * also be set through the setters below.
     */
    public ApprovalGuard customerApprovalService;
    public MultiBidContext multiBidContext;
    public ProductHolder productContext;
    public Navigator router;
    public AppConfig vennConfig;

    /**
     * With defaultsMask 12, both style arguments passed to super are 0. With mask 0, defStyleAttr
     * and defStyleRes pass through unchanged.
     */
    public MultiBidPickerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // The attribute set is not passed on; bits 4 and 8 of the mask select default style values
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root puts placeBidButton and variationsLayout under this
        // view, so the findViewById calls below resolve against it.
        View.inflate(getContext(), R.layout.view_v_multi_bid_picker, this);
        // If no AppComponent is found, nothing is injected, and getMultiBidContext on the next
        // line throws UninitializedPropertyAccessException.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.injectMultiBidPicker(this);
        }
        MultiBidContext multiBidContext2 = getMultiBidContext();
        HashMap<String, VariationBid> hashMap = new HashMap<>();
        Objects.requireNonNull(multiBidContext2);
        // An empty map is installed here, so the bid listeners always find a map, even before
        // setup runs.
        multiBidContext2.bids = hashMap;
        ((VennButton) findViewById(R.id.placeBidButton)).setOnClickListener(new BidSubmitListener(this));
    }

    @Override // app.ui.module.VisibleModule
    public void onHidden() {
        VisibleModule.Companion.logHidden(this);
    }

    @Override // app.ui.module.VisibleModule
    public void onVisible() {
        VisibleModule.Companion.logVisible(this);
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        MultiBidContext multiBidContext2 = getMultiBidContext();
        Objects.requireNonNull(multiBidContext2);
        Timber.d("Clearing bid settings");
        // Bids entered under an earlier setup are dropped, so the map only holds bids for the rows
        // built below.
        multiBidContext2.bids = new HashMap<>();
        ColorConfig colorConfig = moduleConfig.attributes.backgroundColor;
        String str = colorConfig != null ? colorConfig.color : null;
        if (str != null) {
            // The background is only changed when the config carries a colour string; otherwise
            // the current background stays.
            setBackgroundColor(Integer.valueOf(ModuleUtilsKt.parseColor$default(str, 0, 1)).intValue());
        }
        Product product = getProductContext().product;
        // The early return comes before removeAllViews, so rows from a previous setup stay on
        // screen while the bids map is already empty.
        if (product == null) {
            Timber.e("Product context was null");
            return;
        }
        ((LinearLayout) findViewById(R.id.variationsLayout)).removeAllViews();
        for (ProductVariationConfig productVariationConfig : product.variations) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Each variation gets its own row view; its quantity picker and price field get
            // listeners bound to this row and variation.
            MultiBidVariationView multiBidVariationView = new MultiBidVariationView(context, null, 0, 0, 14);
            Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
            Intrinsics.checkNotNullParameter(product, "product");
            Intrinsics.checkNotNullParameter(productVariationConfig, "variation");
            // First image whose id matches the variation's image, else the product's first image
            ImageConfig imageConfig = null;
            // Only images that pass the row's alt-text preference filter are searched. The
            // fallback below takes product.images unfiltered.
            for (ImageConfig image : ModuleUtilsKt.filterImagesByAltText(product, multiBidVariationView.getImagePreferenceContext())) {
                if (Intrinsics.areEqual(image.imageId, productVariationConfig.imageId)) {
                    imageConfig = image;
                    break;
                }
            }
            // If nothing matched and the product has no images, imageConfig stays null and loadUrl
            // receives a null URL.
            if (imageConfig == null) {
                imageConfig = CollectionsKt.firstOrNull(product.images);
            }
            ImageViewLoader.loadUrl$default((SimpleDraweeView) multiBidVariationView.findViewById(R.id.imageView), imageConfig != null ? imageConfig.url : null, 400, null, 4);
            ((TextView) multiBidVariationView.findViewById(R.id.variationNameTextView)).setText(productVariationConfig.variationName);
            ((QuantityPickerView) multiBidVariationView.findViewById(R.id.quantityPickerView)).setMaxQuantity(productVariationConfig.quantity);
            ((QuantityPickerView) multiBidVariationView.findViewById(R.id.quantityPickerView)).setupForProduct(product);
            ((QuantityPickerView) multiBidVariationView.findViewById(R.id.quantityPickerView)).setupAttributes(moduleConfig.attributes);
            ((QuantityPickerView) multiBidVariationView.findViewById(R.id.quantityPickerView)).setDecrementsToZero(true);
            ((QuantityPickerView) multiBidVariationView.findViewById(R.id.quantityPickerView)).setQuantity(0);
            ((QuantityPickerView) multiBidVariationView.findViewById(R.id.quantityPickerView)).setListener(new QuantityBidUpdater(multiBidVariationView, productVariationConfig));
            // Only approved customers get the price field prefilled with the variation price; for
            // others it starts empty. new BigDecimal throws on a null or non-numeric price string,
            // which aborts the whole setup loop.
            if (multiBidVariationView.getCustomerApprovalService().isApproved()) {
                CurrencyEditText currencyEditText = (CurrencyEditText) multiBidVariationView.findViewById(R.id.currencyEditText);
                Intrinsics.checkNotNullExpressionValue(currencyEditText, "currencyEditText");
                String str3 = productVariationConfig.price;
                VariationUtilsKt.setDecimalValue(currencyEditText, new BigDecimal(str3));
            }
            ((CurrencyEditText) multiBidVariationView.findViewById(R.id.currencyEditText)).setOnKeyListener(new BidAmountKeyListener(multiBidVariationView, productVariationConfig));
            ((CurrencyEditText) multiBidVariationView.findViewById(R.id.currencyEditText)).setOnFocusChangeListener(new BidFocusListener(multiBidVariationView, productVariationConfig));
            // Font, size and text colour from the module attributes style only the currency field;
            // the quantity picker got the attributes through setupAttributes.
            AttributesConfig attributesConfig = moduleConfig.attributes;
            String str4 = attributesConfig.fontFamily;
            if (str4 != null) {
                // A font family with no entry in the row's typeface map leaves the field's current
                // typeface unchanged.
                Typeface typeface = multiBidVariationView.getTypefaces().get(str4);
                if (typeface != null) {
                    ((CurrencyEditText) multiBidVariationView.findViewById(R.id.currencyEditText)).setTypeface(typeface);
                }
            }
            Number number = attributesConfig.fontSize;
            // setTextSize(float) treats the number as scaled pixels, so a fontSize of 16 means
            // 16sp.
            if (number != null) {
                float floatValue = number.floatValue();
                ((CurrencyEditText) multiBidVariationView.findViewById(R.id.currencyEditText)).setTextSize(floatValue);
            }
            ColorConfig colorConfig2 = attributesConfig.textColor;
            String str5 = colorConfig2 != null ? colorConfig2.color : null;
            if (str5 != null) {
                // The same colour parser as the background is used, so the text colour string
                // follows the same format.
                int parseIntField$default = ModuleUtilsKt.parseColor$default(str5, 0, 1);
                ((CurrencyEditText) multiBidVariationView.findViewById(R.id.currencyEditText)).setTextColor(parseIntField$default);
            }
            ((LinearLayout) findViewById(R.id.variationsLayout)).addView(multiBidVariationView, new LinearLayout.LayoutParams(-1, -2));
        }
    }

    /**
     * The getters throw UninitializedPropertyAccessException rather than return null. Any access
     * before injection, or after a failed one, fails at once with the field's name.
     */
    public final ApprovalGuard getCustomerApprovalService() {
        ApprovalGuard approvalGuard = this.customerApprovalService;
        if (approvalGuard != null) {
            return approvalGuard;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customerApprovalService");
        throw null;
    }

    /**
     * Returns the shared bid state that the constructor and setup reset and that the row listeners
     * fill.
     */
    public final MultiBidContext getMultiBidContext() {
        MultiBidContext multiBidContext2 = this.multiBidContext;
        if (multiBidContext2 != null) {
            return multiBidContext2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("multiBidContext");
        throw null;
    }

    /**
     * setup reads the product from this holder, so the holder must have a product before setup is
     * called for any rows to appear.
     */
    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder != null) {
            return productHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productContext");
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
     * The setters reject null with an exception naming the parameter, so a field, once injected,
     * cannot be cleared back to unset through them.
     */
    public final void setCustomerApprovalService(ApprovalGuard approvalGuard) {
        Intrinsics.checkNotNullParameter(approvalGuard, "<set-?>");
        this.customerApprovalService = approvalGuard;
    }

    public final void setMultiBidContext(MultiBidContext multiBidContext2) {
        Intrinsics.checkNotNullParameter(multiBidContext2, "<set-?>");
        this.multiBidContext = multiBidContext2;
    }

    public final void setProductContext(ProductHolder productHolder) {
        Intrinsics.checkNotNullParameter(productHolder, "<set-?>");
        this.productContext = productHolder;
    }

    public final void setRouter(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<set-?>");
        this.router = navigator;
    }

    public final void setVennConfig(AppConfig vennConfig2) {
        Intrinsics.checkNotNullParameter(vennConfig2, "<set-?>");
        this.vennConfig = vennConfig2;
    }
}
