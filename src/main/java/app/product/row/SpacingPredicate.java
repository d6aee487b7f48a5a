package app.product.row;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class SpacingPredicate extends kotlin.jvm.internal.Lambda<Boolean> implements Function3<RecyclerView, Boolean, View, Boolean> {
    public static final SpacingPredicate INSTANCE = new SpacingPredicate();

    public SpacingPredicate() {
        super(3);
    }

    public Boolean invoke(RecyclerView obj, Boolean obj2, View obj3) {
        RecyclerView recyclerView = (RecyclerView) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        View view = (View) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // True only in a vertical list when getChildAdapterPosition(view) is even. For example, 0 or 2 give true and 1
        // gives false, and -1 gives false because -1 % 2 is -1.
        if (recyclerView.getChildAdapterPosition(view) % 2 != 0 || !booleanValue) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
