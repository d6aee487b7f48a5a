/*
 * Adds four strings to a set, where equal strings collapse into one entry.
 */
package app.ui;

import java.util.HashSet;

public final class StringSets {
    public static final void addAll(HashSet hashSet, String first, String second, String third, String fourth) {
        hashSet.add(first);
        hashSet.add(second);
        hashSet.add(third);
        hashSet.add(fourth);
    }
}
