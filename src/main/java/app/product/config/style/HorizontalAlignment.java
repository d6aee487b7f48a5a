/*
 * Horizontal alignment values Moshi reads from the JSON strings left, center and right.
 */
package app.product.config.style;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum HorizontalAlignment {
    @Json(name = "left")
    left,
    @Json(name = "center")
    center,
    @Json(name = "right")
    right
}
