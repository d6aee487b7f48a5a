/*
 * Error consumer for a save: a(error) ignores the error, passes a copy of the captured state with
 * isSubmitting false to stateLiveData.i, then passes ViewState.Idle.INSTANCE to events.i.
 */
package app.account.details.state2;

public final class ErrorUpdateConsumer implements io.reactivex.functions.Consumer {
    public final AccountDetailsViewModel viewModel;
    public final AccountDetailsState state;

    public ErrorUpdateConsumer(AccountDetailsViewModel viewModel, AccountDetailsState state) {
        super();
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public void a(Object error) {
        // Mask 95 sets every bit but 0x20, so only isSubmitting takes the passed false.
        this.viewModel.stateLiveData.i(AccountDetailsState.copy$default(this.state, null, null, null, null, false, false, null, 95));
        this.viewModel.events.i(ViewState.Idle.INSTANCE);
    }
}
