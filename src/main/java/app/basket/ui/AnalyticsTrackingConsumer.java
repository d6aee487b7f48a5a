package app.basket.ui;

import com.dorravex.model.BasketItem;

import app.di.Analytics;

import java.math.BigDecimal;
import java.util.List;

public final class AnalyticsTrackingConsumer implements c0.d.v.e {
    public final BasketFragment presenter;

    public AnalyticsTrackingConsumer(BasketFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object value) {
        // Only the total comes from the emitted value. The items and currency code are read from
        // the fragment when the total arrives.
        BigDecimal total = (BigDecimal) value;
        BasketFragment fragment = this.presenter;
        Analytics analytics = fragment.analytics;
        List<BasketItem> items = fragment.getBasketRepository().getItems();
        analytics.trackBasketViewed(items, total, this.presenter.getAppConfig().getInfo().currencyCode);
    }
}
