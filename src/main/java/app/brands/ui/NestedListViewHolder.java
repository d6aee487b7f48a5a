/*
 * Wraps a newly created RecyclerView as the item view, filling its parent in both directions, with
 * a vertical, non-reversed linear layout and default item animations. BrandsListAdapter sets its
 * adapter and decorations later.
 */
package app.brands.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public NestedListViewHolder(Context context) {
        super(new RecyclerView(context, null));
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ((RecyclerView) this.itemView).setLayoutManager(new LinearLayoutManager(context, 1, false));
        ((RecyclerView) this.itemView).setItemAnimator(new DefaultItemAnimator());
    }
}
