/*
 * Feeds a RecyclerView from a list of RowState rows, each either a product or a loading
 * placeholder. The row kind picks a view type. onCreateViewHolder turns that type back into a
 * LoadingViewHolder or into a ProductViewHolder, whose cell comes from the factory with the
 * adapter's orientation, style and options. onBindViewHolder then binds the product together with
 * the interaction listener. ProductDiffCallback decides how updates are matched, and stable ids
 * come from product ids. Any other RowState kind throws NoWhenBranchMatchedException in getItemId,
 * getItemViewType and onBindViewHolder.
 */
package app.product.row;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.product.card.description.ProductCardView.DescriptionListener;
import app.product.cell.ProductCellFactory;
import app.product.cell.ProductItemView;
import app.product2.Orientation;
import app.product2.ProductCardOptions;
import app.product2.StyleVariant;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class ProductListAdapter extends ListAdapter<RowState, RecyclerView.ViewHolder> {
    public final ProductCellFactory productCardProvider;
    public final Orientation orientation;
    public final DescriptionListener interactionListener;
    public final StyleVariant style;
    public final ViewGroup.LayoutParams layoutParams;
    public final ProductCardOptions options;

    public ProductListAdapter(ProductCellFactory productCellFactory, Orientation orientation, DescriptionListener descriptionListener, StyleVariant styleVariant, ViewGroup.LayoutParams layoutParams, ProductCardOptions productCardOptions) {
        super(new ProductDiffCallback());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCellFactory, "productCardProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionListener, "interactionListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(styleVariant, "style");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCardOptions, "options");
        this.productCardProvider = productCellFactory;
        this.orientation = orientation;
        this.interactionListener = descriptionListener;
        this.style = styleVariant;
        this.layoutParams = layoutParams;
        this.options = productCardOptions;
        // With stable ids, RecyclerView keys holders by getItemId, so each row's id must be unique
        // in the current list and must stay the same while the row is shown.
        setHasStableIds(true);
    }

    /**
     * Fills defaults from a bit mask: bit 16 replaces the given layout params with null, and bit
     * 32 replaces the options with ProductCardOptions(true, true, false, true). For example, mask
     * 48 applies both defaults and mask 0 keeps both arguments.
     */
    public ProductListAdapter(ProductCellFactory productCellFactory, Orientation orientation, DescriptionListener descriptionListener, StyleVariant styleVariant, ViewGroup.LayoutParams layoutParams, ProductCardOptions productCardOptions, int i) {
        this(productCellFactory, orientation, descriptionListener, styleVariant, (i & 16) != 0 ? null : layoutParams,
                (i & 32) != 0 ? new ProductCardOptions(true, true, false, true) : productCardOptions);
    }

    /**
     * Product rows use their product id parsed as a long, so an id of "1024" gives 1024 and a
     * non-numeric id throws NumberFormatException. Loading rows use their hash code.
     */
    public long getItemId(int i) {
        RowState data = (RowState) getCurrentList().get(i);
        if (data instanceof RowState.ProductRow) {
            return Long.parseLong(((RowState.ProductRow) data).getProductRow().getProduct().id);
        }
        if (data instanceof RowState.Loading) {
            return (long) data.hashCode();
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Returns the ViewType ordinal, which onCreateViewHolder maps back through ViewType.values()
     * and ProductGridSetup compares with PRODUCT_ROW.ordinal(). For example, a loading row gives
     * 0.
     */
    public int getItemViewType(int i) {
        RowState data = (RowState) getCurrentList().get(i);
        if (data instanceof RowState.ProductRow) {
            return BaseViewHolder.ViewType.PRODUCT_ROW.ordinal();
        }
        if (data instanceof RowState.Loading) {
            return BaseViewHolder.ViewType.LOADING.ordinal();
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders come from onCreateViewHolder, so these casts hold as long as each view type
        // matches its row kind.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        RowState data = (RowState) getCurrentList().get(i);
        if (data instanceof RowState.ProductRow) {
            ProductViewHolder productViewHolder = (ProductViewHolder) baseViewHolder;
            RowState.ProductRow productRow = (RowState.ProductRow) data;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productRow, "data");
            // Binds with the holder's own listener, which is the adapter's interactionListener
            // passed in at creation.
            productViewHolder.productItemView.bind(productRow.getProductRow().getProduct(), productViewHolder.interactionListener);
        } else if (data instanceof RowState.Loading) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) baseViewHolder;
            // A loading row has no row-specific content, so only the non-null check runs.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RowState.Loading) data, "data");
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A view type outside the enum's range throws ArrayIndexOutOfBoundsException here, before
        // the switch is reached.
        BaseViewHolder.ViewType viewType = BaseViewHolder.ViewType.values()[i];
        switch (viewType) {
            case LOADING:
                viewHolder = new LoadingViewHolder(viewGroup);
                break;
            case PRODUCT_ROW: {
                ProductCellFactory productCellFactory = this.productCardProvider;
                Context context = viewGroup.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                ProductItemView productCard = productCellFactory.createCell(context, this.orientation, this.style, this.options);
                DescriptionListener descriptionListener = this.interactionListener;
                viewHolder = new ProductViewHolder(productCard, descriptionListener);
                ViewGroup.LayoutParams layoutParams = this.layoutParams;
                // When set, the same LayoutParams object is applied to every product cell this
                // adapter creates; when null, the view keeps the params the factory gave it.
                if (layoutParams != null) {
                    View view = viewHolder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    view.setLayoutParams(layoutParams);
                }
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    /**
     * Both checks return true only for two product rows whose getProductRow() values are equal.
     * Any pair that includes a loading row gives false, so DiffUtil treats a loading row as
     * removed and a new one as inserted. Because identity and contents use the same test, an
     * edited product row also counts as a different item rather than a changed one.
     */
    public static final class ProductDiffCallback extends DiffUtil.ItemCallback<RowState> {
        public boolean areItemsTheSame(RowState obj, RowState obj2) {
            RowState oldItem = (RowState) obj;
            RowState newItem = (RowState) obj2;
            boolean bothProductRows = false;
            if ((oldItem instanceof RowState.ProductRow) && (newItem instanceof RowState.ProductRow)) {
                bothProductRows = true;
            }
            return bothProductRows && kotlin.jvm.internal.Intrinsics.areEqual(((RowState.ProductRow) oldItem).getProductRow(), ((RowState.ProductRow) newItem).getProductRow());
        }

        public boolean areContentsTheSame(RowState obj, RowState obj2) {
            RowState oldItem = (RowState) obj;
            RowState newItem = (RowState) obj2;
            boolean bothProductRows = false;
            if ((oldItem instanceof RowState.ProductRow) && (newItem instanceof RowState.ProductRow)) {
                bothProductRows = true;
            }
            return bothProductRows && kotlin.jvm.internal.Intrinsics.areEqual(((RowState.ProductRow) oldItem).getProductRow(), ((RowState.ProductRow) newItem).getProductRow());
        }
    }
}
