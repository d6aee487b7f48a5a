package app.product.config.style;

import z.q.a.t;

@t(generateAdapter = false)
public enum BoxPosition {
    Box,
    Bottom
}
