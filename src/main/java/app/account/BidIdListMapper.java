/*
 * Turns a list of auction bids into an observable of their products by collecting each bid's
 * product id and resolving them all in one repository call.
 */
package app.account;

import com.dorravex.model.AuctionBid;

import java.util.ArrayList;
import java.util.List;

import app.product.ProductRepository2;
import com.dorravex.model.Product;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class BidIdListMapper implements Function<List<AuctionBid>, Observable<List<Product>>> {
    public final AccountServices services;

    public BidIdListMapper(AccountServices accountServices) {
        this.services = accountServices;
    }

    @Override
    public final Observable<List<Product>> apply(List<AuctionBid> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        ProductRepository2 productRepository2 = this.services.productsService;
        // The list is pre-sized to the bid count; ids keep bid order and duplicates are not
        // removed, so two bids on one product pass that id twice.
        ArrayList<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AuctionBid auctionBid : list) {
            arrayList.add(auctionBid.productId);
        }
        // An empty bid list passes an empty id list on to the repository.
        return productRepository2.resolveProducts(arrayList);
    }
}
