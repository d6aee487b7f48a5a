/*
 * Singleton two-argument function that draws the account screen's top bar from the HYPATIA account
 * theme in the config local. Without a navigation bar theme it draws nothing and only opens and
 * closes its own composer.d key. Otherwise it picks a background color and passes w.g.c.c.b an
 * AccountTitleContent built from the same theme. The outer check on changed and composer.n()
 * follows the same rule as AccountTitleContent.
 */
package app.account.screen;

import com.dorravex.model.config.AccountTheme;
import com.dorravex.model.config.theme.brands.NavigationBarTheme;

import app.store.client.config.ConfigLocals;
import app.homepage.ThemeStyle;
import app.ui.modules.ModuleUtilsKt;

public final class AccountTitleLambda extends e0.w.c.j implements e0.w.b.p {
    public static final AccountTitleLambda INSTANCE = new AccountTitleLambda();

    @Override
    public Object S(Object obj, Object o) {
        w.g.d.g composer = (w.g.d.g) obj;
        int changed = ((Number) o).intValue();
        if (((changed & 11) ^ 2) != 0 || !composer.n()) {
            AccountTheme accountTheme = composer.u(ConfigLocals.LocalConfig).accountThemes.get(ThemeStyle.HYPATIA.getStyleName());
            NavigationBarTheme navigationBarTheme = accountTheme == null ? null : accountTheme.navigationBar;
            if (navigationBarTheme == null) {
                composer.d(-1004575612);
            } else {
                composer.d(2045804317);
                float f = 0;
                NavigationBarTheme navigationBarTheme2 = accountTheme.navigationBar;
                w.g.e.n.p parsedColor = null;
                String colorHex = navigationBarTheme2 == null ? null : navigationBarTheme2.backgroundColor;
                // A missing background color string leaves parsedColor null and the bar gets
                // w.g.e.n.p.g; a present string goes through ModuleUtilsKt.parseColor and
                // w.g.e.k.n.b.
                if (colorHex != null) {
                    parsedColor = new w.g.e.n.p(w.g.e.k.n.b(ModuleUtilsKt.parseColor(colorHex, 0, 1)));
                }
                long backgroundColor;
                if (parsedColor == null) {
                    w.g.e.n.p.a unspecifiedCompanion = w.g.e.n.p.a;
                    backgroundColor = w.g.e.n.p.g;
                } else {
                    backgroundColor = parsedColor.h;
                }
                // accountTheme is non-null here, because a null theme would have left
                // navigationBarTheme null and taken the other branch.
                w.g.d.k2.a content = z.a.a.r.g(composer, -819893309, true, null, new AccountTitleContent(accountTheme));
                w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
                w.g.c.c.b((e0.w.b.p) content, null, null, null, backgroundColor, 0L, f, composer, 1572870, 46);
            }
            composer.F();
        } else {
            composer.t();
        }
        return kotlin.Unit.INSTANCE;
    }

    public AccountTitleLambda() {
        super(2);
    }
}
