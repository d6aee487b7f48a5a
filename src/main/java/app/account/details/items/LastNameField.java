/*
 * Renders the last-name input from the captured state. It shows accountDetails.lastName, is
 * disabled while a save is submitting, and shows an error when formErrors holds LAST_NAME. Each
 * edit goes to LastNameChangeHandler, which writes the value back into the view model's state.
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

public final class LastNameField extends Lambda implements Function3 {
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
            AccountDetailsState accountDetails = this.accountDetails;
            String lastName = accountDetails.lastName;
            // enabled is the inverse of isSubmitting, so the field stays locked while
            // ActionButtonsRow shows its nested progress row.
            boolean enabled = !accountDetails.isSubmitting;
            // LAST_NAME is put into formErrors by SaveAccountDetailsAction when the S check holds
            // on the last name.
            boolean hasError = accountDetails.formErrors.contains(AccountDetailsState.AccountDetailsField.LAST_NAME);
            AccountDetailsTheme theme = this.theme;
            TextFieldTheme textFieldTheme = theme == null ? null : theme.textField;
            // Words capitalization, a text keyboard and the Next action go into the a0_2 argument;
            // the phone field uses Done instead.
            w.g.e.u.a0.l capitalization = w.g.e.u.a0.l.Words;
            w.g.e.u.a0.i imeAction = w.g.e.u.a0.i.Next;
            w.g.e.u.a0.m keyboardType = w.g.e.u.a0.m.Text;
            // A new LastNameChangeHandler is built on each invocation, bound to the captured
            // viewModel.
            TextFieldKt.TextField(null, null, enabled, false, hasError, null, null, null, lastName, textFieldTheme,
                    new a0_2(capitalization, false, keyboardType, imeAction),
                    new LastNameChangeHandler(this.viewModel), composer, 1073741824, 0, 235);
        }
        return Unit.INSTANCE;
    }

    public LastNameField(AccountDetailsState accountDetails, AccountDetailsTheme theme, AccountDetailsViewModel viewModel) {
        super(3);
        this.accountDetails = accountDetails;
        this.theme = theme;
        this.viewModel = viewModel;
    }
}
