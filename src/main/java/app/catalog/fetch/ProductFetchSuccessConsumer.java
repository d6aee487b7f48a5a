/*
 * Takes a fetched Product and passes its id to the default item-selected handling with the
 * fragment's router, then hides the loading indicator.
 */
package app.catalog.fetch;

import com.dorravex.model.Product;

import app.ui.ProductActionListener;

public final class ProductFetchSuccessConsumer implements io.reactivex.functions.Consumer<Object> {
    public final WebViewFragment fragment;

    public ProductFetchSuccessConsumer(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void accept(Object o) {
        Product product = (Product) o;
        // Selection is started before the loader is hidden.
        ProductActionListener.Defaults.onItemSelected(this.fragment.getRouter(), product.id, false, 2, null);
        this.fragment.setLoadingVisible(false);
    }
}
