/*
 * Builds a vertical ProductListAdapter for a VCategoryRow from a cell factory and a description
 * listener. Each adapter gets margin layout params with an 8dp top margin. Its style variant is
 * the StyleVariant whose key equals the row config's "productListCell" screen configuration, or
 * Hypatia when no key matches.
 */
package app.ui.modules;

import android.view.ViewGroup;

import app.settings.AppConfig;
import app.product2.Orientation;
import app.product2.StyleVariant;
import app.ui.DimensionUtils;
import app.product.cell.ProductCellFactory;
import app.product.card.description.ProductCardView.DescriptionListener;
import app.product.row.ProductListAdapter;
import com.dorravex.android.ui.module.widget.VCategoryRow;

import java.util.Objects;

public final class CategoryCardFactory extends kotlin.jvm.internal.Lambda<ProductListAdapter> implements kotlin.jvm.functions.Function2<ProductCellFactory, DescriptionListener, ProductListAdapter> {
    public final VCategoryRow row;

    @Override
    public ProductListAdapter invoke(ProductCellFactory o, DescriptionListener o1) {
        ProductCellFactory cardProvider = (ProductCellFactory) o;
        DescriptionListener listener = (DescriptionListener) o1;
        Orientation orientation = Orientation.VERTICAL;
        // VCategoryRow.ROW_HEIGHT is given as the width here, and the height fills the parent.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                VCategoryRow.ROW_HEIGHT, ViewGroup.LayoutParams.MATCH_PARENT);
        int cellMargin = DimensionUtils.dpToPx(8);
        layoutParams.setMargins( 0, cellMargin, 0, 0);
        AppConfig config = this.row.getVennConfig();
        StyleVariant[] variants = StyleVariant.values();
        int count = variants.length;
        StyleVariant matchedVariant;
        int index = 0;

        // Find the variant whose key is configured as the product list cell style.
        while(true) {
            if (index < count) {
                StyleVariant variant = variants[index];
                // The configured value is looked up again on each pass, so the loop runs at most
                // once per variant.
                if (!Objects.equals(variant.getKey(), config.getInfo().screenConfigurations.get("productListCell"))) {
                    ++index;
                    continue;
                }

                matchedVariant = variant;
                break;
            }

            // Reached only after every variant was compared without a match, for example when no
            // variant key equals the configured value.
            matchedVariant = null;
            break;
        }

        StyleVariant styleVariant;
        // A missing match falls back to Hypatia, so the adapter always receives a non-null
        // variant.
        if (matchedVariant == null) {
            styleVariant = StyleVariant.Hypatia;
        } else {
            styleVariant = matchedVariant;
        }
        return new ProductListAdapter(cardProvider, orientation, listener, styleVariant, layoutParams, null, 32);
    }

    public CategoryCardFactory(VCategoryRow row) {
        // Passes the arity of two to Lambda.
        super(2);
        this.row = row;
    }
}
