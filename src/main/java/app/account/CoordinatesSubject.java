/*
 * Shares one relay of coordinate pairs; as a PublishRelay it gives late subscribers no earlier
 * values.
 */
package app.account;

import kotlin.Pair;

public final class CoordinatesSubject {
    public final com.jakewharton.rxrelay2.PublishRelay<Pair<Double, Double>> coordinates = com.jakewharton.rxrelay2.PublishRelay.create();
}
