/*
 * Click action that logs an analytics event for the stored customer. It then pushes a web view
 * fragment onto the router, loading a URL built from the base URL resource and the adapter's
 * loyalty path. The page title comes from the constructor, and is read at click time along with
 * everything else.
 */
package app.account.menu;

import com.dorravex.model.Customer;

import app.di.Analytics;
import app.catalog.fetch.WebViewFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoyaltyLionClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;
    public final String pageTitle;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked loyalty lion", args);
        Analytics analytics = presenter.getAnalytics();
        Customer customer = presenter.getVennSharedPreferences().getCustomer();
        // The event is logged only when a customer is stored. With none, the web view still opens.
        if (customer != null) {
            // The bundle carries two pairs, customer_id and customer_email, taken from the stored
            // customer.
            Pair[] properties = new Pair[2];
            properties[0] = new Pair<>("customer_id", customer.id);
            properties[1] = new Pair<>("customer_email", customer.email);
            analytics.logEvent("influenced_by_loyalty_lion", androidx.core.os.BundleKt.bundleOf(properties));
        }
        String loyaltyRequestPath = presenter.getAdapter().buildLoyaltyUrl();
        // The full URL is the api_base_url string resource followed directly by the adapter's
        // path. It uses plain concatenation, so any separator must come from one of the two parts.
        presenter.getRouter().pushFragment(
                WebViewFragment.Companion.newInstance(presenter.requireContext().getString(com.lebs.android.R.string.api_base_url) + loyaltyRequestPath, false, pageTitle, false));
        return Unit.INSTANCE;
    }

    public LoyaltyLionClickHandler(AccountFragment2 presenter, String pageTitle) {
        super(0);
        this.presenter = presenter;
        this.pageTitle = pageTitle;
    }
}
