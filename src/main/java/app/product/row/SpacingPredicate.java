package app.product.row;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e0.w.b.q;

public final class SpacingPredicate extends e0.w.c.j implements q {
    public static final SpacingPredicate INSTANCE = new SpacingPredicate();

    public SpacingPredicate() {
        super(3);
    }

    public Object H(Object obj, Object obj2, Object obj3) {
        RecyclerView recyclerView = (RecyclerView) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        View view = (View) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // True only in a vertical list when K(view) is even. For example, 0 or 2 give true and 1
        // gives false, and -1 gives false because -1 % 2 is -1.
        if (recyclerView.K(view) % 2 != 0 || !booleanValue) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
