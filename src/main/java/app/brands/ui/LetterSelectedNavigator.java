package app.brands.ui;

import org.jetbrains.annotations.NotNull;

import app.homepage.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the selected string straight to showCategory as the category id, in the same call shape
 * as BrandClickNavigator.
 */
public final class LetterSelectedNavigator extends Lambda implements Function1 {

    public final BrandsFragment fragment;

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Navigator router = this.fragment.router;
        // Throws UninitializedPropertyAccessException if router has not been set.
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }

        Navigator.showCategory$default(router, it, null, false, 6);
        return Unit.INSTANCE;
    }

    public LetterSelectedNavigator(@NotNull BrandsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
