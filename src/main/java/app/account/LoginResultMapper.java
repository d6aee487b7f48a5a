package app.account;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class LoginResultMapper implements Function<String, Unit> {
    public static final LoginResultMapper INSTANCE = new LoginResultMapper();

    @Override
    public final Unit apply(String str) {
        z.f.x0.f0.d.g.k(str, "it");
        return Unit.INSTANCE;
    }
}
