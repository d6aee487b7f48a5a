/*
 * Consumer whose a(result) ignores the result, passes an updated copy of the captured state to
 * stateLiveData.i, then passes ViewState.Active.INSTANCE to events.i.
 */
package app.account.details.state2;

import e0.t.v_2;

import androidx.lifecycle.MutableLiveData;

public final class PhoneUpdateConsumer implements io.reactivex.functions.Consumer {
    public final AccountDetailsViewModel viewModel;
    public final AccountDetailsState state;

    public PhoneUpdateConsumer(AccountDetailsViewModel viewModel, AccountDetailsState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public void a(Object result) {
        AccountDetailsViewModel viewModel = this.viewModel;
        r<AccountDetailsState> stateLiveData = viewModel.stateLiveData;
        v_2 emptyList = v_2.m;
        String normalizedPhone = viewModel.phoneNumberValidator.normalizeNumber(this.state.phoneNumber);
        // Mask 23 is 0x17, bits 1, 2, 4 and 0x10, so email, both names and hasChanged are kept
        // while phoneNumber becomes the normalized value, isSubmitting false and formErrors v_2.m.
        stateLiveData.i(AccountDetailsState.copy$default(this.state, null, null, null, normalizedPhone, false, false, emptyList, 23));
        this.viewModel.events.i(ViewState.Active.INSTANCE);
    }
}
