/*
 * Fills BasketFragment's total label from a pair of total price and item count. The price is
 * formatted by the fragment's currency formatter, and the string resource is chosen by count: the
 * singular one for exactly 1 and the plural one for any other count, including 0.
 */
package app.basket.ui;

import android.view.View;
import android.widget.TextView;

import com.lebs.android.R;

import app.settings.CurrencyFormatter;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class BasketTotalLabelUpdater implements Consumer<Pair<? extends BigDecimal, ? extends Integer>> {
    public final BasketFragment fragment;

    public BasketTotalLabelUpdater(BasketFragment basketFragment) {
        this.fragment = basketFragment;
    }

    @Override
    public void accept(Pair<? extends BigDecimal, ? extends Integer> pair) {
        Pair<? extends BigDecimal, ? extends Integer> pair2 = pair;
        BigDecimal bigDecimal = (BigDecimal) pair2.getFirst();
        // Example: a count of 1 selects items_total_singular, while 0 or 2 select items_total; the
        // count is shown as plain digits.
        int intValue = pair2.getSecond().intValue();
        String valueOf = String.valueOf(intValue);
        CurrencyFormatter currencyFormatter = this.fragment.formatter;
        View totalView = null;
        // formatter is a late-set property on the fragment; reading it before it is set throws
        // UninitializedPropertyAccessException naming formatter.
        if (currencyFormatter != null) {
            String formatCurrency = currencyFormatter.formatCurrency(bigDecimal);
            String string = intValue == 1 ? this.fragment.getString(R.string.items_total_singular, valueOf, formatCurrency) : this.fragment.getString(R.string.items_total, valueOf, formatCurrency);
            Intrinsics.checkNotNullExpressionValue(string, "if (count == 1) {\n                            getString(R.string.items_total_singular, formattedCount, formattedPrice)\n                        } else {\n                            getString(R.string.items_total, formattedCount, formattedPrice)\n                        }");
            // The label is looked up in the fragment's current view each time a pair arrives, not
            // cached.
            View view = this.fragment.getView();
            if (view != null) {
                totalView = view.findViewById(R.id.totalTextView);
            }
            ((TextView) totalView).setText(string);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formatter");
        throw null;
    }
}
