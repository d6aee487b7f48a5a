/*
 * A frame layout that inflates the sub-category grid layout into itself and gets its router
 * injected from the app component found for this view. Its visibility hooks defer to the interface
 * defaults, and setup only null-checks its arguments, so the module config is not used here.
 * getRouter throws an uninitialized-property exception if the router was neither injected nor set.
 */
package app.discover.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lebs.android.R;
import com.dorravex.model.config.ModuleConfig;

import app.di2.AppComponent;
import app.homepage.Navigator;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryGridView extends FrameLayout implements VisibleModule {
    public Navigator router;

    @Override // app.ui.module.VisibleModule
    public void onHidden() {
        VisibleModule.DefaultImpls.onHidden(this);
    }

    @Override // app.ui.module.VisibleModule
    public void onVisible() {
        VisibleModule.DefaultImpls.onVisible(this);
    }

    @Override // app.ui.module.VisibleModule
    public void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
    }

    // i3 flags which style arguments fall back to 0; attrs is not passed on
    public SubCategoryGridView(Context context, AttributeSet attrs, int i, int i2, int i3) {
        // Example: i3 = 12 sets both style values to 0, while i3 = 4 zeros only the first and
        // keeps i2.
        super(context, null, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
        View.inflate(getContext(), R.layout.view_sub_category_grid, this);
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        // When no component is found, injection is skipped and router stays null until setRouter
        // is called.
        if (productContext != null) {
            productContext.inject(this);
        }
    }

    public final Navigator getRouter() {
        Navigator navigator = this.router;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
        return navigator;
    }

    /**
     * Null is rejected here, so once a router is set it stays non-null.
     */
    public final void setRouter(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<set-?>");
        this.router = navigator;
    }
}
