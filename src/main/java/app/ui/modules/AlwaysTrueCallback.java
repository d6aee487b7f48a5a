/*
 * Provides a shared three-argument callback that returns true for every call, after the typed
 * invoke rejects a null RecyclerView or View; the untyped invoke casts its arguments, unboxes the
 * Boolean and boxes the result.
 */
package app.ui.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AlwaysTrueCallback extends Lambda implements Function3 {

    public static final AlwaysTrueCallback instance = new AlwaysTrueCallback();

    @Override
    public Object invoke(Object recyclerView, Object flag, Object view) {
        return Boolean.valueOf(invoke((RecyclerView) recyclerView, ((Boolean) flag).booleanValue(), (View) view));
    }

    public boolean invoke( RecyclerView recyclerView,  boolean flag,
                           View view) {
        Intrinsics.checkNotNullParameter(recyclerView, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_2");
        return true;
    }

    public AlwaysTrueCallback() {
        // Arity 3 matches the three untyped parameters of invoke.
        super(3);
    }
}
