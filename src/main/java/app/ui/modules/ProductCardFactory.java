/*
 * Builds a product list adapter for the recommendations view from a cell factory and a description
 * listener. The cell style comes from the app configuration reached through the
 * ProductRecommendationsView given at construction, and each call reads that configuration again.
 */
package app.ui.modules;

import android.view.ViewGroup;

import app.product.card.description.ProductCardView.DescriptionListener;
import app.product.cell.ProductCellFactory;
import app.product.row.ProductListAdapter;
import app.product2.Orientation;
import app.product2.StyleVariant;
import app.settings.AppConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCardFactory
  extends Lambda implements Function2 {


    	/*
	====================================================================================================================
    Properties
	====================================================================================================================
     */

    public final ProductRecommendationsView screenContext;

    /*
	====================================================================================================================
    Constructor
	====================================================================================================================
     */

    public ProductCardFactory(ProductRecommendationsView productRecommendationsView) {
        // Arity 2 matches the two untyped parameters of invoke.
        super(2);
        this.screenContext = productRecommendationsView;
    }

    	/*
	====================================================================================================================
    Public methods
	====================================================================================================================
     */

    /**
     * Produces a vertical ProductListAdapter that uses the cell style configured for product
     * lists, falling back to Hypatia.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        ProductCellFactory productCellFactory = (ProductCellFactory) object;
        DescriptionListener descriptionListener = (DescriptionListener) object2;
        // Both arguments are cast before these checks, so a wrong type fails with
        // ClassCastException and a null fails with the Kotlin null-check exception.
        Intrinsics.checkNotNullParameter(productCellFactory, "cardProvider");
        Intrinsics.checkNotNullParameter(descriptionListener, "listener");

        AppConfig vennConfig = this.screenContext.getVennConfig();
        StyleVariant styleVariant = null;
        // Linear scan over every StyleVariant; the first whose key equals the configured
        // productListCell value wins. For example, a configured value matching no key leaves
        // styleVariant null and triggers the fallback; a missing map entry gives null, which
        // matches only a variant whose key is null.
        for (StyleVariant variant : StyleVariant.values()) {
            if (Intrinsics.areEqual(variant.getKey(), vennConfig.getInfo().screenConfigurations.get("productListCell"))) {
                styleVariant = variant;
                break;
            }
        }
        if (styleVariant == null) {
            styleVariant = StyleVariant.Hypatia;
        }

        return new ProductListAdapter(
          productCellFactory,
          Orientation.VERTICAL,
          descriptionListener,
          styleVariant,
          new ViewGroup.LayoutParams(ProductRecommendationsView.defaultHeight, -1),

          null, 32);
    }
}
