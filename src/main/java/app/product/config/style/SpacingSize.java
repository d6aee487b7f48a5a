/*
 * Named spacing steps, each carrying a dp amount from getDpValue: NONE gives 0, and every other
 * step gives 16.
 */
package app.product.config.style;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum SpacingSize {
    NONE(0),
    XS(16),
    SM(16),
    MD(16),
    LG(16),
    XL(16);

    private final int dpValue;

    SpacingSize(int dpValue) {
        this.dpValue = dpValue;
    }

    public final int getDpValue() {
        return this.dpValue;
    }
}
