/*
 * Shows one configured button whose width can be fixed in dp, with an optional background colour
 * on the frame around it. setup styles the StyledButton from the module config. If a link is
 * configured, taps are wired to the injected link helper, and a link of type placeBid also starts
 * a one-second ticker that feeds PlaceBidTimer. The constructor field-injects the dependencies
 * from the app component found for this view.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lebs.android.R;
import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.di.SubscriptionHelper;
import app.di2.AppComponent;
import app.outfit.picker.ProductHolder;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class FixedWidthButton extends FrameLayout implements VisibleModule {

    @Inject
    public ProductHolder productContext;

    @Inject
    public BaseActivity baseActivity;

    @Inject
    public ButtonLinker buttonLinker;

    // Bits 4 and 8 of defaults replace defStyleAttr and defStyleRes with 0.
    public FixedWidthButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaults) {
        super(context, null, (defaults & 4) != 0 ? 0 : defStyleAttr, (defaults & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_v_fixed_width_button, this);
        // Without a component the @Inject fields stay null. setup reads the activity only for a
        // placeBid link, and the link helper only when a tap arrives.
        AppComponent component = CategoryMenuKt.getAppComponent(this);
        if (component != null) {
            component.injectFixedWidthButton(this);
        }
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        StyledButton styledButton = findViewById(R.id.styledButton);
        styledButton.setupButton(moduleConfig, -1);
        AttributesConfig attributes = moduleConfig.attributes;
        // width is in dp and is cut down by intValue, so 120.7 becomes DimensionUtils.dp(120)
        // pixels.
        Number width = attributes.width;
        if (width != null) {
            ViewUtilsKt.setWidth(styledButton, DimensionUtils.dp(width.intValue()));
        }
        ColorConfig backgroundColor = attributes.backgroundColor;
        String color = backgroundColor == null ? null : backgroundColor.color;
        // The colour is set on this frame rather than on the button, so it shows around a button
        // narrower than the frame.
        if (color != null) {
            setBackgroundColor(ModuleUtilsKt.parseColor(color, 0, 1));
        }
        LinkConfig link = attributes.link;
        // With no link, the button gets neither a click listener nor a timer.
        if (link == null) {
            return;
        }
        if ("placeBid".equals(link.type)) {
            // interval emits 0, 1, 2 and so on, one second apart, starting after the first second.
            // startWith(1L) puts a 1 ahead of that sequence, so PlaceBidTimer gets a value at once
            // and then one every second. Errors go to ErrorLogger.
            Disposable disposable = IoMainSchedulers.applyIoObserveMain(
                            Observable.interval(1L, TimeUnit.SECONDS).startWith(1L))
                    .subscribe(new PlaceBidTimer(this), ErrorLogger.instance);
            // The disposable is added to the activity's createDestroyDisposable instead of being
            // held by this view, so the ticker's lifetime follows that container.
            SubscriptionHelper.addTo(disposable, getBaseActivity().createDestroyDisposable);
        }
        // The lambda captures the link read at setup time and opens it through the link helper
        // fetched when the tap happens.
        styledButton.setOnClickListener(view -> getButtonLinker().openLink(link));
    }

    @Override
    public void onVisible() {
        VisibleModule.VisibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.VisibilityLogger.logHidden(this);
    }

    public final BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public final ButtonLinker getButtonLinker() {
        return buttonLinker;
    }

    public final ProductHolder getProductContext() {
        return productContext;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setButtonLinker(ButtonLinker buttonLinker) {
        this.buttonLinker = buttonLinker;
    }

    public final void setProductContext(ProductHolder productContext) {
        this.productContext = productContext;
    }
}
