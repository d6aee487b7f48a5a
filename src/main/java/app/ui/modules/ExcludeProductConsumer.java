/*
 * Receives a product list from an Rx stream and gives the row's adapter wrapper a new list without
 * the product whose id matches the stored handle.
 */
package app.ui.modules;

import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Passes every product except the one with the given id to the row
public final class ExcludeProductConsumer implements io.reactivex.functions.Consumer {
  public final String handle;
  public final VCategoryRow row;

  @Override
  public void accept(Object obj) {
    List<Product> products = (List) obj;
    String str = handle;
    ArrayList arrayList = new ArrayList();
    for (Object obj2 : products) {
      // Every match is dropped, so with handle "a" the ids [a, b, a] leave [b]; Objects.equals
      // also lets a null handle drop products whose id is null.
      if (!Objects.equals(((Product) obj2).id, str)) {
        arrayList.add(obj2);
      }
    }
    row.getProductAdapterWrapper().setProducts(arrayList);
  }

  public ExcludeProductConsumer(VCategoryRow vCategoryRow, String str) {
    this.row = vCategoryRow;
    this.handle = str;
  }
}
