/*
 * Top of this screen's content chain: unless the change-bit check skips it, S calls
 * DimensionUtils.applyTheme with false and a ScaffoldContent wrapped by r.g. The screen and
 * $isFlipped pass unchanged through ScaffoldContent and ToolbarContent down to BackButtonContent.
 */
package app.account.details;

import e0.w.b.p;

import adjust.core.r;

import app.ui.DimensionUtils;

public final class ContentSection extends e0.w.c.j implements p {
    public final ComposeAccountDetailsFragment $screen;
    public final boolean $isFlipped;

    public ContentSection(ComposeAccountDetailsFragment $screen, boolean $isFlipped) {
        super(2);
        this.$screen = $screen;
        this.$isFlipped = $isFlipped;
    }

    @Override
    public Object S(Object composerObject, Object changed) {
        w.g.d.g composer = (w.g.d.g) composerObject;
        if ((((Number) changed).intValue() & 0xb ^ 2) == 0 && composer.n()) {
            composer.t();
        } else {
            DimensionUtils.applyTheme(false,
                    (p) r.g(composer, -819892743, true, null, new ScaffoldContent($screen, $isFlipped)), composer, 48, 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
