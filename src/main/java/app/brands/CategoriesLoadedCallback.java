/*
 * Receives the loaded brand items, swaps the fragment's progress bar for its list, and fills the
 * fragment's adapter with items sorted by title and grouped under letter headers.
 */
package app.brands;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.model.config.CategoryMenuItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CategoriesLoadedCallback implements io.reactivex.functions.Consumer<List<CategoryMenuItem>> {
    public final BrandsFragment fragment;

    public CategoriesLoadedCallback(BrandsFragment brandsFragment) {
        this.fragment = brandsFragment;
    }

    @Override
    public void accept(List<CategoryMenuItem> t) {
        List list = (List) t;
        View view;
        View view2 = null;
        View view3 = this.fragment.getView();
        if (view3 == null) {
            view = null;
        } else {
            view = view3.findViewById(R.id.progressBar);
        }
        // Both views are looked up through the fragment's current view; if it has none, the null
        // check throws instead of the view being hidden.
        Intrinsics.checkNotNullExpressionValue(view, "progressBar");
        view.setVisibility(8);
        View view4 = this.fragment.getView();
        if (view4 != null) {
            view2 = view4.findViewById(R.id.recyclerView);
        }
        Intrinsics.checkNotNullExpressionValue(view2, "recyclerView");
        view2.setVisibility(0);
        BrandListAdapter brandListAdapter = this.fragment.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Objects.requireNonNull(brandListAdapter);
        Intrinsics.checkNotNullParameter(list, "categoryMenuItems");
        List sortedItems = kotlin.collections.CollectionsKt.sortedWith(list, new BrandNameComparator<>());
        ArrayList arrayList = new ArrayList<>();
        // Starting from an empty string ensures the first item always gets a header, since any
        // one-character initial differs from it.
        String str = "";
        // A header row is inserted whenever the first letter of the title changes
        for (CategoryMenuItem categoryMenuItem : (List<CategoryMenuItem>) sortedItems) {
            // Example: titles Amber, Ash, Birch give Header A, Amber, Ash, Header B, Birch.
            // Initials compare case-sensitively and the sort puts uppercase before lowercase, so a
            // title "ash" would get its own "a" header after B. An empty title makes first throw.
            String initial = String.valueOf(kotlin.text.StringsKt.first(categoryMenuItem.title));
            if (!Intrinsics.areEqual(initial, str)) {
                arrayList.add(new BrandListItem.BrandHeaderItem(initial));
                str = initial;
            }
            arrayList.add(new BrandListItem.BrandItem(categoryMenuItem));
        }
        brandListAdapter.items = kotlin.collections.CollectionsKt.toMutableList(arrayList);
        // The whole list is replaced, so notifyDataSetChanged redraws every row.
        brandListAdapter.notifyDataSetChanged();
    }
}
