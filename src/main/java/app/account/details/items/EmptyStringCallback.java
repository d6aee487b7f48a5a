/*
 * A single shared Function1 that ignores its argument and returns Unit; the email field uses it so
 * that typed text is dropped.
 */
package app.account.details.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringCallback extends Lambda implements Function1 {
    public static final EmptyStringCallback INSTANCE = new EmptyStringCallback();

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    public EmptyStringCallback() {
        super(1);
    }
}
