/*
 * Letter callback that ignores its argument and returns Unit. The shared INSTANCE serves where a
 * handler is required but nothing should happen.
 */
package app.brands.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpLetterCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpLetterCallback INSTANCE = new NoOpLetterCallback();

    public NoOpLetterCallback() {
        super(1);
    }

    @Override
    public Unit invoke(String letter) {
        return Unit.INSTANCE;
    }
}
