/*
 * Validates the current account-details state and writes the resulting field errors and submitting
 * flag back into it. When there are no errors and the form has changed, it also sends the update.
 * Sending stores the phone number locally, clears support notifications, calls updateCustomer with
 * the formatted number, and wires PhoneUpdateConsumer, ErrorUpdateConsumer and
 * DisposeOnCloseAction to the request.
 */
package app.account.details.items;

import java.util.ArrayList;
import java.util.Objects;

import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;
import app.account.details.state2.DisposeOnCloseAction;
import app.account.details.state2.ErrorUpdateConsumer;
import app.account.details.state2.PhoneUpdateConsumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveAccountDetailsAction extends Lambda implements Function0 {
    public final AccountDetailsViewModel viewModel;

    @Override
    public Object invoke() {
        AccountDetailsViewModel viewModel = this.viewModel;
        AccountDetailsState accountDetails = viewModel.stateLiveData.d();
        Objects.requireNonNull(accountDetails);
        // Errors are collected in the order PHONE, FIRST_NAME, LAST_NAME; the email is not
        // checked.
        ArrayList formErrors = new ArrayList<>();
        // && binds tighter than ||, so PHONE is added whenever the validator rejects the number,
        // even when the config does not require a phone.
        if (e0.d0.j.S(accountDetails.phoneNumber) && viewModel.config.get().phoneRequired
                || !viewModel.phoneNumberValidator.isValid(accountDetails.phoneNumber)) {
            formErrors.add(AccountDetailsState.AccountDetailsField.PHONE);
        }
        if (e0.d0.j.S(accountDetails.firstName)) {
            formErrors.add(AccountDetailsState.AccountDetailsField.FIRST_NAME);
        }
        if (e0.d0.j.S(accountDetails.lastName)) {
            formErrors.add(AccountDetailsState.AccountDetailsField.LAST_NAME);
        }
        w.q.r<AccountDetailsState> stateLiveData = viewModel.stateLiveData;
        boolean isSubmitting;
        // The comparison uses ArrayList.equals, so the lists count as equal only when they hold
        // the same fields in the same order.
        int defaultsMask;
        ArrayList newErrors;
        // The mask marks the copy arguments that keep their current value
        if (!formErrors.equals(accountDetails.formErrors)) {
            // Submitting is switched on exactly when there are no errors and the form has changed.
            isSubmitting = formErrors.isEmpty() && accountDetails.hasChanged;
            // 31 is binary 0011111: bits 5 and 6 are clear, so both isSubmitting and the new list
            // are written. With 95, binary 1011111, only bit 5 is clear and the old list object
            // stays.
            defaultsMask = 31;
            newErrors = formErrors;
        } else {
            isSubmitting = formErrors.isEmpty() && accountDetails.hasChanged;
            newErrors = null;
            defaultsMask = 95;
        }
        // For example, an unchanged form with no errors gives isSubmitting false, so only the
        // error list may change and nothing is sent.
        stateLiveData.k(AccountDetailsState.copy$default(accountDetails, null, null, null, null, false, isSubmitting,
                newErrors, defaultsMask));
        // This condition equals the isSubmitting value just written, so the request starts exactly
        // when the state is marked as submitting.
        if (formErrors.isEmpty() && accountDetails.hasChanged) {
            // sharedPreferences receives the raw number, while updateCustomer receives the output
            // of phoneNumberValidator.format.
            viewModel.sharedPreferences.setPhoneNumber(accountDetails.phoneNumber);
            viewModel.supportNotificationService.clear();
            c0.d.t.a compositeDisposable = new c0.d.t.a(0);
            String firstName = accountDetails.firstName;
            String lastName = accountDetails.lastName;
            String email = accountDetails.email;
            String formattedPhone = viewModel.phoneNumberValidator.format(accountDetails.phoneNumber);
            c0.d.k<Unit> request = viewModel.customerService.updateCustomer(firstName, lastName, formattedPhone, email);
            // The consumers receive accountDetails as it was read before this call, that is, the
            // state without isSubmitting set.
            PhoneUpdateConsumer onUpdated = new PhoneUpdateConsumer(viewModel, accountDetails);
            c0.d.v.e<Object> emptyConsumer = c0.d.w.b.a.d;
            c0.d.v.a emptyAction = c0.d.w.b.a.c_3;
            c0.d.t.b disposable = request.l(onUpdated, emptyConsumer, emptyAction, emptyAction)
                    .l(emptyConsumer, new ErrorUpdateConsumer(viewModel, accountDetails), emptyAction, emptyAction)
                    .l(emptyConsumer, emptyConsumer, new DisposeOnCloseAction(compositeDisposable), emptyAction)
                    .C(viewModel.scheduleProvider.mainThread()).z();
            // The composite is local to this call; DisposeOnCloseAction holds the only other
            // reference to it in this code.
            compositeDisposable.b(disposable);
        }
        return Unit.INSTANCE;
    }

    public SaveAccountDetailsAction(AccountDetailsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
