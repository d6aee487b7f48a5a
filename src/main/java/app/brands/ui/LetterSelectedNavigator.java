/*
 * Callback for a selected letter string. It reads the fragment's navigator at call time and opens
 * a category, passing that string unchanged as the category id.
 */
package app.brands.ui;

import org.jetbrains.annotations.NotNull;

import app.homepage.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LetterSelectedNavigator extends Lambda<Unit> implements Function1<String, Unit> {

    public final BrandsFragment fragment;

    @Override
    public Unit invoke(String o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Navigator router = this.fragment.getNavigator();
        // A null navigator raises an uninitialized-property error naming router; the throw after
        // it is never reached.
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }

        Navigator.openCategory$default(router, it, null, false, 6);
        return Unit.INSTANCE;
    }

    public LetterSelectedNavigator(@NotNull BrandsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
