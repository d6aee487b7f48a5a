/*
 * Image scaling modes; Moshi maps JSON aspectFill, aspectFit and scale to the upper-case
 * constants.
 */
package app.product.config.image;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ImageScaleMode {
    @Json(name = "aspectFill")
    ASPECT_FILL,
    @Json(name = "aspectFit")
    ASPECT_FIT,
    @Json(name = "scale")
    SCALE
}
