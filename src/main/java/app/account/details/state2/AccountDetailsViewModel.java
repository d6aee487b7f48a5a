/*
 * Holds the account details form read by FormBodyContent. The constructor reads the stored
 * Customer from preferences, turns each missing text field into an empty string, passes the phone
 * through normalizeNumber, sets the result as the first state and keeps it as initialState. Later
 * states go to stateLiveData, and one-off ViewState values go to events; readers see them through
 * state and eventStream, which point to those same objects.
 */
package app.account.details.state2;

import androidx.lifecycle.LiveData;

import com.dorravex.model.Customer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.auth.CustomerAccountService;
import app.account.auth.IntercomRegistrar;
import app.livedata.SingleLiveEvent;
import app.settings.SchedulerProvider;
import app.account2.ShopifyForgotPasswordService;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.util.rx.PhoneNumberFormatter;

public final class AccountDetailsViewModel extends ViewModel {
    /**
     * Read from preferences once in the constructor; hasCustomerChanged compares against it, and
     * while it is null no change is ever reported.
     */
    public Customer customer;
    public final IntercomRegistrar supportNotificationService;
    public final CustomerAccountService customerService;
    public final SingleLiveEvent<ViewState> events;
    public final LiveData<ViewState> eventStream;
    public final AppConfig vennConfig;
    public final LiveData<AccountDetailsState> state;
    public final MutableLiveData<AccountDetailsState> stateLiveData;
    public final AppSharedPreferences vennSharedPreferences;
    public final PhoneNumberFormatter phoneNumberValidator;
    public final ShopifyForgotPasswordService shopifyForgotPasswordService;
    public final SchedulerProvider scheduleProvider;
    /**
     * The form as first seeded from the stored customer; edits are compared against it.
     */
    public final AccountDetailsState initialState;
    public AccountDetailsViewModel(AppSharedPreferences vennSharedPreferences, AppConfig vennConfig,
                                   PhoneNumberFormatter phoneNumberValidator, IntercomRegistrar supportNotificationService,
                                   CustomerAccountService customerService,
                                   ShopifyForgotPasswordService shopifyForgotPasswordService,
                                   SchedulerProvider   scheduleProvider) {
        super();
        this.vennSharedPreferences = vennSharedPreferences;
        this.vennConfig = vennConfig;
        this.phoneNumberValidator = phoneNumberValidator;
        this.supportNotificationService = supportNotificationService;
        this.customerService = customerService;
        this.shopifyForgotPasswordService = shopifyForgotPasswordService;
        this.scheduleProvider = scheduleProvider;
        // One MutableLiveData backs both stateLiveData and state, so a value set through either is
        // seen by both.
        MutableLiveData<AccountDetailsState> stateData = new MutableLiveData<>();
        this.stateLiveData = stateData;
        this.state = stateData;
        SingleLiveEvent singleLiveEvent = new SingleLiveEvent();
        this.events = singleLiveEvent;
        this.eventStream = (LiveData)singleLiveEvent;
        Customer customer = vennSharedPreferences.getCustomer();
        this.customer = customer;
        String phone = "";
        String stringEmail;
        // Both a null customer and a null email fall back to the empty string; the names and the
        // phone below follow the same rule.
        if (customer == null || (stringEmail = customer.email) == null) {
            stringEmail = "";
        }
        String stringFirstName;
        if (customer == null || (stringFirstName = customer.firstName) == null) {
            stringFirstName = "";
        }
        String stringLastName;
        if (customer == null || (stringLastName = customer.lastName) == null) {
            stringLastName = "";
        }
        if (customer != null) {
            if (customer.phoneNumber != null) {
                phone = customer.phoneNumber;
            }
        }
        ((MutableLiveData<AccountDetailsState>) this.state).setValue(new AccountDetailsState(stringEmail, stringFirstName, stringLastName, phoneNumberValidator.normalizeNumber(phone), false, false, kotlin.collections.CollectionsKt.emptyList()));
        // LiveData.setValue stores the value at once, so this reads back exactly the seeded state;
        // setValue also requires the main thread, so the view model has to be built there.
        this.initialState = this.stateLiveData.getValue();
    }

    /**
     * Returns false when there is no customer; otherwise returns true if any of the four text
     * fields differs under null-safe equality. Example: customer firstName "x" and state firstName
     * "y" give true even when the other fields match.
     */
    public final boolean hasCustomerChanged(AccountDetailsState state) {
        Customer customer = this.customer;
        return customer != null && (!kotlin.jvm.internal.Intrinsics.areEqual(customer.email, state.email)
                || !kotlin.jvm.internal.Intrinsics.areEqual(customer.firstName, state.firstName)
                || !kotlin.jvm.internal.Intrinsics.areEqual(customer.lastName, state.lastName)
                || !kotlin.jvm.internal.Intrinsics.areEqual(customer.phoneNumber, state.phoneNumber));
    }
}
