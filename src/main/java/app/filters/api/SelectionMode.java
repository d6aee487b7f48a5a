package app.filters.api;

import z.q.a.Json;
import z.q.a.JsonClass;

@JsonClass(generateAdapter = false)
public enum SelectionMode {

    @Json(name = "SINGLE") SINGLE,
    @Json(name = "MULTIPLE") MULTI
}
