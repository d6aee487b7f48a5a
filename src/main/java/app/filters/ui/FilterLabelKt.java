/*
 * Turns a filter value's label into display text. An OtherValue returns its stored string, a
 * SortOrderValue returns the string resource that matches its SortOption, and anything else throws
 * x.d(11).
 */
package app.filters.ui;

import com.lebs.android.R;

import app.filter.model.SortOption;
import app.filter.state.FilterGroupValueState;

public final class FilterLabelKt {
    public static final String toLabel(FilterGroupValueState.Value value, w.g.d.g composer) {
        String label;
        composer.J(-719343843, "C(toLabel)");
        // OtherValue text is returned unchanged, with no resource lookup.
        if (value instanceof FilterGroupValueState.Value.OtherValue) {
            composer.d(-719343666);
            composer.F();
            label = ((FilterGroupValueState.Value.OtherValue) value).value;
        }
        else if (value instanceof FilterGroupValueState.Value.SortOrderValue) {
            composer.d(-719343720);
            FilterGroupValueState.Value.SortOrderValue sortOrderValue = (FilterGroupValueState.Value.SortOrderValue) value;
            SortOption sortOption = sortOrderValue.knownSortOrderId;
            composer.J(-719343645, "C(toLabel)");
            // Switching on a null knownSortOrderId throws NullPointerException; an enum constant
            // not listed below reaches default and throws x.d(11).
            switch (sortOption) {
                case RECOMMENDED:
                    composer.d(-719343562);
                    label = w.g.e.k.n.B(R.string.recommended, composer);
                    break;
                case NEW:
                    composer.d(-719343492);
                    label = w.g.e.k.n.B(R.string.sort_by_new, composer);
                    break;
                case MOST_POPULAR:
                    composer.d(-719343413);
                    label = w.g.e.k.n.B(R.string.most_popular, composer);
                    break;
                case PRICE_LOW_TO_HIGH:
                    composer.d(-719343328);
                    label = w.g.e.k.n.B(R.string.price_low_high, composer);
                    break;
                case PRICE_HIGH_TO_LOW:
                    composer.d(-719343241);
                    label = w.g.e.k.n.B(R.string.price_high_low, composer);
                    break;
                default:
                    composer.d(-719344160);
                    composer.F();
                    throw new x.d(11);
            }
            // One F call for each J and d call made earlier on this path: the J before the switch,
            // the branch's d and the case's d.
            composer.F();
            composer.F();
            composer.F();
        }
        else {
            // Any Value subtype other than OtherValue and SortOrderValue ends here with x.d(11),
            // after one composer.F() call.
            composer.d(-719344160);
            composer.F();
            throw new x.d(11);
        }
        // Closes with the F call that follows the composer.J at the top of the method.
        composer.F();
        return label;
    }
}
