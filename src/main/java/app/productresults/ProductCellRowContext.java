/*
 * Mutable holder of the product grid column count, which starts at two.
 */
package app.productresults;

public final class ProductCellRowContext {

    public int columnCount = 2;
}
