/*
 * Shows a list of brand sections, where each item is one section's rows displayed in its own
 * nested vertical RecyclerView. The outer adapter holds the sections. On each bind it gives the
 * nested list a fresh BrandsAdapter built from three of its callbacks. It then replaces the nested
 * list's decorations with a section divider plus an optional extra one from the factory.
 */
package app.brands.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;

import app.brands.model.BrandState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrandsListAdapter extends RecyclerView.Adapter {
    public final Function1<RecyclerView, RecyclerView.ItemDecoration> extraDecorationFactory;
    public final Function1<BrandState, Unit> onItemClicked;
    public final Function1<String, Unit> onLetterSelected;
    public final Function1<String, Unit> onSectionSelected;
    /**
     * One inner list of rows per outer item. getItemCount is its size, and nothing in this class
     * changes it.
     */
    public final List<List<BrandListRow>> sections;

    public BrandsListAdapter(Function1<? super RecyclerView, ? extends RecyclerView.ItemDecoration> extraDecorationFactory, Function1<? super BrandState, Unit> onItemClicked, Function1<? super String, Unit> onLetterSelected, Function1<? super String, Unit> onSectionSelected) {
        this.extraDecorationFactory = (Function1<RecyclerView, RecyclerView.ItemDecoration>) extraDecorationFactory;
        this.onItemClicked = (Function1<BrandState, Unit>) onItemClicked;
        this.onLetterSelected = (Function1<String, Unit>) onLetterSelected;
        this.onSectionSelected = (Function1<String, Unit>) onSectionSelected;
        this.sections = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Every position uses the same holder type, because no view type is distinguished.
        return new NestedListViewHolder(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NestedListViewHolder nestedListViewHolder = (NestedListViewHolder) holder;
        // A new adapter is made on each bind instead of reusing the holder's previous one, so the
        // nested list always starts from this position's rows.
        BrandsAdapter brandsAdapter = new BrandsAdapter(this.onItemClicked, this.onLetterSelected, this.onSectionSelected);
        brandsAdapter.submitList(this.sections.get(position));
        ((RecyclerView) nestedListViewHolder.itemView).setAdapter(brandsAdapter);
        // Decorations from the section this holder showed before are all removed, from the last
        // one down, so the indices stay valid as the count shrinks.
        int itemDecorationCount = ((RecyclerView) nestedListViewHolder.itemView).getItemDecorationCount();
        if (itemDecorationCount > 0) {
            for (int index = itemDecorationCount - 1; index >= 0; index--) {
                ((RecyclerView) nestedListViewHolder.itemView).removeItemDecorationAt(index);
            }
        }
        // The predicate reads the list of the brandsAdapter just set, so the dividers follow the
        // rows just submitted. A missing drawable fails here with a NullPointerException.
        Drawable divider = ((RecyclerView) nestedListViewHolder.itemView).getContext().getDrawable(R.drawable.brands_list_section_divider);
        Objects.requireNonNull(divider);
        SectionDividerDecoration sectionDividerDecoration = new SectionDividerDecoration(divider, new DividerPredicate(brandsAdapter));
        ((RecyclerView) nestedListViewHolder.itemView).addItemDecoration(sectionDividerDecoration);
        Function1<RecyclerView, RecyclerView.ItemDecoration> factory = this.extraDecorationFactory;
        // A null factory and a factory that returns null both leave only the divider decoration.
        if (factory != null) {
            RecyclerView.ItemDecoration extraDecoration = factory.invoke((RecyclerView) nestedListViewHolder.itemView);
            if (extraDecoration != null) {
                ((RecyclerView) nestedListViewHolder.itemView).addItemDecoration(extraDecoration);
            }
        }
    }
}
