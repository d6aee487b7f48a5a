/*
 * Renders the account screen footer. It is a padded column whose background comes from the footer
 * theme, holding a full-width row of tinted, clickable social-link icons, then the app version and
 * trademark text separated by fixed-height gaps. The HYPATIA account theme is read once from the
 * app config. Every footer value read from it (background, icon tint, version and trademark label
 * themes) becomes null when that theme or its footer is absent. Tapping an icon hands that link's
 * url to onLinkClicked. When composer.p() returns non-null at the end, a lambda that repeats the
 * whole call is handed to it.
 */
package app.account.screen;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.dorravex.model.config.AccountTheme;
import com.dorravex.model.config.AccountThemeFooter;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.theme.brands.LabelTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.account.details.state.AccountScreenFooterState;
import app.compose.ComposeHelpers;
import app.compose.layout.LayoutModifiers;
import app.config.ConfigLocals;
import app.filters.ui.LabelStyles;
import app.homepage.ThemeStyle;
import app.style.ColorUtils;
import app.ui.DimensionUtils;
import app.ui.textfield.TextViewKt;
import app.util.NullChecks;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import w.g.b.p0.d0_2;
import w.g.b.p0.h0_2;
import w.g.d.c1;
import w.g.d.i2;
import w.g.d.q1;
import w.g.d.s1;
import w.g.e.s.g0_2;

