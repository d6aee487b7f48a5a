package app.product.config.image;

import z.q.a.q;
import z.q.a.t;

@t(generateAdapter = false)
public enum ImageScaleMode {
    @q(name = "aspectFill")
    ASPECT_FILL,
    @q(name = "aspectFit")
    ASPECT_FIT,
    @q(name = "scale")
    SCALE
}
