package app.brands;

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
import app.ui.ViewUtilsKt;
import app.ui.modules.ProductUtilsKt;

import z.f.x0.f0.d.g;

import java.util.List;

/**
 * Holds a flat list of letter header rows and brand rows, which CategoriesLoadedCallback replaces
 * as a whole.
 */
public final class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements z.g.a.d {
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
        throw new x.d(11);
    }

    @Override
    public String a(int position) {
        BrandListItem brandListItem = this.items.get(position);
        if (brandListItem instanceof BrandListItem.BrandItem) {
            return String.valueOf(e0.d0.n.z0(((BrandListItem.BrandItem) brandListItem).categoryMenuItem.title));
        }
        if (brandListItem instanceof BrandListItem.BrandHeaderItem) {
            return ((BrandListItem.BrandHeaderItem) brandListItem).title;
        }
        throw new x.d(11);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder brandLineViewHolder;
        g.k(parent, "parent");
        // Every type other than 1 gets a header holder, so these types must stay in step with
        // getItemViewType.
        if (viewType == 1) {
            brandLineViewHolder = new BrandLineViewHolder(ViewUtilsKt.inflateView(parent, R.layout.view_holder_brand_name, false, 2));
        } else {
            brandLineViewHolder = new BrandHeaderViewHolder(ViewUtilsKt.inflateView(parent, R.layout.view_holder_brand_header, false, 2));
        }
        return brandLineViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g.k(holder, "holder");
        if (getItemViewType(position) == 1) {
            BrandLineViewHolder brandLineViewHolder = (BrandLineViewHolder) holder;
            CategoryMenuItem categoryMenuItem = ((BrandListItem.BrandItem) this.items.get(position)).categoryMenuItem;
            g.k(categoryMenuItem, "categoryMenuItem");
            BrandLineItemView lineItemView = brandLineViewHolder.lineItemView;
            lineItemView.setCategoryMenuItem(categoryMenuItem);
            ((TextView) lineItemView.findViewById(R.id.brandNameTextView)).setText(categoryMenuItem.title);
            // Both branches set the logo visibility because holders are recycled. Without that, a
            // row bound earlier with a logo would keep showing it.
            if (lineItemView.getVennConfig().getInfo().showBrandLogos) {
                View logoView = (SimpleDraweeView) lineItemView.findViewById(R.id.brandLogoImageView);
                g.j(logoView, "brandLogoImageView");
                logoView.setVisibility(0);
                SimpleDraweeView logoImageView = (SimpleDraweeView) lineItemView.findViewById(R.id.brandLogoImageView);
                g.j(logoImageView, "brandLogoImageView");
                ImageViewLoader.loadImage(logoImageView, ProductUtilsKt.getLogoUrl(categoryMenuItem, lineItemView.getVennConfig()), null, null, 6);
            } else {
                View logoView = (SimpleDraweeView) lineItemView.findViewById(R.id.brandLogoImageView);
                g.j(logoView, "brandLogoImageView");
                logoView.setVisibility(8);
            }
            return;
        }
        // This line is reached only for non-brand types, so the item must be a header or the cast
        // fails.
        BrandHeaderViewHolder brandHeaderViewHolder = (BrandHeaderViewHolder) holder;
        String title = ((BrandListItem.BrandHeaderItem) this.items.get(position)).title;
        g.k(title, "headerTitle");
        FrameLayout headerItemView = brandHeaderViewHolder.headerItemView;
        ((TextView) headerItemView.findViewById(R.id.brandHeaderTextView)).setText(title);
    }
}
