/*
 * Two lookup tables indexed by Orientation ordinal, filled once when the class loads. Each maps
 * VERTICAL to 1 and HORIZONTAL to 2, and any other constant keeps 0, so table[o.ordinal()] gives a
 * small case number for a switch.
 */
package app.product.row;

import app.product2.Orientation;

public final class OrientationSwitchMap {
    public static final int[] $SwitchMap$app$product2$Orientation = new int[Orientation.values().length];
    public static final int[] $SwitchMap$app$product2$Orientation$1;

    static {
        Orientation vertical = Orientation.VERTICAL;
        $SwitchMap$app$product2$Orientation[vertical.ordinal()] = 1;
        Orientation horizontal = Orientation.HORIZONTAL;
        $SwitchMap$app$product2$Orientation[horizontal.ordinal()] = 2;
        $SwitchMap$app$product2$Orientation$1 = new int[Orientation.values().length];
        $SwitchMap$app$product2$Orientation$1[vertical.ordinal()] = 1;
        $SwitchMap$app$product2$Orientation$1[horizontal.ordinal()] = 2;
    }
}
