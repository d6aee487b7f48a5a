/*
 * Orders BrandMapEntry values by their letter in natural String order, where "A" sorts before "B"
 * and both before "a"; any other element type fails the cast.
 */
package app.brands.model;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class BrandComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        BrandMapEntry m1 = (BrandMapEntry) t1;
        BrandMapEntry m2 = (BrandMapEntry) t2;
        return ComparisonsKt.compareValues(m1.letter, m2.letter);
    }

}
