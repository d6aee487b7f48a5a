/*
 * Supplies one shared, stateless three-argument Kotlin function over a RecyclerView, a Boolean and
 * a View that answers true on every call; BookmarksRowView hands INSTANCE to its
 * SpacingDecoration.
 */
package app.ui.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueRecyclerCallback extends Lambda<Boolean> implements Function3<RecyclerView, Boolean, View, Boolean> {
    public static final AlwaysTrueRecyclerCallback INSTANCE = new AlwaysTrueRecyclerCallback();

    public final boolean invoke(RecyclerView recyclerView, boolean z, View view) {
        Intrinsics.checkNotNullParameter(recyclerView, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_2");
        return true;
    }

    public AlwaysTrueRecyclerCallback() {
        // The 3 passed to the Lambda base is the function's arity, matching the three parameters
        // of invoke.
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Boolean invoke(RecyclerView recyclerView, Boolean bool, View view) {
        return Boolean.valueOf(invoke(recyclerView, bool.booleanValue(), view));
    }
}
