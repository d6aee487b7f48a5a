/*
 * Fills a single category row each time the holder is bound. It stores the category's id, name and
 * the expanded flag on the row view, sets the title text, and loads or clears the row image. The
 * image url is the app config's categoryImages entry for that id, or else the category's own image
 * url. When the configured category style is expandedText, it also rebuilds the row's sub-item
 * list, adding one SubMenuItemView for each configured menu child whose parentId equals the row's
 * category id. Payloads are ignored, so every bind redoes all of this.
 */
package app.discover.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.model.Category;
import com.dorravex.model.config.CategoryMenuItem;
import com.dorravex.model.config.ImageConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.layout.toolbar.SubMenuItemView;
import app.ui.ImageViewLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class CategoryRowBinder extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    public final AdapterDelegateViewHolder<CategoryAdapterModel> $adapterContext;
    public final boolean $showExpanded;
    public final CategoryRowView $this_apply;

    public CategoryRowBinder(CategoryRowView categoryRowView, AdapterDelegateViewHolder<CategoryAdapterModel> adapterDelegateContext, boolean z) {
        super(1);
        this.$this_apply = categoryRowView;
        this.$adapterContext = adapterDelegateContext;
        this.$showExpanded = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "diffPayloads");
        CategoryRowView categoryRowView = this.$this_apply;
        // The category is read from the holder at bind time, so a recycled holder shows its
        // current item.
        Category category = this.$adapterContext.getItem().category;
        boolean z = this.$showExpanded;
        Objects.requireNonNull(categoryRowView);
        Intrinsics.checkNotNullParameter(category, "category");
        categoryRowView.categoryId = category.id;
        categoryRowView.categoryTitle = category.name;
        categoryRowView.subChild = z;
        ((TextView) categoryRowView.findViewById(R.id.titleTextView)).setText(category.name);
        ImageConfig image = category.image;
        // A category without an image clears the image view and its tag so the previous binding
        // does not remain.
        if (image != null) {
            // A config entry for this category id wins over the image's own url; only when there
            // is no entry is image.url used.
            String str = categoryRowView.getVennConfig().getInfo().categoryImages.get(category.id);
            if (str == null) {
                str = image.url;
            }
            // Only reload the image when the bound url changed
            if (!Intrinsics.areEqual(((SimpleDraweeView) categoryRowView.findViewById(R.id.imageView)).getTag(), str)) {
                timber.log.Timber.d("Binding category image for " + category.name + " - " + str, new Object[0]);
                SimpleDraweeView imageView = (SimpleDraweeView) categoryRowView.findViewById(R.id.imageView);
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                ImageViewLoader.loadUrl(imageView, str, 300, null, 4);
            }
            ((SimpleDraweeView) categoryRowView.findViewById(R.id.imageView)).setTag(str);
        } else {
            ((SimpleDraweeView) categoryRowView.findViewById(R.id.imageView)).setImageURI((String) null);
            ((SimpleDraweeView) categoryRowView.findViewById(R.id.imageView)).setTag(null);
        }
        // Only the expandedText style touches the title click and the sub-item layout; with other
        // styles the layout is left as it was.
        if (Intrinsics.areEqual(this.$this_apply.getVennConfig().getInfo().categoryStyle, "expandedText")) {
            ((TextView) this.$this_apply.findViewById(R.id.titleTextView)).setOnClickListener(new CategoryRowClickListener(this.$this_apply));
            ((LinearLayout) this.$this_apply.findViewById(R.id.subItemLayout)).removeAllViews();
            Iterable<CategoryMenuItem> items = this.$this_apply.getVennConfig().getInfo().categoryMenu.children;
            ArrayList childItems = new ArrayList();
            for (Object element : items) {
                // getCategoryId() is compared here after categoryId was set from this category at
                // the top of the method.
                if (Intrinsics.areEqual(((CategoryMenuItem) element).parentId, this.$this_apply.getCategoryId())) {
                    childItems.add(element);
                }
            }
            Iterator it = childItems.iterator();
            while (it.hasNext()) {
                CategoryMenuItem categoryMenuItem = (CategoryMenuItem) it.next();
                Context context = this.$this_apply.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                SubMenuItemView subMenuItemView = new SubMenuItemView(context, null, 0, 0, 14);
                subMenuItemView.setTitle(categoryMenuItem.title);
                // Each sub-item click goes to a CategoryItemClickListener bound to this row and
                // that menu item.
                subMenuItemView.setOnClickListener(new CategoryItemClickListener(this.$this_apply, categoryMenuItem));
                ((LinearLayout) this.$this_apply.findViewById(R.id.subItemLayout)).addView(subMenuItemView);
            }
        }
        return Unit.INSTANCE;
    }
}
