package app.product.config.image;

import z.q.a.q;
import z.q.a.t;

@t(generateAdapter = false)
public enum ImageAlignment {
    @q(name = "start")
    start,
    @q(name = "end")
    end,
    @q(name = "center")
    center
}
