/*
 * Shows the first-name input as one lazy-list item through ThemedTextField. The field is disabled
 * while the state says a submit is in progress. It is marked as an error when FIRST_NAME is in the
 * state's formErrors. It shows the state's firstName and sends each edit to a
 * FirstNameChangeListener, which stores the new name in the view model's state. The keyboard
 * capitalises words, uses plain text input and offers a Next action.
 */
package app.account.details.items;

import com.dorravex.model.config.AccountDetailsTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.g.b.q0.LazyItemScope;
import w.g.b.t0.KeyboardOptions;
import w.g.d.Composer;
import w.g.e.u.a0.ImeAction;
import w.g.e.u.a0.KeyboardCapitalization;
import w.g.e.u.a0.KeyboardType;

import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;
import app.ui.textfield.TextFieldKt;

public final class FirstNameFieldItem extends Lambda implements Function3 {
    public final AccountDetailsState state;
    public final AccountDetailsTheme theme;
    public final AccountDetailsViewModel viewModel;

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
            // formErrors must be non-null because contains is called on it directly. A null theme
            // passes a null textField style, and a new change listener is created on each
            // composition of the item.
            TextFieldKt.ThemedTextField(null, null, !this.state.isSubmitting, false, this.state.formErrors.contains(AccountDetailsState.AccountDetailsField.FIRST_NAME), null, null, null, this.state.firstName, this.theme == null ? null : this.theme.textField, new KeyboardOptions(KeyboardCapitalization.Words, false, KeyboardType.Text, ImeAction.Next), new FirstNameChangeListener(this.viewModel), composer, 1073741824, 0, 235);
        }
        return Unit.INSTANCE;
    }

    public FirstNameFieldItem(AccountDetailsState accountDetailsState, AccountDetailsTheme accountDetailsTheme, AccountDetailsViewModel accountDetailsViewModel) {
        super(3);
        this.state = accountDetailsState;
        this.theme = accountDetailsTheme;
        this.viewModel = accountDetailsViewModel;
    }
}
