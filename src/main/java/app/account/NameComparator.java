/*
 * Orders CountryCode values by name in descending order, with null names placed last; other
 * element types fail the cast.
 */
package app.account;

import java.util.Comparator;

import com.neovisionaries.i18n.CountryCode;
import kotlin.comparisons.ComparisonsKt;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        return ComparisonsKt.compareValues(((CountryCode) right).getName(), ((CountryCode) left).getName());
    }
}
