/*
 * Builds the basket views the UI reads: the basket's items matched to their products, the total
 * price and the item count. loadBasketProducts watches the basket store, resolves each basket
 * list's product ids through the product repository, and pairs every item with its product and
 * saved flag. It writes back to the same store while doing so, removing items whose product or
 * variation is gone and lowering quantities above stock. totalCost prices each list
 * loadBasketProducts emits, while itemCount sums quantities straight from the store without
 * resolving products.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.ProductBasketItem;
import com.dorravex.model.BasketItem;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import app.basket.BasketManager;
import adjust.core.PriceFormatter;
import app.product.ProductRepository2;
import app.saved.ProductIdStore;
import app.settings.CurrencySelectedService;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BasketSummary {
    /**
     * Source of basket emissions and also the target of every removal (quantity 0) and stock clamp
     * made while mapping.
     */
    public final BasketManager basketRepository;
    /**
     * Only asked whether a product id is saved; the answer becomes the last argument of each
     * ProductBasketItem.
     */
    public final ProductIdStore bookmarkRepository;
    public final ProductRepository2 productsService;
    /**
     * Passed to PriceFormatter.getPrice in totalCost to pick the price for the selected currency.
     */
    public final CurrencySelectedService currencySelectedService;

    /**
     * Emits the basket items together with their products. Items whose product couldn't be
     * resolved are removed from the basket and left out of the list. Quantities above the
     * product's stock are reduced, and the emission in which that happened is dropped.
     */
    public final Observable<List<ProductBasketItem>> loadBasketProducts() {
        // distinctUntilChanged skips a basket list equal to the one before it, so an unchanged
        // list starts no new product lookup. The flatMap form with a result selector pairs each
        // basket list with the products resolved for that same list.
        return this.basketRepository.observeItems().distinctUntilChanged().subscribeOn(Schedulers.io()).flatMap(new Function<List<BasketItem>, ObservableSource<List<Product>>>() {
            @Override
            public final ObservableSource<List<Product>> apply(List<BasketItem> list) {
                List<BasketItem> list2 = list;
                Intrinsics.checkNotNullParameter(list2, "it");
                Timber.d(Intrinsics.stringPlus("Mapping basket to products ", list2));
                // Ids keep basket order; a product in the basket under two variations contributes
                // its id twice.
                ArrayList<String> productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (BasketItem basketItem : list2) {
                    productIds.add(basketItem.productId);
                }
                return BasketSummary.this.productsService.resolveProducts(productIds);
            }
        }, new BiFunction<List<BasketItem>, List<Product>, List<ProductBasketItem>>() {
            @Override
            public final List<ProductBasketItem> apply(List<BasketItem> list, List<Product> list2) {
                List<BasketItem> list3 = list;
                List<Product> list4 = list2;
                Intrinsics.checkNotNullParameter(list3, "basket");
                Intrinsics.checkNotNullParameter(list4, "products");
                // Each basket item scans the whole product list for the first product with an
                // equal id, so the work grows with basket size times product count.
                ArrayList<ProductBasketItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (BasketItem basketItem : list3) {
                    Iterator<Product> it = list4.iterator();
                    Product product = null;
                    while (true) {
                        if (it.hasNext()) {
                            Product next = it.next();
                            if (Intrinsics.areEqual(next.id, basketItem.productId)) {
                                product = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Product product2 = product;
                    if (product2 != null) {
                        arrayList.add(new ProductBasketItem(product2, basketItem.variationId, basketItem.quantity, BasketSummary.this.bookmarkRepository.containsProduct(product2.id)));
                    } else {
                        // A product that couldn't be resolved is removed by setting its quantity
                        // to 0, and its item is left out of this emission.
                        BasketSummary.this.basketRepository.updateItem(basketItem.productId, basketItem.variationId, 0);
                    }
                }
                // Only non-null items were added above, so both passes keep every element in the
                // same order; the result is a plain list with the same items.
                ArrayList<ProductBasketItem> arrayList2 = new ArrayList<>();
                for (ProductBasketItem productBasketItem : arrayList) {
                    if (productBasketItem != null) {
                        arrayList2.add(productBasketItem);
                    }
                }
                ArrayList<ProductBasketItem> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator<ProductBasketItem> it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    ProductBasketItem next2 = it2.next();
                    Intrinsics.checkNotNull(next2);
                    arrayList3.add(next2);
                }
                return arrayList3;
            }
        }).map(new Function<List<ProductBasketItem>, Pair<Boolean, List<ProductBasketItem>>>() {
            @Override
            public final Pair<Boolean, List<ProductBasketItem>> apply(List<ProductBasketItem> list) {
                List<ProductBasketItem> list2 = list;
                Intrinsics.checkNotNullParameter(list2, "productBasketItems");
                // Becomes true if any item's quantity is above its variation's stock; one such
                // item is enough to drop the whole emission downstream.
                boolean quantityReduced = false;
                for (ProductBasketItem productBasketItem : list2) {
                    // Stock is the quantity field of the variation that findVariation returns for
                    // this item.
                    int stock = productBasketItem.findVariation().quantity;
                    // Example: quantity 5 with stock 3 sets the store's quantity to 3 and marks
                    // the emission as reduced; quantity 3 with stock 3 is left alone.
                    if (productBasketItem.quantity > stock) {
                        quantityReduced = true;
                        StringBuilder sb = new StringBuilder("Detected basket item with quantity ");
                        sb.append(productBasketItem.quantity);
                        sb.append(" while product only has ");
                        sb.append(stock);
                        sb.append(", reducing quantity");
                        Timber.d(sb.toString());
                        BasketSummary.this.basketRepository.updateItem(productBasketItem.product.id, productBasketItem.variationId, stock);
                    } else {
                        Timber.d("Basket item quantities were fine.");
                    }
                }
                // The flag travels with the list so UnchangedBasketFilter can drop reduced
                // emissions and UpdatedBasketExtractor can unwrap the rest.
                return new Pair<>(Boolean.valueOf(quantityReduced), list2);
            }
        }).filter(UnchangedBasketFilter.INSTANCE).map(UpdatedBasketExtractor.INSTANCE);
    }

    /**
     * Each dependency is checked first, so a null argument throws before any field is set.
     */
    public BasketSummary(final BasketManager basketRepository, final ProductIdStore bookmarkRepository, final ProductRepository2 productsService, final CurrencySelectedService currencySelectedService) {
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(bookmarkRepository, "bookmarkRepository");
        Intrinsics.checkNotNullParameter(productsService, "productsService");
        Intrinsics.checkNotNullParameter(currencySelectedService, "currencySelectedService");
        this.basketRepository = basketRepository;
        this.bookmarkRepository = bookmarkRepository;
        this.productsService = productsService;
        this.currencySelectedService = currencySelectedService;
    }

    /**
     * Sums unit price times quantity over every list loadBasketProducts emits, starting from zero,
     * so an empty basket gives 0; one total is emitted per list.
     */
    public final Observable<BigDecimal> totalCost() {
        return loadBasketProducts().map(new Function<List<ProductBasketItem>, BigDecimal>() {
            @Override
            public final BigDecimal apply(List<ProductBasketItem> list) {
                ProductVariationConfig productVariationConfig;
                List<ProductBasketItem> list2 = list;
                Intrinsics.checkNotNullParameter(list2, "basket");
                BigDecimal bigDecimal = BigDecimal.ZERO;
                for (ProductBasketItem productBasketItem : list2) {
                    // Finds the first variation of the product whose variationId equals the
                    // item's, or leaves null if none match.
                    Iterator<ProductVariationConfig> it = productBasketItem.product.variations.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            productVariationConfig = null;
                            break;
                        }
                        productVariationConfig = it.next();
                        if (Intrinsics.areEqual(productVariationConfig.variationId, productBasketItem.variationId)) {
                            break;
                        }
                    }
                    ProductVariationConfig productVariationConfig2 = productVariationConfig;
                    if (productVariationConfig2 != null) {
                        // The price for the selected currency is turned into a BigDecimal and
                        // multiplied by the quantity; for example a price of 2.50 and a quantity
                        // of 3 add 7.50 to the total.
                        BigDecimal multiply = new BigDecimal(PriceFormatter.getPrice(productVariationConfig2, BasketSummary.this.currencySelectedService)).multiply(BigDecimal.valueOf(productBasketItem.quantity));
                        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
                        bigDecimal = bigDecimal.add(multiply);
                        Intrinsics.checkNotNullExpressionValue(bigDecimal, "this.add(other)");
                    } else {
                        Timber.d("Variation ceased to exist, removing it from basket");
                        // A variation that no longer exists adds nothing to this total and is
                        // removed from the basket by setting its quantity to 0.
                        BasketSummary.this.basketRepository.updateItem(productBasketItem.product.id, productBasketItem.variationId, 0);
                    }
                }
                return bigDecimal;
            }
        });
    }

    /**
     * Counts every basket item, including any whose product can't be resolved or whose quantity is
     * above stock, because it reads the store directly rather than loadBasketProducts.
     */
    public final Observable<Integer> itemCount() {
        return this.basketRepository.observeItems().distinctUntilChanged().map(QuantitySumMapper.INSTANCE);
    }
}
