/*
 * Renders one full-width account list row. The row shows the given text styled by the HYPATIA
 * theme's list cell label, with onClick handed to TextViewKt.VennTextView. A trailing chevron is
 * supplied as a lambda that tints the ic_chevron_right drawable with the cell icon colour, or with
 * w.g.e.n.p.b when none is set. Change flags for text and onClick are folded into dirty, which
 * decides whether the body is skipped and is remapped into the flags passed to VennTextView.
 */
package app.account.screen;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.dorravex.model.config.AccountTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.ListCellIconTheme;
import com.dorravex.model.config.theme.brands.ListCellTheme;
import com.dorravex.model.config.theme.brands.ListTheme;

import app.compose.layout.LayoutModifiers;
import app.config.ConfigLocals;
import app.homepage.ThemeStyle;
import app.style.ColorUtils;
import app.ui.textfield.TextViewKt;
import app.util.NullChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import w.g.b.e0_2;
import w.g.d.q1;

public final class AccountScreenSectionItemKt {
    /**
     * changed holds one bit group per argument, mask 14 for text and mask 112 for onClick; a group
     * that is zero is filled from composer.I.
     */
    public static final void renderSectionItem(String text, Function0<Unit> onClick, w.g.d.g parentComposer, int changed) {
        NullChecks.checkNotNullParameter(text, "text");
        NullChecks.checkNotNullParameter(onClick, "onClick");
        w.g.d.g composer = parentComposer.x(1095924024, "C(AccountScreenSectionItem)P(1)");
        int dirty = changed;
        // Example: with changed 0, composer.I(text) true and composer.I(onClick) false, dirty
        // becomes 4 and then 20.
        if ((changed & 14) == 0) {
            dirty |= composer.I(text) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.I(onClick) ? 32 : 16;
        }
        // 91 masks bits 1, 2, 8, 16 and 64, so the body is skipped only when bits 2 and 16 are
        // set, the others clear, and composer.n() is true; changed 0 with both composer.I calls
        // false gives dirty 18, which qualifies.
        if ((dirty & 91) == 18 && composer.n()) {
            composer.t();
        } else {
            AccountTheme accountTheme = composer.u(ConfigLocals.localAppConfig).styles.get(ThemeStyle.HYPATIA.getStyleName());
            // mirrored, captured by the chevron lambda, is true only when the looked-up layout
            // direction equals 1.
            boolean isRtl = composer.u(w.g.e.s.r.a_4).getLayoutDirection() == 1;
            int modifierFlags = w.g.e.i.c_3;
            w.g.e.i modifier = LayoutModifiers.fillMaxWidth(w.g.e.i.a.m, 0.0F, 1);
            ListTheme listTheme = accountTheme == null ? null : accountTheme.list;
            LabelTheme labelTheme;
            ListCellTheme cellTheme;
            if (listTheme != null && (cellTheme = listTheme.cell) != null) {
                labelTheme = cellTheme.label;
            } else {
                labelTheme = null;
            }
            boolean mirrored = isRtl;
            // Trailing chevron, rotated for right-to-left layouts
            final class ChevronIcon extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    w.g.d.g iconComposer = (w.g.d.g) composerArg;
                    // Java binds & before ^, so this is (flags & 0xb) ^ 2, which is zero only when
                    // the masked flags equal exactly 2; the icon body is then skipped if
                    // iconComposer.n() is true.
                    if ((((Number) changedArg).intValue() & 0xb ^ 2) == 0 && iconComposer.n()) {
                        iconComposer.t();
                    } else {
                        int iconModifierFlags = w.g.e.i.c_3;
                        w.g.e.i iconModifier = w.g.e.k.n.z(w.g.e.i.a.m, mirrored ? 180.0F : 0.0F);
                        w.g.e.n.r0.c painter = w.g.e.l.f.H(com.lebs.android.R.drawable.ic_chevron_right, iconComposer, 0);
                        // The theme is re-read inside the lambda, so any missing level (theme,
                        // list, cell or icon) ends with a null iconColor.
                        AccountTheme theme = accountTheme;
                        w.g.e.n.p parsedTint = null;
                        ListTheme iconListTheme;
                        ListCellTheme iconCellTheme;
                        if (theme != null && (iconListTheme = theme.list) != null) {
                            iconCellTheme = iconListTheme.cell;
                        } else {
                            iconCellTheme = null;
                        }
                        ListCellIconTheme iconTheme;
                        String iconColor;
                        if (iconCellTheme != null && (iconTheme = iconCellTheme.icon) != null) {
                            iconColor = iconTheme.color;
                        } else {
                            iconColor = null;
                        }
                        if (iconColor != null) {
                            long colorValue = w.g.e.k.n.b(ColorUtils.parseColor(iconColor, 0, 1));
                            parsedTint = new w.g.e.n.p(colorValue);
                        }
                        long tint;
                        // With no icon colour configured, w.g.e.n.p.b is used as the tint, so the
                        // drawable is tinted in every case.
                        if (parsedTint == null) {
                            w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
                            tint = w.g.e.n.p.b;
                        } else {
                            tint = parsedTint.h;
                        }
                        w.g.e.n.j blendMode = w.g.e.n.j.SrcIn;
                        NullChecks.checkNotNullParameter(blendMode, "blendMode");
                        NullChecks.checkNotNullParameter(blendMode, "blendMode");
                        // The API 29 split matches the footer icons: both branches apply SrcIn
                        // with the same tint.
                        ColorFilter filter = Build.VERSION.SDK_INT >= 29
                                ? new BlendModeColorFilter(w.g.e.k.n.D(tint), w.g.e.n.a.a(blendMode))
                                : new PorterDuffColorFilter(w.g.e.k.n.D(tint), w.g.e.n.a.b(blendMode));
                        e0_2.a(painter, "", iconModifier, null, null, 0.0F, new w.g.e.n.q(filter), iconComposer, 56, 56);
                    }
                    return Unit.INSTANCE;
                }

                public ChevronIcon() {
                    super(2);
                }
            }
            // Example: dirty 18 gives (144 & 0x70) = 16, plus 0xe06 = 3590, plus (9216 & 0xe000) =
            // 8192, so 11798 is passed along with 32.
            TextViewKt.VennTextView(modifier, text, labelTheme, (Function2) LayoutModifiers.composableLambda(composer, -819895562, true, null, new ChevronIcon()), onClick, null,
                    composer, dirty << 3 & 0x70 | 0xe06 | dirty << 9 & 0xe000, 32);
        }
        // If composer.p() is non-null, the registered lambda calls renderSectionItem again with
        // the same text and onClick and changed with bit 0 set, discarding its own changedArg.
        q1 restartScope = composer.p();
        if (restartScope != null) {
            final class RestartSectionItem extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    w.g.d.g restartComposer = (w.g.d.g) composerArg;
                    ((Number) changedArg).intValue();
                    AccountScreenSectionItemKt.renderSectionItem(text, onClick, restartComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartSectionItem() {
                    super(2);
                }
            }
            restartScope.a(new RestartSectionItem());
        }
    }
}
