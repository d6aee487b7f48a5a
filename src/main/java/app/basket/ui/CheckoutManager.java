package app.basket.ui;

import com.dorravex.android.network.CreateCheckoutResponse;
import com.dorravex.model.Address;

import app.shopify.ShopifyApiClient;
import app.shop.settings.AppConfig;
import app.shop.settings.AppSharedPreferences;
import app.settings.CurrencySelectedService;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Creates checkout orders from the basket and polls for their completion.
 */
public final class CheckoutManager {
    public final AppConfig config2;
    public final BasketSummary basketService;
    public final ShopifyApiClient apiClient;
    public final AppSharedPreferences sharedPreferences;
    public final CurrencySelectedService priceFormatter;

    /**
     * Creates a checkout request.
     */
    public final c0.d.k<CreateCheckoutResponse> createCheckout(Address address, String firstName, String lastName, String email, String phoneNumber, String fcmToken) {
        // Each call builds a new CreateOrderFunction holding the caller's address and contact
        // details. The basket products are turned into the order inside that function.
        return this.basketService.loadBasketProducts().E(1L).o(new CreateOrderFunction(address, this, firstName, lastName, email, phoneNumber, fcmToken));
    }

    /**
     * Polls the checkout completion status.
     */
    public final c0.d.k<e0.r> pollCheckoutCompletion(String checkoutId) {
        String message = "Polling for checkout completion: " + checkoutId;
        Object[] args = new Object[0];
        l0.a.a.c.a(message, args);
        // A fresh flag is made per call, so separate polls never share completion state.
        // CheckoutFulfilledConsumer writes it and CompletionFlagSupplier reads it.
        e0.w.c.v_2 completedFlag = new e0.w.c.v_2();
        e0.r unit = kotlin.Unit.INSTANCE;
        c0.d.w.e.c.u justUnit = new c0.d.w.e.c.u<>(unit);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        c0.d.p scheduler = io.reactivex.schedulers.Schedulers.computation();
        // Objects.requireNonNull throws NullPointerException with these messages if either value
        // is null.
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Emits once after a one second delay; repeated until the checkout is fulfilled.
        c0.d.w.e.c.e delayed = new c0.d.w.e.c.e<>(justUnit, 1L, timeUnit, scheduler, false);
        CompletionFlagSupplier stopCondition = new CompletionFlagSupplier(completedFlag);
        c0.d.k checkouts = new c0.d.w.e.c.y_2<>(delayed, stopCondition).o(new c0.d.v.g() {
            @Override
            public Object a(Object value) {
                ShopifyApiClient client = CheckoutManager.this.apiClient;
                String id = checkoutId;
                Objects.requireNonNull(client);
                // The checkout is fetched again on each invocation, using the checkoutId captured
                // from the method argument.
                return client.service.getCheckout(client.appConstants.get(), client.constants.get(), id);
            }
        });
        CheckoutFulfilledConsumer fulfilledConsumer = new CheckoutFulfilledConsumer(completedFlag, checkoutId);
        c0.d.v.e<Object> emptyConsumer = c0.d.w.b.a.d;
        c0.d.v.a emptyAction = c0.d.w.b.a.c_3;
        // Only checkouts with a non-empty completedAt pass, and each becomes kotlin.Unit.INSTANCE. Subscribers
        // learn of completion but receive no checkout data.
        return checkouts.l(fulfilledConsumer, emptyConsumer, emptyAction, emptyAction).m(CheckoutIdPresentPredicate.INSTANCE).u(CheckoutToUnitFunction.INSTANCE);
    }

    /**
     * All collaborators are stored as given; none is checked for null here.
     */
    public CheckoutManager(AppConfig vennConfig, BasketSummary basketService, ShopifyApiClient apiClient, AppSharedPreferences vennSharedPreferences, CurrencySelectedService priceFormatter) {
        this.config2 = vennConfig;
        this.basketService = basketService;
        this.apiClient = apiClient;
        this.sharedPreferences = vennSharedPreferences;
        this.priceFormatter = priceFormatter;
    }
}
