package app.product.config.style;

import z.q.a.q;
import z.q.a.t;

@t(generateAdapter = false)
public enum FontVariant {
    @q(name = "regular")
    regular,
    @q(name = "bold")
    bold,
    @q(name = "italic")
    italic,
    @q(name = "medium")
    medium,
    @q(name = "light")
    light,
    @q(name = "secondaryRegular")
    secondaryRegular,
    @q(name = "secondaryBold")
    secondaryBold,
    @q(name = "secondaryItalic")
    secondaryItalic,
    @q(name = "secondaryMedium")
    secondaryMedium,
    @q(name = "secondaryLight")
    secondaryLight
}
