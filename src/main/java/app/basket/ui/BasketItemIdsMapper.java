/*
 * Turns a list of basket items into a product lookup. It collects each item's productId in list
 * order and passes the ids to the view's products service, whose resolveProducts Observable
 * becomes the result.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.BasketRowView;
import com.dorravex.model.BasketItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BasketItemIdsMapper implements io.reactivex.functions.Function<List<BasketItem>, io.reactivex.Observable<List<com.dorravex.model.Product>>> {
    public final BasketRowView view;

    public BasketItemIdsMapper(BasketRowView view) {
        this.view = view;
    }

    @Override
    public io.reactivex.Observable<List<com.dorravex.model.Product>> apply(List<BasketItem> value) {
        List basketItems = (List) value;
        // collectionSizeOrDefault returns the list's size here, so the id list gets one slot per
        // item; duplicate product ids are kept, not merged.
        ArrayList<String> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basketItems, 10));

        for (Iterator iterator = basketItems.iterator(); iterator.hasNext(); ) {
            BasketItem item = (BasketItem) iterator.next();
            ids.add(item.productId);
        }

        return this.view.getProductsService().resolveProducts(ids);
    }
}
