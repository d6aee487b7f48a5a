/*
 * Shows the customer's email in a TextField that cannot be edited: the enabled argument is false,
 * the error flag is false, and every edit goes to EmptyStringCallback, which discards it.
 */
package app.account.details.items;

import com.dorravex.model.config.AccountDetailsTheme;

import app.account.details.state2.AccountDetailsState;
import app.ui.textfield.TextFieldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EmailField extends Lambda implements Function3 {
    public final AccountDetailsState accountDetails;
    public final AccountDetailsTheme theme;

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            // The value always comes from the captured accountDetails.email, so typing never
            // changes what is shown.
            String email = accountDetails.email;
            AccountDetailsTheme theme = this.theme;
            // Unlike the name and phone fields, this call does not consult isSubmitting or
            // formErrors and passes no keyboard options.
            TextFieldKt.TextField(null, null, false, false, false, null, null, null, email,
                    theme == null ? null : theme.textField, null, EmptyStringCallback.INSTANCE,
                    composer, 1073742208, 0, 1275);
        }
        return Unit.INSTANCE;
    }

    public EmailField(AccountDetailsState accountDetails, AccountDetailsTheme theme) {
        super(3);
        this.accountDetails = accountDetails;
        this.theme = theme;
    }
}
