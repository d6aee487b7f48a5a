/*
 * Creates a list item view by inflating the given layout resource id with the parent's context.
 * Passing the parent gives the view its layout parameters, and attachToRoot false leaves attaching
 * to the list. It holds no state, so one shared INSTANCE is used.
 */
package app.discover.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SquareViewInflater extends Lambda<View> implements Function2<ViewGroup, Integer, View> {
    public static final SquareViewInflater INSTANCE = new SquareViewInflater();

    public SquareViewInflater() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final View invoke(ViewGroup viewGroup, Integer num) {
        ViewGroup parent = viewGroup;
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(intValue, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
        return inflate;
    }
}
