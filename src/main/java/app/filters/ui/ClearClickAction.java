/*
 * Wraps a callback so that each invoke calls it once and returns Unit; FilterButtonContainer
 * caches one around onClearClicked and uses it as the reset button's click handler.
 */
package app.filters.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearClickAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $onClearClicked;

    public ClearClickAction(Function0<Unit> function0) {
        super(0);
        this.$onClearClicked = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.$onClearClicked.invoke();
        return Unit.INSTANCE;
    }
}
