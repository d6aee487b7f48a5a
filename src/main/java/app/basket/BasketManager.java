package app.basket;

import io.reactivex.Observable;
import com.dorravex.model.BasketItem;
import com.dorravex.model.Product;

import java.util.List;

public interface BasketManager {
    final class BasketManagerKt {
        // Bit 4 of the mask means no quantity was given, so it defaults to 1.
        public static AddResult addItem(BasketManager basketManager, Product product, String variationId, int quantity, int mask, Object obj) {
            if((mask & 4) != 0) {
                quantity = 1;
            }
            // Only bit 4 is checked; other mask bits and obj are never read, so a given quantity
            // passes through unchanged.
            return basketManager.addItem(product, variationId, quantity);
        }
    }
    List<BasketItem> getAll();
    List<BasketItem> getItems();
    AddResult addItem(Product product, String variationId, int quantity);
    // Kotlin callers leave the quantity out: it defaults to 1, as in BasketManagerKt.addItem.
    default AddResult addItem(Product product, String variationId) {
        return addItem(product, variationId, 1);
    }
    void updateItem(String productId, String variationId, int quantity);
    void clear();
    Observable<List<BasketItem>> observeItems();
    enum AddResult {
        Success,
        NoMoreInStock,
        OutOfStock,
    }
}
