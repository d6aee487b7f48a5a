/*
 * Shows the first-name label as one lazy-list item. The first_name string resource is upper-cased
 * with the StoreLocaleManager's locale and drawn in the theme's textFieldLabel style.
 * AccountDetailsContent places this label directly before the first-name field item, with a spacer
 * between them.
 */
package app.account.details.items;

import com.lebs.android.R;

import com.dorravex.model.config.AccountDetailsTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.g.b.q0.LazyItemScope;
import w.g.d.Composer;
import w.g.e.k.StringResources_androidKt;

import app.di.StoreLocaleManager;
import app.ui.textfield.TextViewKt;

public final class FirstNameLabelItem extends Lambda implements Function3 {
    public final StoreLocaleManager localeUtil;
    public final AccountDetailsTheme theme;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        String upperCase;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips the item when its inputs are unchanged and the composer may skip
        if (((intValue | 6) & 91 ^ 18) == 0 && composer.n()) {
            composer.t();
        } else {
            // Upper-casing follows the store locale's rules, so the label can grow longer than the
            // resource text. For example, a German ß becomes SS.
            upperCase = StringResources_androidKt.stringResource(R.string.first_name, composer).toUpperCase(this.localeUtil.getLocale());
            // Asserts that the upper-cased label is non-null before it is handed to
            // ThemedTextView.
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            // When the theme is null, a null textFieldLabel style is passed instead of throwing.
            TextViewKt.ThemedTextView(null, upperCase, this.theme == null ? null : this.theme.textFieldLabel, null, null, null, composer, 512, 57);
        }
        return Unit.INSTANCE;
    }

    public FirstNameLabelItem(StoreLocaleManager localeUtil, AccountDetailsTheme theme) {
        super(3);
        this.localeUtil = localeUtil;
        this.theme = theme;
    }
}
