/*
 * Builds the adapter for product cards in a basket row. It takes a card provider and a description
 * listener, picks the cell style named by the config's "productListCell" screen setting, and
 * returns a vertical ProductListAdapter whose cells are sized from BasketRowView.rowHeight.
 */
package app.basket.ui;

import android.view.ViewGroup;

import com.dorravex.android.ui.basket.BasketRowView;

import app.product2.Orientation;
import app.product2.ProductCardOptions;
import app.product2.StyleVariant;
import app.settings.AppConfig;
import app.product.cell.ProductCellFactory;
import app.product.card.description.ProductCardView.DescriptionListener;
import app.product.row.ProductListAdapter;

import java.util.Objects;

public final class BasketRowCardFactory extends kotlin.jvm.internal.Lambda<ProductListAdapter> implements kotlin.jvm.functions.Function2<ProductCellFactory, DescriptionListener, ProductListAdapter> {
    public final BasketRowView view;

    public BasketRowCardFactory(BasketRowView view) {
        // Lambda's constructor takes the function's arity, which is two for invoke(first, second).
        super(2);
        this.view = view;
    }

    @Override
    public ProductListAdapter invoke(ProductCellFactory first, DescriptionListener second) {
        ProductCellFactory cardProvider = (ProductCellFactory) first;
        DescriptionListener listener = (DescriptionListener) second;
        Orientation orientation = Orientation.VERTICAL;
        AppConfig config = this.view.getVennConfig();
        StyleVariant[] variants = StyleVariant.values();
        int count = variants.length;

        // Picks the cell style configured for product lists, if any.
        StyleVariant match = null;
        for (int index = 0; index < count; ++index) {
            StyleVariant variant = variants[index];
            // Objects.equals accepts null on either side; if the setting lookup yields null, only
            // a variant whose key is null can match.
            if (Objects.equals(variant.getKey(), config.getInfo().screenConfigurations.get("productListCell"))) {
                match = variant;
                break;
            }
        }

        // With no match, for example an unknown key, the style falls back to StyleVariant.Hypatia.
        StyleVariant style = match == null ? StyleVariant.Hypatia : match;
        int width = BasketRowView.rowHeight;
        // rowHeight is used as the width; -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each cell
        // fills the available height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, -1);
        ProductCardOptions options = new ProductCardOptions(false, false, false, true);
        return new ProductListAdapter(cardProvider, orientation, listener, style, params, options);
    }
}
