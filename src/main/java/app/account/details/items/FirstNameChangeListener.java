/*
 * Handles edits to the first-name field by writing a new AccountDetailsState into the view model's
 * state live data. The current state is copied with the new first name, and the change flag comes
 * from viewModel.hasChanges applied to the initial state.
 */
package app.account.details.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.q.MutableLiveData;

import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;

public final class FirstNameChangeListener extends Lambda implements Function1 {
    public final AccountDetailsViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        AccountDetailsViewModel viewModel = this.viewModel;
        MutableLiveData<AccountDetailsState> stateData = viewModel.state;
        AccountDetailsState current = stateData.d();
        // Throws if the current state is null, so a state must exist before the first edit
        // arrives.
        Intrinsics.checkNotNull(current);
        // The initial state must also be non-null. It is the only argument given to hasChanges;
        // the new name str is not passed to it.
        AccountDetailsState initial = viewModel.initialState.d();
        Intrinsics.checkNotNull(initial);
        // Copies the current state with the new first name; the other fields keep their values
        stateData.k(AccountDetailsState.copy$default(current, null, str, null, null, viewModel.hasChanges(initial), false, null, 109));
        return Unit.INSTANCE;
    }

    public FirstNameChangeListener(AccountDetailsViewModel viewModel2) {
        super(1);
        this.viewModel = viewModel2;
    }
}
