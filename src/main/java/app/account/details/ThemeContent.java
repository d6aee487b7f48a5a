/*
 * Body of the scaffold: puts localThemeConfig.b of the screen's configured theme into a
 * one-element array and passes it, with a FormBodyContent wrapped by r.g, to v_2.a. The padding
 * argument is used only in the skip check.
 */
package app.account.details;

import com.dorravex.model.config.ThemeConfig;

import e0.w.b.p;
import e0.w.b.q;

import w.g.b.p0.y_2;
import w.g.d.c1;
import w.g.d.d1;
import w.g.d.v_2;

import adjust.core.r;

import app.settings.VennConfig;
import app.util.rx.ThemeLocals;

public final class ThemeContent extends e0.w.c.j implements q {
    public final ComposeAccountDetailsFragment $screen;

    public ThemeContent(ComposeAccountDetailsFragment $screen) {
        super(3);
        this.$screen = $screen;
    }

    @Override
    public Object H(Object paddingObject, Object composerObject, Object changedObject) {
        y_2 padding = (y_2) paddingObject;
        w.g.d.g composer = (w.g.d.g) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((((changed & 0xe) == 0 ? changed | (composer.I(padding) ? 4 : 2) : changed) & 0x5b ^ 0x12) == 0
                && composer.n()) {
            composer.t();
        } else {
            d1[] providedValues = new d1[1];
            c1<ThemeConfig> localThemeConfig = ThemeLocals.LocalThemeConfig;
            VennConfig vennConfig = $screen.vennConfig;
            // vennConfig must be set on the screen first; a null value throws
            // UninitializedPropertyAccessException naming it.
            if (vennConfig == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                throw null;
            }
            providedValues[0] = localThemeConfig.b(vennConfig.getTheme());
            v_2.a(providedValues, (p) r.g(composer, -819890735, true, null, new FormBodyContent($screen)), composer, 56);
        }
        return kotlin.Unit.INSTANCE;
    }
}
