/*
 * Shows a flat list that mixes letter headers and brand rows, with view type 1 for brands and 2
 * for headers. The items list is replaced wholesale from outside and starts empty, and each
 * callback looks up the item at the position and acts on its subtype. getSectionTitle supplies the
 * letter that a fast-scroll handle shows. onBindViewHolder fills a brand row's name and, depending
 * on a config flag, its logo.
 */
package app.brands;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.brands.BrandLineItemView;
import com.dorravex.model.config.CategoryMenuItem;

import app.ui.ImageViewLoader;
import app.ui.modules.ProductUtilsKt;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionTitleProvider {
    /**
     * Starts empty, so the list shows no rows until a caller assigns items and notifies the
     * adapter.
     */
    public List<? extends BrandListItem> items = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public int getItemViewType(int position) {
        BrandListItem brandListItem = this.items.get(position);
        if (brandListItem instanceof BrandListItem.BrandItem) {
            return 1;
        }
        if (brandListItem instanceof BrandListItem.BrandHeaderItem) {
            return 2;
        }
        // Only the two item subtypes are expected; anything else throws.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public String getSectionTitle(int position) {
        BrandListItem brandListItem = this.items.get(position);
        if (brandListItem instanceof BrandListItem.BrandItem) {
            // A brand's section is the first character of its title, which throws on an empty
            // title; for a header the whole header title is used, which is already that letter.
            return String.valueOf(kotlin.text.StringsKt.first(((BrandListItem.BrandItem) brandListItem).categoryMenuItem.title));
        }
        if (brandListItem instanceof BrandListItem.BrandHeaderItem) {
            return ((BrandListItem.BrandHeaderItem) brandListItem).title;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder brandLineViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than 1 gets a header holder, so the type values here must stay in
        // step with getItemViewType.
        if (viewType == 1) {
            brandLineViewHolder = new BrandLineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_brand_name, parent, false));
        } else {
            brandLineViewHolder = new BrandHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_brand_header, parent, false));
        }
        return brandLineViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The casts rely on RecyclerView passing a holder that was created for this position's
        // view type.
        if (getItemViewType(position) == 1) {
            BrandLineViewHolder brandLineViewHolder = (BrandLineViewHolder) holder;
            CategoryMenuItem categoryMenuItem = ((BrandListItem.BrandItem) this.items.get(position)).categoryMenuItem;
            Intrinsics.checkNotNullParameter(categoryMenuItem, "categoryMenuItem");
            BrandLineItemView lineItemView = brandLineViewHolder.lineItemView;
            lineItemView.setCategoryMenuItem(categoryMenuItem);
            ((TextView) lineItemView.findViewById(R.id.brandNameTextView)).setText(categoryMenuItem.title);
            // The logo is shown (0 is VISIBLE) and loaded from the item's image URL only when the
            // config enables brand images; otherwise it is set to GONE (8), so a recycled row does
            // not keep a logo from a previous item.
            if (lineItemView.getVennConfig().getInfo().brandImagesOnBrandPage) {
                View logoView = (SimpleDraweeView) lineItemView.findViewById(R.id.brandLogoImageView);
                Intrinsics.checkNotNullExpressionValue(logoView, "brandLogoImageView");
                logoView.setVisibility(0);
                SimpleDraweeView logoImageView = (SimpleDraweeView) lineItemView.findViewById(R.id.brandLogoImageView);
                Intrinsics.checkNotNullExpressionValue(logoImageView, "brandLogoImageView");
                ImageViewLoader.loadUrl(logoImageView, ProductUtilsKt.getImageUrl(categoryMenuItem, lineItemView.getVennConfig()), null, null, 6);
            } else {
                View logoView = (SimpleDraweeView) lineItemView.findViewById(R.id.brandLogoImageView);
                Intrinsics.checkNotNullExpressionValue(logoView, "brandLogoImageView");
                logoView.setVisibility(8);
            }
            return;
        }
        BrandHeaderViewHolder brandHeaderViewHolder = (BrandHeaderViewHolder) holder;
        // Header rows only set their text; the title is the letter chosen when the list was built.
        String title = ((BrandListItem.BrandHeaderItem) this.items.get(position)).title;
        Intrinsics.checkNotNullParameter(title, "headerTitle");
        FrameLayout headerItemView = brandHeaderViewHolder.headerItemView;
        ((TextView) headerItemView.findViewById(R.id.brandHeaderTextView)).setText(title);
    }
}
