/*
 * Discards the customer id string at the end of the email login chain and emits Unit; one shared
 * instance is reused.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class LoginResultMapper implements Function<String, Unit> {
    public static final LoginResultMapper INSTANCE = new LoginResultMapper();

    @Override
    public final Unit apply(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        return Unit.INSTANCE;
    }
}
