/*
 * Renders one variation row for a multi-bid flow. The constructor inflates the layout, has the
 * product's dependency component inject the public fields, then sizes and scales the image from
 * app config and sets the bid field's locale from the selected currency. The static
 * updateBidTooLowMessage compares the typed bid with a variation's price and shows or hides the
 * warning text, and showBidTooLowWarning forwards to it. Every getter throws if its field was
 * never injected, so any code reading them needs injection to have happened first.
 */
package app.outfit.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.Locale;

import app.di2.AppComponent;
import app.di.CurrencyCountryMapper;
import app.di.StoreLocaleManager;
import app.homepage.Typefaces;
import app.account.ApprovalGuard;
import app.bookmarks.ui.CategoryMenuKt;
import app.bookmarks.ui.VariationUtilsKt;
import app.product.config.Pair;
import app.settings.AppConfig;
import app.settings.CurrencyFormatter;
import app.settings.CurrencySelectedService;
import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiBidVariationView extends FrameLayout {

    /**
     * Filled by injectMultiBidVariationView in the constructor or through the setters; reads go
     * through the getters, which refuse a null field.
     */
    public MultiBidContext multiBidContext;
    public AppConfig vennConfig;
    public ApprovalGuard customerApprovalService;
    public StoreLocaleManager localeUtil;
    public Pair imagePreferenceContext;
    public CurrencyFormatter localFormat;
    public CurrencySelectedService currencySelectedService;
    public Typefaces typefaces;

    /**
     * The last argument is a bit mask of defaults: bit 4 replaces defStyleAttr with 0 and bit 8
     * replaces defStyleRes with 0, so a mask of 12 yields 0 for both whatever was passed.
     */
    public MultiBidVariationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i) {
        super(context, null, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);

        // Inflating first puts the child views in place before any findViewById below.
        View.inflate(getContext(), R.layout.view_multi_bid_variation, this);

        // Injection must precede the getVennConfig call below; if no component is found the fields
        // stay null and that call throws.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectMultiBidVariationView(this);
        }

        double imageHeightMultiplier = getVennConfig().getInfo().heightMultiplier;
        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "constraintLayout");
        SimpleDraweeView imageView = findViewById(R.id.imageView);
        ViewUtilsKt.setHeightMultiplier(constraintLayout, imageView.getId(), imageHeightMultiplier);
        // An optional scale type name from config; when it is absent the image keeps its current
        // scale type.
        String backgroundImageUrl = getVennConfig().getInfo().imageScaleType;
        if (backgroundImageUrl != null) {
            SimpleDraweeView imageView2 = (SimpleDraweeView) findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView2, "imageView");
            ViewUtilsKt.setScaleTypeByName(imageView2, backgroundImageUrl);
        }
        // The edit text's locale starts from the store locale and replaces only its region with
        // the country mapped from the selected currency code, which steers how CurrencyEditText
        // formats amounts.
        String currencyCode = getCurrencySelectedService().getCurrencyCode();
        StoreLocaleManager localeUtil2 = getLocaleUtil();
        ((CurrencyEditText) findViewById(R.id.currencyEditText)).setLocale(new Locale.Builder().setLocale(localeUtil2.getLocale()).setRegion(CurrencyCountryMapper.toCountryCode(currencyCode)).build());
    }

    // Shows the "bid not enough" message when the entered bid is below the variation's price.
    public static final void updateBidTooLowMessage(MultiBidVariationView view, ProductVariationConfig variation) {
        CurrencyEditText currencyEditText = (CurrencyEditText) view.findViewById(R.id.currencyEditText);
        BigDecimal bid = VariationUtilsKt.getDecimalValue(currencyEditText);
        // compareTo below zero means strictly less: with a price of 20, a bid of 19.99 shows the
        // warning while a bid of exactly 20 hides it.
        boolean bidTooLow = bid.compareTo(new BigDecimal(variation.price)) < 0;
        Context context = view.getContext();
        Object[] formatArgs = new Object[1];
        CurrencyFormatter localFormat = view.getLocalFormat();
        // The text is rebuilt on every call, even when it will be hidden, so it always names the
        // current variation's formatted price.
        formatArgs[0] = localFormat.formatCurrency(new BigDecimal(variation.price));
        String message = context.getString(R.string.auction_unit_bid_not_enough, formatArgs);
        ((TextView) view.findViewById(R.id.bidTooLowTextView)).setText(message);
        // setVisible takes the flag from the comparison, so a later high enough bid hides the
        // warning again on the next call.
        ViewUtilsKt.setVisible((TextView) ((TextView) view.findViewById(R.id.bidTooLowTextView)).findViewById(R.id.bidTooLowTextView), bidTooLow);
    }

    // The name the bid field listeners use.
    public static final void showBidTooLowWarning(MultiBidVariationView view, ProductVariationConfig variation) {
        // Pure delegation; change the check in updateBidTooLowMessage so both entry points stay in
        // step.
        updateBidTooLowMessage(view, variation);
    }

    /**
     * Each getter below returns its field or throws UninitializedPropertyAccessException naming
     * that field, so a missing injection fails at first use rather than with a
     * NullPointerException later.
     */
    public final CurrencySelectedService getCurrencySelectedService() {
        CurrencySelectedService currencySelectedService2 = this.currencySelectedService;
        if (currencySelectedService2 != null) {
            return currencySelectedService2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currencySelectedService");
        throw null;
    }

    public final ApprovalGuard getCustomerApprovalService() {
        ApprovalGuard approvalGuard = this.customerApprovalService;
        if (approvalGuard != null) {
            return approvalGuard;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customerApprovalService");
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

    public final StoreLocaleManager getLocaleUtil() {
        StoreLocaleManager storeLocaleManager = this.localeUtil;
        if (storeLocaleManager != null) {
            return storeLocaleManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localeUtil");
        throw null;
    }

    public final MultiBidContext getMultiBidContext() {
        MultiBidContext multiBidContext2 = this.multiBidContext;
        if (multiBidContext2 != null) {
            return multiBidContext2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("multiBidContext");
        throw null;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces2 = this.typefaces;
        if (typefaces2 != null) {
            return typefaces2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typefaces");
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
     * Each setter below rejects null through checkNotNullParameter, keeping the getters' non-null
     * guarantee.
     */
    public final void setCurrencySelectedService(CurrencySelectedService currencySelectedService2) {
        Intrinsics.checkNotNullParameter(currencySelectedService2, "<set-?>");
        this.currencySelectedService = currencySelectedService2;
    }

    public final void setCustomerApprovalService(ApprovalGuard approvalGuard) {
        Intrinsics.checkNotNullParameter(approvalGuard, "<set-?>");
        this.customerApprovalService = approvalGuard;
    }

    public final void setImagePreferenceContext(Pair preferenceContext) {
        Intrinsics.checkNotNullParameter(preferenceContext, "<set-?>");
        this.imagePreferenceContext = preferenceContext;
    }

    public final void setLocalFormat(CurrencyFormatter currencyFormatter) {
        Intrinsics.checkNotNullParameter(currencyFormatter, "<set-?>");
        this.localFormat = currencyFormatter;
    }

    public final void setLocaleUtil(StoreLocaleManager storeLocaleManager) {
        Intrinsics.checkNotNullParameter(storeLocaleManager, "<set-?>");
        this.localeUtil = storeLocaleManager;
    }

    public final void setMultiBidContext(MultiBidContext multiBidContext2) {
        Intrinsics.checkNotNullParameter(multiBidContext2, "<set-?>");
        this.multiBidContext = multiBidContext2;
    }

    public final void setTypefaces(Typefaces typefaces2) {
        Intrinsics.checkNotNullParameter(typefaces2, "<set-?>");
        this.typefaces = typefaces2;
    }

    public final void setVennConfig(AppConfig vennConfig2) {
        Intrinsics.checkNotNullParameter(vennConfig2, "<set-?>");
        this.vennConfig = vennConfig2;
    }

}
