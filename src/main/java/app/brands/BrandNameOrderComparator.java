/*
 * Sorts the merged menu items by title in CategoryItemsFilter, putting a null title before any
 * other; every element must be a CategoryMenuItem.
 */
package app.brands;

import com.dorravex.model.config.CategoryMenuItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BrandNameOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((CategoryMenuItem) t).title, ((CategoryMenuItem) t2).title);
    }
}
