/*
 * Font styles Moshi reads from JSON strings equal to each constant's name; the five base styles
 * regular, bold, italic, medium and light each have a matching secondary form, ten constants in
 * all.
 */
package app.product.config.style;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum FontVariant {
    @Json(name = "regular")
    regular,
    @Json(name = "bold")
    bold,
    @Json(name = "italic")
    italic,
    @Json(name = "medium")
    medium,
    @Json(name = "light")
    light,
    @Json(name = "secondaryRegular")
    secondaryRegular,
    @Json(name = "secondaryBold")
    secondaryBold,
    @Json(name = "secondaryItalic")
    secondaryItalic,
    @Json(name = "secondaryMedium")
    secondaryMedium,
    @Json(name = "secondaryLight")
    secondaryLight
}
