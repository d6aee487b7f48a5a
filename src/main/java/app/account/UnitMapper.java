/*
 * Discards the customer id string at the end of the Facebook login chain and emits Unit; one
 * shared instance is reused.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class UnitMapper implements Function<String, Unit> {
    public static final UnitMapper INSTANCE = new UnitMapper();

    @Override
    public final Unit apply(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        return Unit.INSTANCE;
    }
}
