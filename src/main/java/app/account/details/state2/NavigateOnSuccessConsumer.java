/*
 * Success consumer for a save: a(result) ignores the result and passes ViewState.Done.INSTANCE to
 * the view model's events.i.
 */
package app.account.details.state2;

public final class NavigateOnSuccessConsumer implements io.reactivex.functions.Consumer {
    public final AccountDetailsViewModel viewModel;

    public NavigateOnSuccessConsumer(AccountDetailsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object result) {
        this.viewModel.events.i(ViewState.Done.INSTANCE);
    }
}
