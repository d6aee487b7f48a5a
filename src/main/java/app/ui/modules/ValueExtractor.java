package app.ui.modules;

import app.product.ProductListContainer;

// Maps a product list container to its products
public final class ValueExtractor implements io.reactivex.functions.Function {
  public static final ValueExtractor INSTANCE = new ValueExtractor();

  @Override
  public Object apply(Object obj) {
    // The input must be a ProductListContainer; any other type throws ClassCastException.
    ProductListContainer it = (ProductListContainer) obj;
    return it.products;
  }
}
