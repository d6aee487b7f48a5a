/*
 * Draws the uppercase phone-number label above the phone field, using the theme's textFieldLabel
 * style rather than the sectionTitle style that the email header uses.
 */
package app.account.details.items;

import com.lebs.android.R;
import com.dorravex.model.config.AccountDetailsTheme;

import app.di.StoreLocaleManager;
import app.ui.textfield.TextViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PhoneSectionHeader extends Lambda implements Function3 {
    public final StoreLocaleManager context;
    public final AccountDetailsTheme theme;

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            // Uppercasing uses the StoreLocaleManager locale, so the label's casing follows the
            // store locale, not the device default.
            String label = w.g.e.k.n.B(R.string.phone_number, composer).toUpperCase(context.getLocale());
            AccountDetailsTheme theme = this.theme;
            // Without a theme the style argument is null.
            TextViewKt.ThemedTextView(null, label, theme == null ? null : theme.textFieldLabel, null, null, null,
                    composer, 512, 57);
        }
        return Unit.INSTANCE;
    }

    public PhoneSectionHeader(StoreLocaleManager context, AccountDetailsTheme theme) {
        super(3);
        this.context = context;
        this.theme = theme;
    }
}
