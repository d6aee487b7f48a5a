/*
 * Letter callback that does nothing and returns Unit. BrandsFastScrollerView starts with NO_OP, so
 * letter selection has a handler before setOnLetterSelected is called.
 */
package app.brands.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpLetterCallbackDefault extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpLetterCallbackDefault NO_OP = new NoOpLetterCallbackDefault();

    public NoOpLetterCallbackDefault() {
        super(1);
    }

    @Override
    public Unit invoke(String letter) {
        return Unit.INSTANCE;
    }
}
