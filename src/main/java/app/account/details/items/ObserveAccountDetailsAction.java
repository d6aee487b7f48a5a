/*
 * Sends a forgot-password request for the email in the current state. NavigateOnSuccessConsumer,
 * l0.a.a::a and DisposeAction are attached in the first, second and third slots of successive l
 * calls, and the resulting subscription is handed to SubscriptionHelper.addTo together with a
 * local composite.
 */
package app.account.details.items;

import java.util.Objects;

import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;
import app.account.details.state2.DisposeAction;
import app.account.details.state2.NavigateOnSuccessConsumer;
import app.di.SubscriptionHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveAccountDetailsAction extends Lambda implements Function0 {
    public final AccountDetailsViewModel viewModel;

    @Override
    public Object invoke() {
        AccountDetailsViewModel viewModel = this.viewModel;
        AccountDetailsState accountDetails = viewModel.stateLiveData.d();
        // The state must be set. The email is read once here, so later edits do not change a
        // request that has already been sent.
        Objects.requireNonNull(accountDetails);
        // Each tap creates its own composite, so repeated taps start independent requests, and
        // each is tracked only by its own composite.
        c0.d.t.a compositeDisposable = new c0.d.t.a(0);
        c0.d.k request = viewModel.shopifyForgotPasswordService.forgotPassword(accountDetails.email)
                .C(viewModel.scheduleProvider.mainThread());
        NavigateOnSuccessConsumer onSuccess = new NavigateOnSuccessConsumer(viewModel);
        c0.d.v.e emptyConsumer = c0.d.w.b.a.d;
        c0.d.v.a emptyAction = c0.d.w.b.a.c_3;
        // Release the work when it finishes
        c0.d.t.b disposable = request.l(onSuccess, emptyConsumer, emptyAction, emptyAction)
                .l(emptyConsumer, l0.a.a::a, emptyAction, emptyAction)
                .l(emptyConsumer, emptyConsumer, new DisposeAction(compositeDisposable), emptyAction).z();
        SubscriptionHelper.addTo(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
        return Unit.INSTANCE;
    }

    public ObserveAccountDetailsAction(AccountDetailsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
