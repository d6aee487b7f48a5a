/*
 * Lookup table indexed by ViewType ordinal, filled when the class loads: LOADING gives 1 and
 * PRODUCT_ROW gives 2.
 */
package app.product.row;

public final class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$app$product$row$BaseViewHolder$ViewType = new int[BaseViewHolder.ViewType.values().length];

    static {
        $SwitchMap$app$product$row$BaseViewHolder$ViewType[BaseViewHolder.ViewType.LOADING.ordinal()] = 1;
        $SwitchMap$app$product$row$BaseViewHolder$ViewType[BaseViewHolder.ViewType.PRODUCT_ROW.ordinal()] = 2;
    }
}
