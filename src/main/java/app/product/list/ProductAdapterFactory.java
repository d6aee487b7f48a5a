package app.product.list;

import e0.w.b.p;
import e0.w.c.j;

import app.product.card.description.ProductCardView;
import app.product.cell.ProductCellFactory;
import app.product.row.ProductListAdapter;

import z.f.x0.f0.d.g;

/**
 * Adapter provider that ignores the controller's factory and listener arguments.
 */
public final class ProductAdapterFactory extends j implements p<ProductCellFactory, ProductCardView.DescriptionListener, ProductListAdapter> {
    public final ProductListController $controller;

    public ProductAdapterFactory(ProductListController productListController) {
        super(2);
        this.$controller = productListController;
    }

    @Override
    public final ProductListAdapter S(ProductCellFactory $noName_0, ProductCardView.DescriptionListener $noName_1) {
        g.k($noName_0, "$noName_0");
        g.k($noName_1, "$noName_1");
        // Both arguments go unused. The result always comes from the controller's adapterLazy,
        // which is built with the controller as listener.
        return (ProductListAdapter) this.$controller.adapterLazy.getValue();
    }
}
