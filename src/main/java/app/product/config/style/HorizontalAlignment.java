package app.product.config.style;

import z.q.a.q;
import z.q.a.t;

@t(generateAdapter = false)
public enum HorizontalAlignment {
    @q(name = "left")
    left,
    @q(name = "center")
    center,
    @q(name = "right")
    right
}
