/*
 * Reports a basket view to analytics each time a basket total arrives. The report pairs that total
 * with the items the fragment's basket repository holds at that moment and with the configured
 * currency code.
 */
package app.basket.ui;

import com.dorravex.model.BasketItem;

import app.di.Analytics;

import java.math.BigDecimal;
import java.util.List;

public final class AnalyticsTrackingConsumer implements io.reactivex.functions.Consumer {
    public final BasketFragment presenter;

    public AnalyticsTrackingConsumer(BasketFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        // The emitted value must be a BigDecimal; any other type throws ClassCastException inside
        // the stream.
        BigDecimal total = (BigDecimal) value;
        BasketFragment fragment = this.presenter;
        Analytics analytics = fragment.tracker;
        List<BasketItem> items = fragment.getBasketRepository().getItems();
        analytics.trackBasketViewed(items, total, this.presenter.getVennConfig().getInfo().currencyCode);
    }
}
