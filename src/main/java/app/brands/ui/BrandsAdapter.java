/*
 * RecyclerView adapter for the brands list, which mixes four row kinds: section headers, brand
 * items, a fast scroller and featured brands. getItemViewType maps each row class to a ViewType
 * ordinal. onCreateViewHolder turns that ordinal back into the matching holder and gives it the
 * right callback. onBindViewHolder then fills the holder from the row at that position, and it
 * casts holder and row by the same row class. Lists arrive through ListAdapter, which diffs each
 * new list against the current one with BrandDiffCallback.
 */
package app.brands.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.config.theme.brands.FeaturedBrandTheme;
import com.dorravex.model.config.theme.brands.ImageTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.ListCellTheme;
import com.dorravex.model.config.theme.brands.ListSectionHeaderTheme;

import org.jetbrains.annotations.NotNull;

import app.brands.model.BrandState;
import app.homepage.Typefaces;
import app.ui.ImageViewLoader;
import app.ui.ThemeApplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BrandsAdapter extends ListAdapter<BrandListRow, RecyclerView.ViewHolder> {

    @NotNull
    public final Function1<BrandState, Unit> onBrandClicked;

    @NotNull
    public final Function1<String, Unit> onLetterSelected;

    @NotNull
    public final Function1<String, Unit> onFeaturedBrandClicked;

    public BrandsAdapter(
            @NotNull Function1<? super BrandState, Unit> onBrandClicked,
            @NotNull Function1<? super String, Unit> onLetterSelected,
            @NotNull Function1<? super String, Unit> onFeaturedBrandClicked) {
        super(new BrandDiffCallback());
        Intrinsics.checkNotNullParameter(onBrandClicked, "onBrandClicked");
        Intrinsics.checkNotNullParameter(onLetterSelected, "onLetterSelected");
        Intrinsics.checkNotNullParameter(onFeaturedBrandClicked, "onFeaturedBrandClicked");
        // The wildcard function types are narrowed so holders can invoke them directly with a
        // BrandState or a String.
        this.onBrandClicked = (Function1<BrandState, Unit>) onBrandClicked;
        this.onLetterSelected = (Function1<String, Unit>) onLetterSelected;
        this.onFeaturedBrandClicked = (Function1<String, Unit>) onFeaturedBrandClicked;
    }

    public static final class BrandDiffCallback extends DiffUtil.ItemCallback<BrandListRow> {

        @Override
        public boolean areItemsTheSame(BrandListRow oldItem, BrandListRow newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(BrandListRow oldItem, BrandListRow newItem) {
            return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Reads from the list ListAdapter last committed, so position must lie within it.
        BrandListRow item = getCurrentList().get(position);
        BrandsBaseViewHolder.ViewType itemViewType;
        if (item instanceof BrandListRow.SectionRow) {
            itemViewType = BrandsBaseViewHolder.ViewType.SECTION;
        } else if (item instanceof BrandListRow.ItemRow) {
            itemViewType = BrandsBaseViewHolder.ViewType.ITEM;
        } else if (item instanceof BrandListRow.FastScrollerRow) {
            itemViewType = BrandsBaseViewHolder.ViewType.FAST_SCROLLER;
        } else {
            // Any row class outside the four known kinds throws NoWhenBranchMatchedException.
            if (!(item instanceof BrandListRow.FeaturedBrandRow)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            itemViewType = BrandsBaseViewHolder.ViewType.FEATURED_BRAND;
        }
        // Ordinals follow declaration order: FAST_SCROLLER 0, FEATURED_BRAND 1, SECTION 2, ITEM 3.
        // An ItemRow therefore yields 3.
        return itemViewType.ordinal();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder was created from this same row's view type, so each cast below matches the
        // row class tested beside it.
        BrandsBaseViewHolder thisHolder = (BrandsBaseViewHolder) holder;
        BrandListRow item = getCurrentList().get(position);
        if (item instanceof BrandListRow.SectionRow) {
            SectionHeaderViewHolder sectionHolder = (SectionHeaderViewHolder) thisHolder;
            BrandListRow.SectionRow data = (BrandListRow.SectionRow) item;
            Intrinsics.checkNotNullParameter(data, "data");
            ((TextView) sectionHolder.itemView).setText(data.text);
            LabelTheme labelTheme = null;
            // A missing section style passes a null label theme to ThemeApplier.
            ListSectionHeaderTheme style = data.style;
            if (style != null) {
                labelTheme = style.label;
            }
            Typefaces typefaces = data.typefaces;
            View itemView = sectionHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ThemeApplier.applyLabelTheme(labelTheme, typefaces, (TextView) itemView);

            // The first section header gets a top margin; a recycled header at a later position
            // gets none.
            View sectionView = holder.itemView;
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Built from the current params, which keeps the width and height set in
            // SectionHeaderViewHolder but replaces any margin left from an earlier bind.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(layoutParams);
            params.setMargins(0,
                    position == 0 ? holder.itemView.getResources().getDimensionPixelOffset(R.dimen.brands_list_top_margin) : 0,
                    0,
                    0);
            sectionView.setLayoutParams(params);
        } else if (item instanceof BrandListRow.ItemRow) {

            BrandItemViewHolder itemHolder = (BrandItemViewHolder) thisHolder;
            BrandListRow.ItemRow data = (BrandListRow.ItemRow) item;

            Intrinsics.checkNotNullParameter(data, "data");
            itemHolder.label.setText(data.state.name);

            TypedValue typedValue = new TypedValue();

            android.content.res.Resources.Theme theme = itemHolder.itemView.getContext().getTheme();
            // Resolves the theme's selectableItemBackground to a resource id, following attribute
            // references, and uses it as the label's background to give press feedback.
            theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

            itemHolder.label.setBackgroundResource(typedValue.resourceId);

            ListCellTheme style = data.style;

            // A null cell style gives ThemeApplier a null label theme.
            LabelTheme labelTheme = style != null ? style.label : null;
            ThemeApplier.applyLabelTheme(labelTheme, data.typefaces, itemHolder.label);

            // A new listener on every bind captures this row, so a recycled holder reports the
            // brand it shows now, not the one it showed before.
            itemHolder.itemView.setOnClickListener(new BrandItemClickListener(itemHolder, data));

        } else if (item instanceof BrandListRow.FastScrollerRow) {

            FastScrollerViewHolder fastScrollerHolder = (FastScrollerViewHolder) thisHolder;
            // The holder's letter callback is reattached on every bind, before the view is bound
            // with the row's scroller theme, typefaces and letter range.
            BrandListRow.FastScrollerRow data = (BrandListRow.FastScrollerRow) item;

            Intrinsics.checkNotNullParameter(data, "data");
            ((BrandsFastScrollerView) fastScrollerHolder.itemView).setOnLetterSelected((fastScrollerHolder.onLetterSelected));
            ((BrandsFastScrollerView) fastScrollerHolder.itemView)
                    .bind(data.scrollerTheme, data.typefaces, data.range);

        } else {
            if (!(item instanceof BrandListRow.FeaturedBrandRow)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            FeaturedBrandViewHolder featuredBrandHolder = (FeaturedBrandViewHolder) thisHolder;
            BrandListRow.FeaturedBrandRow data = (BrandListRow.FeaturedBrandRow) item;

            Intrinsics.checkNotNullParameter(data, "data");
            // The featured image is loaded from the row's URL into the holder's Drawee view before
            // any image theme is applied.
            String imageUrl = data.data.imageUrl;

            SimpleDraweeView imageView = (SimpleDraweeView) featuredBrandHolder.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");

            ImageViewLoader.loadUrl(imageView, imageUrl, null, null, 6);

            FeaturedBrandTheme featuredTheme = data.style;

            // Image and label themes are both optional. A null style skips the image theme and
            // gives the label a null theme.
            if (featuredTheme != null) {
                ImageTheme imageTheme = featuredTheme.imageTheme;
                if (imageTheme != null) {
                    SimpleDraweeView themedImageView = (SimpleDraweeView) featuredBrandHolder.binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(themedImageView, "binding.imageView");
                    ThemeApplier.applyImageTheme(imageTheme, themedImageView);
                }
            }


            SimpleDraweeView clickableImageView = (SimpleDraweeView) featuredBrandHolder.binding.imageView;
            // As with brand items, a fresh listener per bind carries this row's category id to the
            // holder's callback.
            clickableImageView.setOnClickListener(new FeaturedBrandClickListener(featuredBrandHolder, data));

            featuredTheme = data.style;

            Typefaces typefaces = data.typefaces;
            TextView labelView = (TextView) featuredBrandHolder.binding.rowBrandsListFeaturedBrandLabel;
            Intrinsics.checkNotNullExpressionValue(labelView, "binding.rowBrandsListFeaturedBrandLabel");

            labelView.setText(data.title);
            LabelTheme theme = featuredTheme != null ? featuredTheme.labelTheme : null;
            ThemeApplier.applyLabelTheme(theme, typefaces, labelView);


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inverse of getItemViewType: 3 maps back to ITEM. A value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException before the switch.
        BrandsBaseViewHolder.ViewType itViewType = BrandsBaseViewHolder.ViewType.values()[viewType];
        BrandsBaseViewHolder ret;
        switch (itViewType) {
            case SECTION:
                ret = new SectionHeaderViewHolder(parent);
                break;
            case ITEM:
                ret = new BrandItemViewHolder(parent, this.onBrandClicked);
                break;
            case FAST_SCROLLER:
                ret = new FastScrollerViewHolder(parent, this.onLetterSelected);
                break;
            case FEATURED_BRAND:
                ret = new FeaturedBrandViewHolder(parent, this.onFeaturedBrandClicked);
                break;
            // Each enum constant has its own case; this branch keeps ret assigned on every path.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // BrandsBaseViewHolder already extends RecyclerView.ViewHolder, so this cast only restates
        // the type.
        return (RecyclerView.ViewHolder) ret;
    }
}
