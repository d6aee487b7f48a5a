/*
 * Wraps a callback so that each invoke calls it once and returns Unit; FilterButtonContainer
 * caches one around onApplyClicked and uses it as the apply button's click handler.
 */
package app.filters.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyClickAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $onApplyClicked;

    public ApplyClickAction(Function0<Unit> function0) {
        super(0);
        this.$onApplyClicked = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.$onApplyClicked.invoke();
        return Unit.INSTANCE;
    }
}
