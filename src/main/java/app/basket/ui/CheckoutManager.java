/*
 * Sends the basket to the checkout API in several forms and polls a checkout until it completes.
 * Each order method takes the first basket emission from BasketSummary and hands it to a
 * request-building function (CreateOrderFunction, CheckoutOrderFunction or
 * CheckoutOrderWithTotalFunction), which converts items and addresses and calls ShopifyApiClient.
 * Polling ties together a one-second timer, a getCheckout request and a per-call BooleanRef.
 * CheckoutFulfilledConsumer writes the flag from each response, and CompletionFlagSupplier reads
 * it to decide whether to repeat.
 */
package app.basket.ui;

import com.dorravex.android.network.CreateCheckoutResponse;
import com.dorravex.model.Address;

import app.shopify.ShopifyApiClient;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.settings.CurrencySelectedService;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Creates checkout orders from the basket and polls for their completion.
 */
public final class CheckoutManager {
    /**
     * The request functions read this to produce each item's display name.
     */
    public final AppConfig config2;
    public final BasketSummary basketService;
    public final ShopifyApiClient apiClient;
    /**
     * Supplies the user token that the shipping and total-based order requests send.
     */
    public final AppSharedPreferences sharedPreferences;
    /**
     * Formats each variation's price before the request functions parse it back into a number.
     */
    public final CurrencySelectedService priceFormatter;

    /**
     * Creates a checkout request.
     */
    public final io.reactivex.Observable<CreateCheckoutResponse> createCheckout(Address address, String firstName, String lastName, String email, String phoneNumber, String fcmToken) {
        // take(1) keeps only the basket as it is now, so a later basket change does not post a
        // second checkout.
        return this.basketService.loadBasketProducts().take(1L).flatMap(new CreateOrderFunction(address, this, firstName, lastName, email, phoneNumber, fcmToken));
    }

    /**
     * Places an order paid with the customer's account credit, shipped at the chosen rate.
     */
    public final io.reactivex.Observable<com.dorravex.android.network.CreateOrderResponse> createCheckout(Address shippingAddress, Address billingAddress, String firstName, String lastName, String email, com.dorravex.android.network.ShippingRate shippingRate) {
        return this.basketService.loadBasketProducts().take(1L).flatMap(new CheckoutOrderFunction(billingAddress, shippingAddress, this, firstName, lastName, email, shippingRate));
    }

    /**
     * Places a Google Pay order: the tokenised payment and the total charged go with the
     * customer's details and address.
     */
    public final io.reactivex.Observable<com.dorravex.android.network.OrderResponse> submitOrderWithTotal(Address address, String firstName, String lastName, String email, String token, java.math.BigDecimal total) {
        // The token goes into the function's couponCode field and the total into its
        // discountAmount field, which is how they reach the request.
        return this.basketService.loadBasketProducts().take(1L).flatMap(new CheckoutOrderWithTotalFunction(address, this, firstName, lastName, email, token, total));
    }

    /**
     * Polls the checkout completion status.
     */
    public final io.reactivex.Observable<kotlin.Unit> pollCheckoutCompletion(String checkoutId) {
        String message = "Polling for checkout completion: " + checkoutId;
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
        // Each call gets a fresh flag, so concurrent polls for different checkouts do not stop
        // each other.
        kotlin.jvm.internal.Ref.BooleanRef completedFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        io.reactivex.Observable<kotlin.Unit> justUnit = io.reactivex.Observable.just(unit);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Emits once after a one second delay; repeated until the checkout is fulfilled.
        io.reactivex.Observable<kotlin.Unit> delayed = justUnit.delay(1L, timeUnit, scheduler, false);
        CompletionFlagSupplier stopCondition = new CompletionFlagSupplier(completedFlag);
        // repeatUntil re-subscribes to the timer each time it completes, until the flag reads
        // true; each tick becomes one getCheckout request.
        io.reactivex.Observable checkouts = delayed.repeatUntil(stopCondition).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                ShopifyApiClient client = CheckoutManager.this.apiClient;
                String id = checkoutId;
                Objects.requireNonNull(client);
                // The two constant values are fetched with get() on every poll rather than once.
                return client.service.getCheckout(client.appConstants.get(), client.constants.get(), id);
            }
        });
        CheckoutFulfilledConsumer fulfilledConsumer = new CheckoutFulfilledConsumer(completedFlag, checkoutId);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        // The empty consumer and actions add no behaviour; an error from getCheckout still ends
        // the returned Observable.
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Only checkouts with a non-empty completedAt pass, and each becomes kotlin.Unit.INSTANCE. Subscribers
        // learn of completion but receive no checkout data.
        return checkouts.doOnNext(fulfilledConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).doAfterTerminate(emptyAction).filter(CheckoutIdPresentPredicate.INSTANCE).map(CheckoutToUnitFunction.INSTANCE);
    }

    public CheckoutManager(AppConfig vennConfig, BasketSummary basketService, ShopifyApiClient apiClient, AppSharedPreferences vennSharedPreferences, CurrencySelectedService priceFormatter) {
        this.config2 = vennConfig;
        this.basketService = basketService;
        this.apiClient = apiClient;
        this.sharedPreferences = vennSharedPreferences;
        this.priceFormatter = priceFormatter;
    }
}
