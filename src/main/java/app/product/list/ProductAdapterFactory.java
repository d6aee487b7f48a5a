/*
 * Adapts ProductListController's lazily built adapter to the two-argument provider that
 * attachAdapters expects. Both arguments are null-checked and then ignored, and adapterLazy caches
 * its first result, so every call for one controller returns the same ProductListAdapter instance.
 */
package app.product.list;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.product.card.description.ProductCardView;
import app.product.cell.ProductCellFactory;
import app.product.row.ProductListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ProductAdapterFactory extends Lambda<ProductListAdapter> implements Function2<ProductCellFactory, ProductCardView.DescriptionListener, ProductListAdapter> {
    public final ProductListController $controller;

    public ProductAdapterFactory(ProductListController productListController) {
        super(2);
        this.$controller = productListController;
    }

    @Override
    public final ProductListAdapter invoke(ProductCellFactory $noName_0, ProductCardView.DescriptionListener $noName_1) {
        Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        return (ProductListAdapter) this.$controller.adapterLazy.getValue();
    }
}
