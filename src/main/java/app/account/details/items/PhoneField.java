/*
 * Renders the phone input from the captured state. It shows accountDetails.phoneNumber, is locked
 * while isSubmitting is true, and flags an error when formErrors holds PHONE. Each edit goes to
 * PhoneChangeHandler.
 */
package app.account.details.items;

import com.dorravex.model.config.AccountDetailsTheme;
import com.dorravex.model.config.theme.brands.TextFieldTheme;

import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;
import app.ui.textfield.TextFieldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import w.g.b.t0.a0_2;

public final class PhoneField extends Lambda implements Function3 {
    public final AccountDetailsState accountDetails;
    public final AccountDetailsTheme theme;
    public final AccountDetailsViewModel viewModel;

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            // Ltr is passed in the slot the last-name field leaves null, whatever the store locale
            // is.
            w.g.e.u.d0.e layoutDirection = w.g.e.u.d0.e.Ltr;
            AccountDetailsState accountDetails = this.accountDetails;
            String phoneNumber = accountDetails.phoneNumber;
            boolean enabled = !accountDetails.isSubmitting;
            // SaveAccountDetailsAction adds PHONE when the validator rejects the number, or when
            // the S check holds on it and the config requires a phone.
            boolean hasError = accountDetails.formErrors.contains(AccountDetailsState.AccountDetailsField.PHONE);
            AccountDetailsTheme theme = this.theme;
            TextFieldTheme textFieldTheme = theme == null ? null : theme.textField;
            // No capitalization, a phone keyboard and the Done action are set; this is Done where
            // the last-name field uses Next.
            w.g.e.u.a0.l capitalization = w.g.e.u.a0.l.None;
            w.g.e.u.a0.i imeAction = w.g.e.u.a0.i.Done;
            w.g.e.u.a0.m keyboardType = w.g.e.u.a0.m.Phone;
            TextFieldKt.TextField(null, null, enabled, false, hasError, null, layoutDirection, null, phoneNumber,
                    textFieldTheme, new a0_2(capitalization, false, keyboardType, imeAction),
                    new PhoneChangeHandler(this.viewModel), composer, 1075314688, 0, 171);
        }
        return Unit.INSTANCE;
    }

    public PhoneField(AccountDetailsState accountDetails, AccountDetailsTheme theme, AccountDetailsViewModel viewModel) {
        super(3);
        this.accountDetails = accountDetails;
        this.theme = theme;
        this.viewModel = viewModel;
    }
}
