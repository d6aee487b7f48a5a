/*
 * Shows the description text of the about-you section as one lazy-list item. The
 * about_you_description string resource is resolved through the composer and drawn with
 * ThemedTextView in the theme's message style.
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

import app.ui.textfield.TextViewKt;

/**
 * Three-argument function that takes the item scope, the composer and an int flags value. The
 * theme is captured when the item is built and is read again on every invocation.
 */
public final class AboutYouDescriptionItem extends Lambda implements Function3 {
    public final AccountDetailsTheme theme;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips the item when its inputs are unchanged and the composer may skip
        if (((intValue | 6) & 91 ^ 18) == 0 && composer.n()) {
            composer.t();
        } else {
            String stringResource = StringResources_androidKt.stringResource(R.string.about_you_description, composer);
            AccountDetailsTheme accountDetailsTheme = this.theme;
            // A null theme gives a null message style instead of throwing, so a missing theme
            // entry does not stop the item from rendering.
            TextViewKt.ThemedTextView(null, stringResource, accountDetailsTheme == null ? null : accountDetailsTheme.message, null, null, null, composer, 512, 57);
        }
        return Unit.INSTANCE;
    }

    public AboutYouDescriptionItem(AccountDetailsTheme theme) {
        // The arity passed to super matches the three arguments that invoke casts.
        super(3);
        this.theme = theme;
    }
}
