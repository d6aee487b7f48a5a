/*
 * Shows a configurable countdown to an end time stored in one of the current product's metafields.
 * setup builds the layout from the module config: one digit-and-label column per unit, colon
 * separators between them, and each digit view recorded in unitViews. It then finds the metafield
 * named by the config and parses it as a date-time. Finally it subscribes a once-a-second interval
 * whose CountdownTickObserver rewrites those digits. The activity, product holder, typefaces and
 * config are injected in the constructor through the app component, and their getters throw if
 * read before injection.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.settings.AppConfig;
import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.base.BaseActivity;
import app.outfit.picker.ProductHolder;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import app.product.config.style.FontVariant;
import app.ui.DimensionUtils;
import com.lebs.android.R;
import com.dorravex.model.Product;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.MetafieldConfig;
import com.dorravex.model.config.ModuleConfig;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownView extends FrameLayout implements VisibleModule {
    public AppConfig appConfig;
    public BaseActivity baseActivity;
    public ProductHolder productContext;
    /**
     * Maps each time unit to its digit text view, in insertion order. addUnit fills it and
     * CountdownTickObserver reads it on every tick. Unit labels are not stored here.
     */
    public final Map<TimeUnit, TextView> unitViews = new LinkedHashMap<>();
    public Typefaces typefaces;

    public CountdownView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0. The superclass
        // receives no attribute set.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating first ensures rootCountdownDigitLayout exists before addUnit and addSeparator
        // look it up.
        View.inflate(getContext(), R.layout.view_v_countdown, this);
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        // Injection runs only when an app component is found for this view. Otherwise the injected
        // fields stay null and their getters throw.
        if (appComponent != null) {
            appComponent.injectCountdownView(this);
        }
    }

    /**
     * Appends a colon between unit columns. Its 16dp top padding is the same as the columns'
     * padding. It takes the digit size (18 when unset) and the digit color, so it matches the
     * digits.
     */
    public final void addSeparator(ModuleConfig moduleConfig) {
        String str;
        TextView textView = new TextView(getContext());
        textView.setPadding(0, DimensionUtils.dpToPx(16), 0, 0);
        textView.setText(":");
        Integer num = moduleConfig.attributes.digitSize;
        float f = 18.0f;
        if (num != null) {
            f = (float) num.intValue();
        }
        textView.setTextSize(f);
        ColorConfig colorConfig = moduleConfig.attributes.digitColor;
        if (colorConfig == null) {
            str = null;
        } else {
            str = colorConfig.color;
        }
        // A missing color string is passed as null and resolved by the helper's default fallback.
        textView.setTextColor(ModuleUtilsKt.parseColorOrDefault$default(str, 0, 1));
        ((LinearLayout) findViewById(R.id.rootCountdownDigitLayout)).addView(textView);
    }

    /**
     * Builds one vertical, horizontally centred column: a digit view that shows "-" until the
     * first tick, above a localized unit label. Sizes default to 18 for digits and 12 for labels.
     * Fonts fall back to bold for digits and regular for labels when unset or when the lookup
     * returns null.
     */
    public final void addUnit(TimeUnit timeUnit, ModuleConfig moduleConfig) {
        String str;
        Typeface digitTypeface;
        String unitLabel;
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        int padding = DimensionUtils.dpToPx(16);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setGravity(1);
        TextView textView = new TextView(getContext());
        textView.setText("-");
        ColorConfig colorConfig = moduleConfig.attributes.digitColor;
        String labelColor = null;
        if (colorConfig == null) {
            str = null;
        } else {
            str = colorConfig.color;
        }
        textView.setTextColor(ModuleUtilsKt.parseColorOrDefault$default(str, 0, 1));
        Integer num = moduleConfig.attributes.digitSize;
        float f = 18.0f;
        if (num != null) {
            f = (float) num.intValue();
        }
        textView.setTextSize(f);
        textView.setGravity(1);
        FontVariant fontVariant = moduleConfig.attributes.digitFont;
        Typeface labelTypeface = null;
        if (fontVariant == null) {
            digitTypeface = null;
        } else {
            digitTypeface = getTypefaces().getTypeface(fontVariant);
        }
        if (digitTypeface == null) {
            digitTypeface = getTypefaces().getTypeface(FontVariant.bold);
        }
        textView.setTypeface(digitTypeface);
        TextView textView2 = new TextView(getContext());
        Integer num2 = moduleConfig.attributes.labelSize;
        float f2 = 12.0f;
        if (num2 != null) {
            f2 = (float) num2.intValue();
        }
        textView2.setTextSize(f2);
        textView2.setPadding(0, DimensionUtils.dpToPx(4), 0, 0);
        // Only the four units setup adds have labels; any other unit gets an empty label.
        switch (timeUnit) {
            case SECONDS:
                unitLabel = getContext().getString(R.string.seconds);
                Intrinsics.checkNotNullExpressionValue(unitLabel, "context.getString(R.string.seconds)");
                break;
            case MINUTES:
                unitLabel = getContext().getString(R.string.minutes);
                Intrinsics.checkNotNullExpressionValue(unitLabel, "context.getString(R.string.minutes)");
                break;
            case HOURS:
                unitLabel = getContext().getString(R.string.hours);
                Intrinsics.checkNotNullExpressionValue(unitLabel, "context.getString(R.string.hours)");
                break;
            case DAYS:
                unitLabel = getContext().getString(R.string.days);
                Intrinsics.checkNotNullExpressionValue(unitLabel, "context.getString(R.string.days)");
                break;
            default:
                unitLabel = "";
                break;
        }
        textView2.setText(unitLabel);
        ColorConfig colorConfig2 = moduleConfig.attributes.labelColor;
        if (colorConfig2 != null) {
            labelColor = colorConfig2.color;
        }
        textView2.setTextColor(ModuleUtilsKt.parseColorOrDefault$default(labelColor, 0, 1));
        FontVariant fontVariant3 = moduleConfig.attributes.labelFont;
        if (fontVariant3 != null) {
            labelTypeface = getTypefaces().getTypeface(fontVariant3);
        }
        if (labelTypeface == null) {
            labelTypeface = getTypefaces().getTypeface(FontVariant.regular);
        }
        textView2.setTypeface(labelTypeface);
        linearLayout.addView(textView, new FrameLayout.LayoutParams(-2, -2, 1));
        linearLayout.addView(textView2, new FrameLayout.LayoutParams(-2, -2, 1));
        // Registers only the digit view for the tick observer. A second call for the same unit
        // replaces the earlier entry, but the earlier column stays in the layout.
        this.unitViews.put(timeUnit, textView);
        ((LinearLayout) findViewById(R.id.rootCountdownDigitLayout)).addView(linearLayout);
    }

    /**
     * Throws UninitializedPropertyAccessException until injection has set the field. The getters
     * below follow the same rule.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity2 = this.baseActivity;
        if (baseActivity2 != null) {
            return baseActivity2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        throw null;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder != null) {
            return productHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productContext");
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
        AppConfig appConfig2 = this.appConfig;
        if (appConfig2 != null) {
            return appConfig2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        throw null;
    }

    @Override
    public void onHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    @Override
    public void onVisible() {
        VisibleModule.visibilityLogger.logVisible(this);
    }

    /**
     * The setters reject null, so an injected field is never set back to null.
     */
    public final void setBaseActivity(BaseActivity baseActivity2) {
        Intrinsics.checkNotNullParameter(baseActivity2, "<set-?>");
        this.baseActivity = baseActivity2;
    }

    public final void setProductContext(ProductHolder productHolder) {
        Intrinsics.checkNotNullParameter(productHolder, "<set-?>");
        this.productContext = productHolder;
    }

    public final void setTypefaces(Typefaces typefaces2) {
        Intrinsics.checkNotNullParameter(typefaces2, "<set-?>");
        this.typefaces = typefaces2;
    }

    public final void setVennConfig(AppConfig appConfig2) {
        Intrinsics.checkNotNullParameter(appConfig2, "<set-?>");
        this.appConfig = appConfig2;
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        MetafieldConfig metafieldConfig = null;
        String str;
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        ColorConfig colorConfig = moduleConfig.attributes.backgroundColor;
        if (colorConfig == null) {
            str = null;
        } else {
            str = colorConfig.color;
        }
        // Without a configured background color, the view keeps its current background.
        if (str != null) {
            setBackgroundColor(ModuleUtilsKt.parseColorOrDefault$default(str, 0, 1));
        }
        // Cleared before the units are added again, so the map holds only digit views created by
        // this call.
        this.unitViews.clear();
        // This call order sets the display from left to right: days : hours : minutes : seconds.
        addUnit(TimeUnit.DAYS, moduleConfig);
        addSeparator(moduleConfig);
        addUnit(TimeUnit.HOURS, moduleConfig);
        addSeparator(moduleConfig);
        addUnit(TimeUnit.MINUTES, moduleConfig);
        addSeparator(moduleConfig);
        addUnit(TimeUnit.SECONDS, moduleConfig);
        Product product = getProductContext().product;
        // The first metafield whose key equals metafieldKey is used. areEqual is null-safe, so a
        // null configured key matches a metafield with a null key. No product, no metafields or no
        // match means no countdown, and the digits stay "-".
        if (product != null && product.metafields != null) {
            for (MetafieldConfig metafield : product.metafields) {
                if (Intrinsics.areEqual(metafield.key, moduleConfig.attributes.metafieldKey)) {
                    metafieldConfig = metafield;
                    break;
                }
            }
        }
        if (metafieldConfig != null) {
            String endTimeText = metafieldConfig.value;
            String timeZone = moduleConfig.attributes.timeZone;
            // The value must look like "25/12/2030 18:30". It is read in the configured zone, or
            // Europe/London when none is set. A bad value starts no countdown and the digits stay
            // "-". An unknown zone id throws out of setup.
            DateTimeFormatter withZone = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.of(timeZone == null ? "Europe/London" : timeZone));
            ZonedDateTime parse;
            try {
                // The pattern has no seconds field, so the parsed end always falls on a whole
                // minute.
                parse = ZonedDateTime.parse(endTimeText, withZone);
            } catch (DateTimeParseException e) {
                return;
            }
            // Refresh the digits once a second on the main thread
            Disposable disposable = Observable.interval(1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new CountdownTickObserver(parse, this), ThrowableLogger.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // The interval emits first one second after subscribing, so "-" shows for that first
            // second. Observer errors go to ThrowableLogger.instance. The disposable is added to
            // the activity's createDestroyDisposable composite, and this view never disposes it
            // itself.
            CompositeDisposable compositeDisposable = getBaseActivity().createDestroyDisposable;
            compositeDisposable.add(disposable);
        }
    }
}