public final class AccountScreenFooterKt {
    /**
     * footerState supplies socialLinks, appVersion and trademark, and both object parameters are
     * null-checked before anything is read; changed is not inspected here and is only forwarded,
     * with bit 0 set, by the restart lambda at the end.
     */
    public static final void renderFooter(AccountScreenFooterState footerState, Function1<? super LinkConfig, Unit> onLinkClicked, w.g.d.g parentComposer, int changed) {
        NullChecks.checkNotNullParameter(footerState, "footerState");
        NullChecks.checkNotNullParameter(onLinkClicked, "onLinkClicked");
        w.g.d.g composer = parentComposer.x(227417191, "C(AccountScreenFooter)");
        // Can be null when the config has no HYPATIA style, which is why every later theme read
        // checks both account and account.footer before dereferencing.
        AccountTheme account = composer.u(ConfigLocals.localAppConfig).styles.get(ThemeStyle.HYPATIA.getStyleName());
        // These three values feed the single padding call on the column modifier;
        // horizontalPadding fills both the first and third slots, giving
        // DimensionUtils.padding(modifier, 12, 76, 12, 186).
        float horizontalPadding = 12;
        float topPadding = 76;
        float bottomPadding = 186;
        w.g.e.i.a modifierCompanion = w.g.e.i.a.m;
        AccountThemeFooter backgroundFooter;
        String backgroundColor;
        // A missing theme and a missing footer both leave backgroundColor null, and that null is
        // still passed on to LabelStyles.withColor.
        if (account != null && (backgroundFooter = account.footer) != null) {
            backgroundColor = backgroundFooter.backgroundColor;
        } else {
            backgroundColor = null;
        }
        // The colour is applied to the bare companion modifier first and padding is wrapped around
        // it, so the modifier chain is colour then padding.
        w.g.e.i columnModifier = DimensionUtils.padding(LabelStyles.withColor(modifierCompanion, backgroundColor), horizontalPadding, topPadding, horizontalPadding, bottomPadding);
        composer.J(-1113031288, "C(Column)P(2,3,1)71@3461L61,72@3527L125:Column.kt#2w3rfo");
        w.g.b.p0.d arrangement = w.g.b.p0.d.a;
        w.g.e.q.o columnMeasurePolicy = w.g.b.p0.m.a(w.g.b.p0.d.d_4, ((w.g.e.b.a) null).g, composer, 0);
        composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
        // The density and layout-direction locals are read once for the column and read again
        // below for the row.
        c1<w.g.e.w.b> localDensity = g0_2.e_3;
        w.g.e.w.b density = composer.u(localDensity);
        c1<w.g.e.w.i> localLayoutDirection = g0_2.i_2;
        w.g.e.w.i layoutDirection = composer.u(localLayoutDirection);
        Objects.requireNonNull(w.g.e.r.a.e_3);
        Function0<w.g.e.r.a> nodeConstructor = w.g.e.r.a.a_2.b_3;
        Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> columnContent = w.g.e.q.k.b(columnModifier);
        // When composer.o() is not a w.g.d.d, rendering never continues: throw null raises a
        // NullPointerException if the error-message call returns normally.
        if (!(composer.o() instanceof w.g.d.d)) {
            DimensionUtils.getInvocationParamErrorMessage();
            throw null;
        }
        composer.r();
        if (composer.j()) {
            composer.q(nodeConstructor);
        } else {
            composer.z();
        }
        // The same three setters are reused for the row, so only the measure policy, density and
        // layout-direction values differ between column and row.
        Function2<w.g.e.r.a, w.g.e.q.o, Unit> setMeasurePolicy = w.g.e.r.a.a_2.e_3;
        i2.b(composer, columnMeasurePolicy, setMeasurePolicy);
        Function2<w.g.e.r.a, w.g.e.w.b, Unit> setDensity = w.g.e.r.a.a_2.d_4;
        i2.b(composer, density, setDensity);
        Function2<w.g.e.r.a, w.g.e.w.i, Unit> setLayoutDirection = w.g.e.r.a.a_2.f;
        i2.b(composer, layoutDirection, setLayoutDirection);
        s1 columnUpdater = new s1<>(composer);
        Integer columnChanged = 0;
        ((w.g.d.k2.b) (Object) columnContent).H(columnUpdater, composer, columnChanged);
        composer.d(2058660585);
        composer.J(276693252, "C73@3567L9:Column.kt#2w3rfo");
        // The row takes the column's full width, so the arrangement in rowArrangement works across
        // that whole width.
        w.g.e.i rowModifier = LayoutModifiers.fillMaxWidth(modifierCompanion, 0.0F, 1);
        w.g.b.p0.d.e rowArrangement = w.g.b.p0.d.f;
        composer.J(-1989997538, "C(Row)P(2,1,3)72@3461L58,73@3524L122:Row.kt#2w3rfo");
        w.g.e.q.o rowMeasurePolicy = d0_2.a(rowArrangement, ((w.g.e.b.a) null).e, composer, 0);
        composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
        w.g.e.w.b rowDensity = composer.u(localDensity);
        w.g.e.w.i rowLayoutDirection = composer.u(localLayoutDirection);
        Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> rowContent = w.g.e.q.k.b(rowModifier);
        if (!(composer.o() instanceof w.g.d.d)) {
            DimensionUtils.getInvocationParamErrorMessage();
            throw null;
        }
        composer.r();
        if (composer.j()) {
            composer.q(nodeConstructor);
        } else {
            composer.z();
        }
        i2.b(composer, rowMeasurePolicy, setMeasurePolicy);
        i2.b(composer, rowDensity, setDensity);
        i2.b(composer, rowLayoutDirection, setLayoutDirection);
        s1 rowUpdater = new s1<>(composer);
        Integer rowChanged = 0;
        ((w.g.d.k2.b) (Object) rowContent).H(rowUpdater, composer, rowChanged);
        composer.d(2058660585);
        composer.J(-326682735, "C74@3561L9:Row.kt#2w3rfo");
        composer.d(-1333495003);
        Iterable socialLinkList = footerState.socialLinks;
        // Capacity is the collection size when known, otherwise 10; the list only ever receives
        // one Unit per link.
        ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialLinkList, 10));
        Iterator socialLinks = socialLinkList.iterator();
        int index = 0;
        // One icon per social link, with a spacer between neighbouring icons
        while (socialLinks.hasNext()) {
            Object next = socialLinks.next();
            int nextIndex = index + 1;
            // index can only go negative after more than Integer.MAX_VALUE links have wrapped the
            // int, and that case ends in ComposeHelpers.throwIndexOverflow.
            if (index < 0) {
                ComposeHelpers.throwIndexOverflow();
                throw null;
            }
            AccountScreenFooterState.SocialLink socialLink = (AccountScreenFooterState.SocialLink) next;
            w.g.e.i.a itemCompanion = w.g.e.i.a.m;
            // Each iteration declares a fresh socialLink, so every icon's lambda reports its own
            // url rather than the url of the last link in the list.
            final class OpenLinkAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onLinkClicked.invoke(socialLink.url);
                    return Unit.INSTANCE;
                }

                public OpenLinkAction() {
                    super(0);
                }
            }
            w.g.e.i iconModifier = w.g.b.p.c(itemCompanion, false, null, null, new OpenLinkAction(), 7);
            String iconUrl = socialLink.iconUrl;
            AccountThemeFooter tintFooter;
            String tintColor;
            // The tint is re-read from the theme on every pass, so all icons receive the same
            // colour.
            if (account != null && (tintFooter = account.footer) != null) {
                tintColor = tintFooter.socialIconsTint;
            } else {
                tintColor = null;
            }
            w.g.e.n.p parsedTint;
            if (tintColor == null) {
                parsedTint = null;
            } else {
                long colorValue = w.g.e.k.n.b(ColorUtils.parseColor(tintColor, 0, 1));
                parsedTint = new w.g.e.n.p(colorValue);
            }
            long tint;
            // With no configured tint, w.g.e.n.p.c_3 is used instead, so a colour filter is built
            // for every icon.
            if (parsedTint == null) {
                w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
                tint = w.g.e.n.p.c_3;
            } else {
                tint = parsedTint.h;
            }
            w.g.e.n.j blendMode = w.g.e.n.j.SrcIn;
            NullChecks.checkNotNullParameter(blendMode, "blendMode");
            // BlendModeColorFilter exists only from API 29, so older devices get the
            // PorterDuffColorFilter equivalent of the same SrcIn mode, which keeps each icon's
            // shape and alpha but paints it in the tint colour.
            ColorFilter filter = Build.VERSION.SDK_INT >= 29
                    ? new BlendModeColorFilter(w.g.e.k.n.D(tint), w.g.e.n.a.a(blendMode))
                    : new PorterDuffColorFilter(w.g.e.k.n.D(tint), w.g.e.n.a.b(blendMode));
            // The empty string is passed as the description argument, and the colour filter is
            // wrapped in w.g.e.n.q before being handed over.
            ComposeHelpers.remoteImage(iconUrl, "", iconModifier, null, null, new w.g.e.n.q(filter), true, null, null, null, null, null, null, composer,
                    135790640, 0, 8088);
            // With three links, indices 0 and 1 get a 32-wide gap after their icon and index 2
            // does not; with a single link no gap is added, and with zero links the loop body
            // never runs.
            if (index != footerState.socialLinks.size() - 1) {
                // Each branch passes its own key to composer.d before the shared composer.F call
                // that follows the if.
                composer.d(-935675420);
                h0_2.a(LayoutModifiers.width(itemCompanion, 32), composer, 6);
            } else {
                composer.d(-935675340);
            }
            composer.F();
            results.add(Unit.INSTANCE);
            index = nextIndex;
        }
        composer.F();
        composer.F();
        composer.F();
        composer.G();
        composer.F();
        composer.F();
        w.g.e.i.a textCompanion = w.g.e.i.a.m;
        // The version text gets a gap of 56 above it, and a gap of 36 separates version and
        // trademark.
        h0_2.a(LayoutModifiers.height(textCompanion, 56), composer, 6);
        String version = footerState.appVersion;
        AccountThemeFooter versionFooter;
        LabelTheme versionTheme;
        if (account != null && (versionFooter = account.footer) != null) {
            versionTheme = versionFooter.versionNumber;
        } else {
            versionTheme = null;
        }
        // versionTheme is passed through as null when the theme or its footer is missing; the
        // trademark text below follows the same rule with trademarkText.
        TextViewKt.VennTextView(null, version, versionTheme, null, null, null, composer, 512, 57);
        h0_2.a(LayoutModifiers.height(textCompanion, 36), composer, 6);
        String trademark = footerState.trademark;
        AccountThemeFooter trademarkFooter;
        LabelTheme trademarkTheme;
        if (account != null && (trademarkFooter = account.footer) != null) {
            trademarkTheme = trademarkFooter.trademarkText;
        } else {
            trademarkTheme = null;
        }
        TextViewKt.VennTextView(null, trademark, trademarkTheme, null, null, null, composer, 512, 57);
        composer.F();
        composer.F();
        composer.G();
        composer.F();
        composer.F();
        // When composer.p() returns null, no restart lambda is registered and the method simply
        // returns.
        q1 restartScope = composer.p();
        if (restartScope != null) {
            final class RestartFooter extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    w.g.d.g restartComposer = (w.g.d.g) composerArg;
                    ((Number) changedArg).intValue();
                    // The changedArg received by the lambda is read and discarded; the original
                    // changed with bit 0 set is forwarded instead.
                    AccountScreenFooterKt.renderFooter(footerState, onLinkClicked, restartComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartFooter() {
                    super(2);
                }
            }
            restartScope.a(new RestartFooter());
        }
    }
}
