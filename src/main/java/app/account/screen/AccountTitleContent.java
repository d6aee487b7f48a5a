/*
 * Function object that draws the account title text, styled by the navigation bar title of the
 * theme it was built with; AccountTitleLambda creates it only once that theme and its navigation
 * bar are known to exist.
 */
package app.account.screen;

import com.lebs.android.R;
import com.dorravex.model.config.AccountTheme;
import com.dorravex.model.config.theme.brands.NavigationBarTheme;

import app.ui.textfield.TextViewKt;

public final class AccountTitleContent extends e0.w.c.j implements e0.w.b.p {
    public final AccountTheme theme;

    @Override
    public Object S(Object obj, Object o) {
        w.g.d.g composer = (w.g.d.g) obj;
        int changed = ((Number) o).intValue();
        // A changed of 3 gives 3 ^ 2 = 1 and draws the title; a changed of 2 gives 0, so the title
        // is drawn only when composer.n() is false, and composer.t() runs otherwise.
        if (((changed & 11) ^ 2) != 0 || !composer.n()) {
            String title = w.g.e.k.n.B(R.string.account, composer);
            // theme is dereferenced without a check, so it must be non-null; a missing navigation
            // bar passes a null title style.
            NavigationBarTheme navigationBarTheme = this.theme.navigationBar;
            TextViewKt.StyledTextView(null, title, navigationBarTheme == null ? null : navigationBarTheme.title, null, null, null, composer, 512, 57);
        } else {
            composer.t();
        }
        return kotlin.Unit.INSTANCE;
    }

    public AccountTitleContent(AccountTheme theme) {
        super(2);
        this.theme = theme;
    }
}
