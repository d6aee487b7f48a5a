/*
 * Two placement values, Box and Bottom, matched in JSON by exact name.
 */
package app.product.config.style;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum BoxPosition {
    Box,
    Bottom
}
