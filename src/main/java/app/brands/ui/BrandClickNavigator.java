/*
 * Callback invoked with a tapped brand. It reads the fragment's navigator at click time and opens
 * the category whose id is the brand's id.
 */
package app.brands.ui;

import org.jetbrains.annotations.NotNull;

import app.brands.model.BrandState;
import app.homepage.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandClickNavigator extends Lambda<Unit> implements Function1<BrandState, Unit> {
    public final BrandsFragment fragment;

    @Override
    public Unit invoke(BrandState o) {
        BrandState brandState = (BrandState) o;
        Intrinsics.checkNotNullParameter(brandState, "it");
        Navigator router = this.fragment.getNavigator();
        // A null navigator at click time raises an uninitialized-property error naming router; the
        // throw after it is never reached.
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }

        Navigator.openCategory$default(router, brandState.id, null, false, 6);
        return Unit.INSTANCE;
    }

    public BrandClickNavigator(@NotNull BrandsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
