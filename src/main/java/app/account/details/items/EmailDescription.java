/*
 * Draws the explanatory text for the email section from the email_description string, in the
 * theme's message style or a null style when the theme is absent.
 */
package app.account.details.items;

import com.lebs.android.R;
import com.dorravex.model.config.AccountDetailsTheme;

import app.ui.textfield.TextViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EmailDescription extends Lambda implements Function3 {
    public final AccountDetailsTheme theme;

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.d.g composer = (w.g.d.g) o1;
        // With changed = 0x16, (0x16|6)&0x5b gives 0x12 and 0x12^0x12 gives 0, so the text is
        // skipped if the composer also allows it.
        int changed = ((Number) o2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            String description = w.g.e.k.n.B(R.string.email_description, composer);
            AccountDetailsTheme theme = this.theme;
            TextViewKt.ThemedTextView(null, description, theme == null ? null : theme.message, null, null, null,
                    composer, 512, 57);
        }
        return Unit.INSTANCE;
    }

    public EmailDescription(AccountDetailsTheme theme) {
        super(3);
        this.theme = theme;
    }
}
