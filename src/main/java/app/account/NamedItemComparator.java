/*
 * Sorts items, each cast to CountryCode, by display name; passing b before a to the comparison
 * yields the descending order.
 */
package app.account;

import kotlin.comparisons.ComparisonsKt;
import com.neovisionaries.i18n.CountryCode;

import java.util.Comparator;

// Orders items by name in reverse order
public final class NamedItemComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T a, T b) {
    return ComparisonsKt.compareValues(
        ((CountryCode) b).getName(), ((CountryCode) a).getName());
  }
}
