/*
 * Turns one page from the sorted, filtered category query into a PagedProducts whose next key is
 * the last product's cursor; an empty page, or a null final element, leaves the key null. The
 * stateless mapper is shared through INSTANCE.
 */
package venn.products.repository;

import io.reactivex.functions.Function;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FilteredCursorPageMapper implements Function {
   public static final FilteredCursorPageMapper INSTANCE;

   @Override
   public Object apply(Object it) {
      List list = (List) it;
      String cursor = null;
      if (!list.isEmpty()) {
         Product product = (Product) CollectionsKt.lastOrNull(list);
         if (product != null) {
            cursor = product.shopifyCursor;
         }
      }
      return new PagedProducts(list, cursor);
   }

   static {
      INSTANCE = new FilteredCursorPageMapper();
   }
}
