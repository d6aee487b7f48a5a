/*
 * Image alignment values Moshi reads from the lowercase JSON strings start, end and center.
 */
package app.product.config.image;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ImageAlignment {
    @Json(name = "start")
    start,
    @Json(name = "end")
    end,
    @Json(name = "center")
    center
}
