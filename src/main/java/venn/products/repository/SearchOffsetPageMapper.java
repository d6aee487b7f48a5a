/*
 * Wraps a page of search results in a PagedProducts whose next key is the current page number plus
 * one, as text: page 0 gives "1", and an empty page gives null.
 */
package venn.products.repository;

import io.reactivex.functions.Function;

import com.dorravex.model.PagedProducts;

import app.product.SourceKey;

import java.util.List;

public final class SearchOffsetPageMapper implements Function {

   @Override
   public Object apply(Object it) {
      List list = (List) it;
      return new PagedProducts(list, list.isEmpty() ? null : String.valueOf(((SourceKey.NumberKey) this.sourceKey).value + 1));
   }
   public final SourceKey sourceKey;

   public SearchOffsetPageMapper(SourceKey sourceKey) {
      this.sourceKey = sourceKey;
   }
}
