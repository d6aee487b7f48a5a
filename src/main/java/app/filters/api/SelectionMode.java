/*
 * Selection modes read from JSON, where MULTI is spelled MULTIPLE.
 */
package app.filters.api;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum SelectionMode {

    @Json(name = "SINGLE") SINGLE,
    @Json(name = "MULTIPLE") MULTI
}
