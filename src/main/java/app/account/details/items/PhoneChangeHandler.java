/*
 * Handles edits to the phone field by writing a copy of the current state that carries the new
 * number and a recomputed changed flag.
 */
package app.account.details.items;

import java.util.Objects;

import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhoneChangeHandler extends Lambda implements Function1 {
    public final AccountDetailsViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        String newValue = (String) o;
        AccountDetailsViewModel viewModel = this.viewModel;
        w.q.r<AccountDetailsState> stateLiveData = viewModel.stateLiveData;
        AccountDetailsState current = stateLiveData.d();
        // Both states must be present; requireNonNull throws NullPointerException if either is
        // missing.
        Objects.requireNonNull(current);
        AccountDetailsState initial = viewModel.initialStateLiveData.d();
        // Mask 103 is binary 1100111. Bits 3 and 4 are clear, so newValue lands in the phone slot
        // and the hasChanged result in the changed slot, while isSubmitting and formErrors stay as
        // they are.
        Objects.requireNonNull(initial);
        // The mask keeps every field except the phone number and the changed flag
        stateLiveData.k(AccountDetailsState.copy$default(current, null, null, null, newValue,
                viewModel.hasChanged(initial), false, null, 103));
        return Unit.INSTANCE;
    }

    public PhoneChangeHandler(AccountDetailsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
