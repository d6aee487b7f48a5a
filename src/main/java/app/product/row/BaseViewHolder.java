/*
 * Base class for the list's row holders, typed by the RowState kind each one shows, plus the enum
 * of row view types.
 */
package app.product.row;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<DATA extends app.product.row.RowState> extends RecyclerView.ViewHolder {

    /**
     * Ordinals serve as RecyclerView view types: LOADING is 0 and PRODUCT_ROW is 1.
     */
    public enum ViewType {
        LOADING,
        PRODUCT_ROW
    }

    public BaseViewHolder(View view) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
